/*
 * Static helpers for display text: cent amounts to yuan strings, small integers to Chinese
 * numerals, query strings to maps, hex alpha digits, a password length check and a do-nothing
 * interface proxy. praseDisplayMoney and the yuan-prefixed variants go through formatMoney for
 * two-decimal output. praseYuan and formatYuanString use plain String.valueOf instead, so 150
 * gives "1.5".
 */
package com.dorsaro.intelligentlock.base.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppInnerUtil {

    private final static String YUAN = "￥";

    /**
     * 解析输入的金额_以字符串返回
     * 分 解析成 文本 保留两位 小数点
     *
     * @param value
     * @return
     */
    public static String praseDisplayMoney(long value) {
        // Zero short-circuits. Otherwise 1234 cents becomes 12.34 and is formatted as "12.34".
        if (value == 0) {
            return "0.00";
        }
        double temp = value / 100d;
        return formatMoney(temp);
    }

    /**
     * 解析输入的金额_以字符串返回
     * 分 解析成 文本 保留两位 小数点
     *
     * @param value
     * @return
     */
    public static String praseDisplayMoney(double value) {
        if (value == 0) {
            return "0.00";
        }
        double temp = value / 100d;
        return formatMoney(temp);
    }

    /**
     * 元 保留两位小数（如果有小数的话）
     * <p>
     * 如：1.00 返回 1  1.10  返回1.1
     *
     * @param value
     * @return
     */
    public static String praseMoneyAbsentFloatIfDoNeed(int value) {
        // Whole yuan drop the decimals, so 100 gives "1". Otherwise the float quotient is printed
        // as is, so 110 gives "1.1" and 150 gives "1.5".
        return (1.f * value) % 100 == 0 ? String.valueOf(value / 100) :
                String.valueOf(value * 1.f / 100);
    }

    /**
     * 解析输入的金额_原值返回_单位分 解析成 文本 保留两位 小数点
     *
     * @param value
     * @return
     */
    public static String praseDisplayYuanString(long value) {
        return YUAN + praseDisplayMoney(value);
    }

    /**
     * 解析输入的金额_原值返回_单位分 解析成 文本 保留两位 小数点
     *
     * @param value
     * @return
     */
    public static String praseDisplayYuanString(double value) {
        return YUAN + praseDisplayMoney(value);
    }


    public static String formatMoney(double source) {
        DecimalFormat df = new DecimalFormat("0.00");
        // HALF_UP with the "0.00" pattern always keeps two decimals and a leading zero, so 0.5
        // becomes "0.50".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(source);
    }

    public static String praseYuan(long value) {
        return String.valueOf(value / 100d);
    }

    /**
     * 分 转换成 元 的文本
     *
     * @param value
     * @return
     */
    public static String formatYuanString(long value) {
        double source = value / 100d;
        return String.valueOf(source);
    }

    /**
     * 阿拉伯数字转换中文
     *
     * @param num
     * @return
     */
    public static String transfromNumber(int num) {
        // Zero and negative numbers give an empty string. The unit table covers at most five
        // digits.
        if (num <= 0) {
            return "";
        }
        String reference[] = {"个", "十", "百", "千", "万"};
        String numberReference[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        char[] r = String.valueOf(num).toCharArray();
        int len = r.length - 1;
        StringBuilder stringBuilder = new StringBuilder();
        // Walks the digits from the ones place upward, prepending each one. A zero adds 零 only
        // once a lower digit has produced text. Trace for 105: 5 gives 五, then 0 gives 零五, then 1
        // adds 百 and 一, giving 一百零五.
        for (int i = len; i >= 0; i--) {
            char c = r[i];
            if ("0".equals(String.valueOf(c))) {
                if (i != len && !"".equals(stringBuilder.toString())) {
                    stringBuilder.insert(0, numberReference[0]);
                }
            } else {
                if (i != len) {
                    stringBuilder.insert(0, reference[len - i]);
                }

                stringBuilder.insert(0, numberReference[Integer.parseInt(String.valueOf(c))]);
            }

        }
        return stringBuilder.toString();
    }

    public static Map<String, Object> getQueryParamsFromSheme(String scheme) {
        if (scheme == null || scheme.isEmpty()) {
            return Collections.emptyMap();
        }
        // Everything after the last '?' is parsed. Without a '?', lastIndexOf gives -1, so the
        // whole string is used. Example: x?id=3&n=b gives {id=3, n=b}, with the values stored as
        // strings.
        String queryParmas = scheme.substring(scheme.lastIndexOf("?") + 1);
        String[] pairs = queryParmas.split("&");
        Map<String, Object> pMap = new HashMap<>(8);
        try {
            for (String temp : pairs) {
                // A pair without '=' makes indexOf return -1 and substring throw. The catch then
                // ends the loop, keeping the pairs already put. A repeated key keeps its last
                // value.
                int keyIndex = temp.indexOf("=");
                pMap.put(temp.substring(0, keyIndex), temp.substring(keyIndex + 1));
            }
        } catch (Exception e) {
            // do nothing
        }
        return pMap;
    }

    /**
     * 创建一个空的实现方法
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T mockObject(final Class<T> clazz) {
        // Proxy requires clazz to be an interface. Every call returns null, so a method with a
        // primitive return type throws NullPointerException when called.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(),
                new Class[]{clazz}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return null;
                    }
                });
    }

    /**
     * 验证 密码格式合法性
     * 密码格式 6-16位
     *
     * @param password
     * @return
     */
    public static boolean authPasswordInput(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * @param alpha 0-255
     * @return 16进制字符透明度
     */
    public static String getAlphaValue(int alpha) {
        String hexString = Integer.toHexString(alpha).toUpperCase();
        // Pads a single hex digit: 10 gives "0A" and 255 gives "FF". Only 0 to 255 yield exactly
        // two digits.
        return hexString.length() == 1 ? 0 + hexString : hexString;
    }
}
