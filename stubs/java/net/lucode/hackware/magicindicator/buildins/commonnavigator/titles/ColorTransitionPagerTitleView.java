/*
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a centred one-line tab title whose
 * text colour fades between the normal and the selected colour when its page is selected or left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private static final long TRANSITION_DURATION = 200;

    private int mNormalColor;
    private int mSelectedColor;
    private ValueAnimator mColorAnimator;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Titles start deselected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * Fades over a fixed 200 ms once a page is selected or left, while MagicIndicator's
     * ColorTransitionPagerTitleView leaves onSelected and onDeselected empty and blends its colour
     * by the scroll fraction in onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        fadeTextColorTo(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        fadeTextColorTo(mNormalColor);
    }

    private void fadeTextColorTo(int color) {
        if (mColorAnimator != null) {
            mColorAnimator.cancel();
        }
        int from = getCurrentTextColor();
        if (from == color) {
            return;
        }
        mColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, color);
        mColorAnimator.setDuration(TRANSITION_DURATION);
        mColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTextColor((Integer) animation.getAnimatedValue());
            }
        });
        mColorAnimator.start();
    }
}
