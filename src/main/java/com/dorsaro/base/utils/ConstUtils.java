/*
 * Millisecond factors for each time unit as int, paired with the unit enum; as ints, 25 * DAY
 * already overflows, so multiply in long.
 */
package com.dorsaro.base.utils;

/**
 * 常量: 时间单位及其毫秒数
 */
public class ConstUtils {

    /** 毫秒与毫秒的倍数 */
    public static final int MSEC = 1;
    /** 秒与毫秒的倍数 */
    public static final int SEC = 1000;
    /** 分与毫秒的倍数 */
    public static final int MIN = 60000;
    /** 时与毫秒的倍数 */
    public static final int HOUR = 3600000;
    /** 天与毫秒的倍数 */
    public static final int DAY = 86400000;

    public enum TimeUnit {
        MSEC, SEC, MIN, HOUR, DAY
    }
}
