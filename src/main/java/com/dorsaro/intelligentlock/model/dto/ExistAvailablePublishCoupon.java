/*
 * Carries a reply about whether a coupon can be claimed, plus an amount. hasNewPublishCoupon is
 * true only when availableSaleStatus is exactly 1, so 0 or any other code means none is available.
 */
package com.dorsaro.intelligentlock.model.dto;

/**
 * 检查是否存在可领取的优惠券
 *
 */

public class ExistAvailablePublishCoupon
{
    private int availableSaleStatus ;
    private int money;

    public boolean hasNewPublishCoupon()
    {
        return availableSaleStatus == 1;
    }

    public int getAvailableSaleStatus() {
        return availableSaleStatus;
    }

    public void setAvailableSaleStatus(int availableSaleStatus) {
        this.availableSaleStatus = availableSaleStatus;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
