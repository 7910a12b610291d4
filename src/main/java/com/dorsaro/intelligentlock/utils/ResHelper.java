/*
 * Thin wrappers that read color and dimension resources from a Context, the last one converting a
 * dimension back into sp units.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;

/**
 * 读取资源值
 */
public class ResHelper {

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 尺寸资源的像素值（四舍五入为整数）
     */
    public static int getDimenPx(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * 尺寸资源换算成 sp 数值，用于 setTextSize(TypedValue.COMPLEX_UNIT_SP, …)
     */
    public static float getDimenSp(Context context, @DimenRes int dimenRes) {
        // Divides the pixel size by scaledDensity, so a dimension of 42 px on a screen with
        // scaledDensity 3 gives 14.
        return context.getResources().getDimension(dimenRes) / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
