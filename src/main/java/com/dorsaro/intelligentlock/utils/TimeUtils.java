/*
 * Static time helpers. They format a millisecond time with a pattern in the China locale, read the
 * current time, split a time span into ConstUtils units, and count calendar days between two dates
 * in the default time zone.
 */
package com.dorsaro.intelligentlock.utils;

import com.dorsaro.base.utils.ConstUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 毫秒时间按格式转成文本，如 pattern "yyyy-MM-dd HH:mm"；"E" 得到 "周一" 这样的星期
     */
    public static String milliseconds2String(long milliseconds, String pattern) {
        // A new formatter is made for each call, so callers share no formatter state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 当前毫秒时间
     */
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * 两个时间相差多少个单位（取绝对值，不足一个单位的部分舍去）
     */
    public static long getIntervalTime(long time0, long time1, ConstUtils.TimeUnit unit) {
        // The absolute value makes argument order irrelevant, and each unit case uses integer
        // division, which drops any remainder.
        long span = Math.abs(time0 - time1);
        switch (unit) {
            case SEC:
                return span / ConstUtils.SEC;
            case MIN:
                return span / ConstUtils.MIN;
            case HOUR:
                return span / ConstUtils.HOUR;
            case DAY:
                return span / ConstUtils.DAY;
            case MSEC:
            default:
                return span;
        }
    }

    /**
     * 两个日期相隔的天数，按日历日计算，不看时分秒：今天 23:00 到明天 01:00 算 1 天；date2 在 date1 之前时为负数
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Swapping the arguments and negating the result lets the counting below assume cal1 is
        // not after cal2.
        if (cal1.after(cal2)) {
            return -differentDays(date2, date1);
        }
        // Within one year this is the whole answer. Across years it starts negative: day 365 of a
        // 365-day year to day 1 of the next gives 1 - 365 = -364, and the loop adds 365 to reach
        // 1.
        int days = cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR);
        // 跨年时加上前面各年的天数
        Calendar yearStart = Calendar.getInstance();
        for (int year = cal1.get(Calendar.YEAR); year < cal2.get(Calendar.YEAR); year++) {
            // clear() drops leftover fields so the date set here alone decides the year, and
            // getActualMaximum then gives 365 or 366 for that year.
            yearStart.clear();
            yearStart.set(year, Calendar.JANUARY, 1);
            days += yearStart.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }
}
