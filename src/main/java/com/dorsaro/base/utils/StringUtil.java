/*
 * Small string helpers: a null-or-empty check and a float formatter that drops trailing zeros.
 */
package com.dorsaro.base.utils;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 浮点数转字符串, 去掉末尾多余的 0, 例如 12.50 -> "12.5", 3.0 -> "3"
     */
    public static String valueOfFloat(float value) {
        // Going through Float.toString keeps 0.1f as "0.1" instead of the float's long exact
        // binary value.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
