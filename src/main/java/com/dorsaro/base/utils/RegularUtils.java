/*
 * Checks whether text looks like a simple mobile number, and rejects null or empty input before
 * running the regex.
 */
package com.dorsaro.base.utils;

import java.util.regex.Pattern;

public class RegularUtils {

    /**
     * 简单手机号: 1 开头的 11 位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        // For example, "13800000000" passes and "23800000000" fails.
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
