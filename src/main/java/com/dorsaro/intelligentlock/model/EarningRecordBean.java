/*
 * One day's earnings: a day timestamp in milliseconds and an amount in cents held as a long, so
 * 150 reads as 1.50.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 每日收益记录
 */
public class EarningRecordBean {

    /**
     * dayTime : 收益日期（毫秒）
     * earningMoney : 当日收益，单位分
     */
    private long dayTime;
    private long earningMoney;

    public long getDayTime() {
        return dayTime;
    }

    public long getEarningMoney() {
        return earningMoney;
    }
}
