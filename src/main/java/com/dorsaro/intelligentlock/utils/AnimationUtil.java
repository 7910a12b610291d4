/*
 * Builds translate animations that move a view by its own height along Y while X stays at 0.
 */
package com.dorsaro.intelligentlock.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图上下滑动的动画
 */
public class AnimationUtil {

    /**
     * 从顶部滑入到原位置
     *
     * @param duration 时长，毫秒
     */
    public static Animation moveTopToLocation(long duration) {
        // Y runs from -1.0, one own height above, to 0.0. For example, a 100px tall view starts
        // 100px higher and ends at its layout position.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 从原位置滑出到顶部
     *
     * @param duration 时长，毫秒
     */
    public static Animation moveLocationTowTop(long duration) {
        // The reverse of the animation above: Y goes from 0.0 to -1.0.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(duration);
        return animation;
    }
}
