/*
 * Event for a change to an order's guests. hasComsumed is final, so marking an event as consumed
 * means building a new instance.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 订单的入住人添加或修改后发出
 */
public class RoomerCheckingInChangeEvent {

    private final String orderNo;
    /**
     * 事件是否已被处理过，已处理的事件接收方忽略
     */
    private final boolean hasComsumed;

    public RoomerCheckingInChangeEvent(String orderNo, boolean hasComsumed) {
        this.orderNo = orderNo;
        this.hasComsumed = hasComsumed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isHasComsumed() {
        return hasComsumed;
    }
}
