/*
 * Builds styled text for display. createText covers a whole string with one color span and one
 * absolute size span. appends joins such pieces into one builder, and each piece keeps its own
 * spans.
 */
package com.dorsaro.intelligentlock.ui.helper;

import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼装带样式的文字，用于 TextView.setText
 */
public class Spans {

    private Spans() {
    }

    /**
     * 整段文字使用同一颜色和字号
     *
     * @param textSizePx 字号，单位像素
     */
    public static CharSequence createText(CharSequence text, @ColorInt int color, int textSizePx) {
        SpannableString spannable = new SpannableString(text);
        // Both spans run from 0 to the length, exclusive at both ends: for "abc" they cover 0 to
        // 3, and text later inserted at either edge is not styled.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(textSizePx), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 按顺序连接各段文字，各段保留自己的样式
     */
    public static CharSequence appends(CharSequence... texts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence text : texts) {
            builder.append(text);
        }
        // With no inputs the builder is returned empty; the returned value is mutable.
        return builder;
    }
}
