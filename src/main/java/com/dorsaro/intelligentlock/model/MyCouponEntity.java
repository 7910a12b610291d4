/*
 * Holds one user coupon: its template id, the user's own coupon id, name, points and status code.
 * Equality and hashing both use only pointTicketMemberId. As a result, two entries with the same
 * member id count as one in sets and list lookups, even when their other fields differ.
 */
package com.dorsaro.intelligentlock.model;

public class MyCouponEntity {

    /**
     * integral : 优惠券积分
     * pointTicketCode : 优惠券编码
     * pointTicketId : 优惠券模板Id
     * pointTicketMemberId : 用户优惠券id
     * pointTicketName : 优惠券名字
     * useStatus : 优惠券使用状态 1-未使用  2-使用  3-逾期不可用  4-处理中
     * 5-已送出，对方待领取  6-已领取
     */

    private int integral;
    private String pointTicketCode;
    private long pointTicketId;
    private long pointTicketMemberId;
    private String pointTicketName;
    private int useStatus;
    private String mobile;
    //相对服务器，可以转赠的状态
    public boolean canGiven() {
        // Only status 6 blocks giving; every other status, including codes not listed above,
        // returns true.
        return useStatus != 6;
    }


    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getPointTicketCode() {
        return pointTicketCode;
    }

    public void setPointTicketCode(String pointTicketCode) {
        this.pointTicketCode = pointTicketCode;
    }

    public long getPointTicketId() {
        return pointTicketId;
    }

    public void setPointTicketId(long pointTicketId) {
        this.pointTicketId = pointTicketId;
    }

    public long getPointTicketMemberId() {
        return pointTicketMemberId;
    }

    public void setPointTicketMemberId(long pointTicketMemberId) {
        this.pointTicketMemberId = pointTicketMemberId;
    }

    public String getPointTicketName() {
        return pointTicketName;
    }

    public void setPointTicketName(String pointTicketName) {
        this.pointTicketName = pointTicketName;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }


    public String getMobile() {
        // Never returns null: an unset mobile reads as an empty string.
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses pointTicketMemberId, the user's own coupon: coupons of one template share
        // pointTicketId.
        if (obj instanceof MyCouponEntity) {
            MyCouponEntity coupon = (MyCouponEntity) obj;
            return coupon.getPointTicketMemberId() == this.getPointTicketMemberId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id the same way Long.hashCode does, so equal member ids give equal
        // hashes; for example, an id of 5 hashes to 5.
        return (int) (pointTicketMemberId ^ (pointTicketMemberId >>> 32));
    }
}
