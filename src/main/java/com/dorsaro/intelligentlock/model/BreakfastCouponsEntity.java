/*
 * Holds one breakfast coupon's used flag and validity window, and checks the window against the
 * device clock on each call. usableNow and hasPast ignore the used flag, so callers check hasUsed
 * separately.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 早餐券
 */
public class BreakfastCouponsEntity {

    /**
     * used : 是否已使用
     * beginTime : 开始使用时间（毫秒）
     * untilTime : 有效结束时间（毫秒）
     */
    private boolean used;
    private long beginTime;
    private long untilTime;

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getUntilTime() {
        return untilTime;
    }

    public void setUntilTime(long untilTime) {
        this.untilTime = untilTime;
    }

    public boolean hasUsed() {
        return used;
    }

    /**
     * 当前时间落在 [beginTime, untilTime] 之间即可使用，两端都包含
     */
    public boolean usableNow() {
        long now = System.currentTimeMillis();
        return beginTime <= now && now <= untilTime;
    }

    /**
     * 已过了有效结束时间
     */
    public boolean hasPast() {
        // When now equals untilTime, the coupon counts as usable and not yet past.
        return System.currentTimeMillis() > untilTime;
    }
}
