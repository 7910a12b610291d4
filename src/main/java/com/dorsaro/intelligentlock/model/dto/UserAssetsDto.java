/*
 * Immutable summary of the assets on the "Mine" page: earnings, coupon count and points, all ints
 * set once in the constructor.
 */
package com.dorsaro.intelligentlock.model.dto;

/**
 * “我的”页资产汇总：收益、点券数、积分
 */
public class UserAssetsDto {

    private int earning;
    private int couponCounts;
    private int points;

    public UserAssetsDto(int earning, int couponCounts, int points) {
        this.earning = earning;
        this.couponCounts = couponCounts;
        this.points = points;
    }

    public int getEarning() {
        return earning;
    }

    public int getCouponCounts() {
        return couponCounts;
    }

    public int getPoints() {
        return points;
    }
}
