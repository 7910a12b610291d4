/*
 * Calendar-based helpers for the current year and a short weekday label.
 */
package com.dorsaro.intelligentlock.utils;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String[] WEEK_SIMPLE = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 时间所在的星期，如 "周一"
     *
     * @param timeMillis 毫秒时间
     */
    public static String getWeekStringSimple(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // WEEK_SIMPLE starting at its Sunday entry.
        return WEEK_SIMPLE[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
