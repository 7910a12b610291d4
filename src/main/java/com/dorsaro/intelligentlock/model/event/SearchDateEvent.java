/*
 * Immutable event with check-in and check-out times in milliseconds; nothing here checks the order
 * of the two values.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 入住、离店日期选定后发出
 */
public class SearchDateEvent {

    /**
     * 入住时间（毫秒）
     */
    public final long checkingInTime;
    /**
     * 离店时间（毫秒）
     */
    public final long checkOutTime;

    public SearchDateEvent(long checkingInTime, long checkOutTime) {
        this.checkingInTime = checkingInTime;
        this.checkOutTime = checkOutTime;
    }
}
