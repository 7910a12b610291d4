/*
 * Builds InputFilter objects for text fields: a maximum-length filter, and a filter that rejects
 * input containing characters from a set of Unicode ranges and shows a toast.
 */
package com.dorsaro.base.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputUtil {
    public static InputFilter[] lenghtFilter(int length) {
        // The filter is returned in an array so it can be passed straight to setFilters, which
        // replaces the field's existing filters.
        return new InputFilter[]{new InputFilter.LengthFilter(length)};
    }

    /**
     * 添加筛选emoji的inpufilter
     *
     * @return
     */
    public static InputFilter emojiNoteFilter(Context context) {
        InputFilter noteFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // The whole source is scanned, not just start to end. Any match drops the entire
                // inserted text, while returning null keeps it unchanged.
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        return noteFilter;
    }

}
