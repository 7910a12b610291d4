/*
 * Integer codes for a coupon's use status, 0 through 6, kept as named constants so other code
 * compares against names instead of raw numbers.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

public class Consts {

    //优惠券状态: 0：未使用 1：已使用 2:已转让 3:出售中  4:已出售 5:使用完成   6:有人转增给我,我未领取
    public static final int COUPON_USE_STATUS_UNUSED = 0;
    public static final int COUPON_USE_STATUS_HAS_USED = 1;
    public static final int COUPON_USE_STATUS_HAS_TRANSFERED = 2;
    public static final int COUPON_USE_STATUS_SELLING = 3;
    public static final int COUPON_USE_STATUS_HAS_SOLD = 4;
    public static final int COUPON_USE_STATUS_USE_FINISH = 5;
    public static final int COUPON_USE_STATUS_RECEIVED = 6;
}
