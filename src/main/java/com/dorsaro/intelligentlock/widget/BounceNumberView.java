/*
 * A TextView whose setText catches text that parses as a long and, once the view is attached,
 * animates the shown number instead of setting it at once. A ValueAnimator drives progress from 0
 * to 1 through an overshoot interpolator, and each frame writes target times progress through the
 * superclass setter. cancelAnimator stops any running animation before new text goes in, and
 * detaching from the window ends the animation on the target.
 */
package com.dorsaro.intelligentlock.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

/**
 * 显示整数的 TextView：显示在窗口上时设置一个整数文本，数字从 0 滚动增长到目标值，末尾略微冲过再回弹。
 * 不是整数的文本、或视图还没显示时，直接显示。
 */
public class BounceNumberView extends AppCompatTextView {

    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 1000L;

    private ValueAnimator mAnimator;

    public BounceNumberView(Context context) {
        super(context);
    }

    public BounceNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 构造过程中父类也会调用这里，那时视图还没有显示，直接设置
        Long number = parseNumber(text);
        // Non-numeric text cancels any running animation first, so a later frame cannot overwrite
        // the new text.
        if (number == null || !isAttachedToWindow()) {
            cancelAnimator();
            super.setText(text, type);
            return;
        }
        startBounce(number, type);
    }

    private void startBounce(final long target, final BufferType type) {
        cancelAnimator();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new OvershootInterpolator());
        // The overshoot interpolator lets progress pass 1 near the end, so for a target of 100 a
        // progress of 1.1 shows 110 before the number settles.
        mAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // 动画结束时落在准确的目标值上
            long shown = animation.getAnimatedFraction() >= 1f ? target : Math.round(target * (double) progress);
            // Calling super.setText bypasses this class's override, so the frames do not restart
            // the animation.
            super.setText(String.valueOf(shown), type);
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时停在目标值上，不再继续动画
        if (mAnimator != null && mAnimator.isRunning()) {
            // end() jumps to the final frame, whose fraction is 1, so the text is left on the
            // target.
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    private static Long parseNumber(CharSequence text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            // Surrounding whitespace is trimmed. Anything else that is not a long, including
            // values beyond the long range, gives null.
            return Long.parseLong(text.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
