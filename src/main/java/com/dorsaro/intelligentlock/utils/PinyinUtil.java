/*
 * Maps one character to the upper-case initial of its pinyin. It encodes the character as GB2312
 * and finds the highest start code in AREA_START that the two-byte value reaches, then returns
 * LETTERS at the same index. getInitialLetter applies this to the first character of a text and
 * upper-cases the result, giving "#" for null or empty text. Characters that are ASCII, that do
 * not encode to exactly two bytes, or that lie outside the first-level range come back unchanged.
 */
package com.dorsaro.intelligentlock.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字拼音首字母，用于按字母分组（城市、联系人、好友）。
 * <p>
 * GB2312 一级汉字按拼音排序，所以由字符的 GB2312 编码落在哪个区间就能得到拼音首字母。
 * 二级汉字（按部首排序）和 GB2312 以外的字不在这些区间内，原样返回；多音字按 GB2312 里的读音（如“重”归 Z）。
 */
public class PinyinUtil {

    /**
     * 各首字母区间在 GB2312 中的起始编码，与 {@link #LETTERS} 一一对应（没有 I、U、V 开头的拼音）
     */
    private static final int[] AREA_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    /** 一级汉字最后一个字“座”的编码 */
    private static final int AREA_END = 0xD7F9;
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 字符的拼音首字母（大写）。英文字母返回它自己，其它字符原样返回
     *
     * @return 非空、至少一个字符的字符串
     */
    public static String getCharacterPinYin(char c) {
        // ASCII comes back as itself and still in lower case here; getInitialLetter upper-cases
        // it, so 'a' becomes "A" there.
        if (c < 0x80) {
            return String.valueOf(c);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(c);
        }
        // Characters that GB2312 cannot encode, or that encode to something other than two bytes,
        // are not mapped.
        if (bytes.length != 2) {
            return String.valueOf(c);
        }
        // Each byte is masked to 0..255 and the high byte goes first, so the result compares
        // correctly with the unsigned table entries.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < AREA_START[0] || code > AREA_END) {
            return String.valueOf(c);
        }
        // The scan runs from the last start downward, so the first start not above the code marks
        // its block; a code between AREA_START[1] and AREA_START[2] gives LETTERS[1], 'B'.
        for (int i = AREA_START.length - 1; i >= 0; i--) {
            if (code >= AREA_START[i]) {
                return String.valueOf(LETTERS[i]);
            }
        }
        return String.valueOf(c);
    }

    /**
     * 昵称等文本首字的拼音首字母（大写）; 空文本归入 "#"
     */
    public static String getInitialLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        return getCharacterPinYin(text.charAt(0)).substring(0, 1).toUpperCase();
    }
}
