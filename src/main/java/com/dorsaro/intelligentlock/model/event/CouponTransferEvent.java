/*
 * Immutable event for a completed coupon gift, carrying the coupon id and the receiver's phone
 * number.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 点券赠送成功时发出
 */
public class CouponTransferEvent {

    public final long couponId;
    /**
     * 接收人手机号
     */
    public final String receiverPhone;

    public CouponTransferEvent(long couponId, String receiverPhone) {
        this.couponId = couponId;
        this.receiverPhone = receiverPhone;
    }
}
