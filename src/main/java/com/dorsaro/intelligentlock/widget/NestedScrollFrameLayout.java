/*
 * Implements the nested-scrolling parent callbacks for a FrameLayout. It accepts vertical nested
 * scrolls, records the accepted axes in a NestedScrollingParentHelper and clears them on stop, and
 * leaves every scroll and fling callback empty or returning false.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 作为嵌套滑动父布局的 FrameLayout：接受子视图（如 NestedScrollView）发起的竖直嵌套滑动，
 * 自己不消费滑动距离和惯性，嵌套滑动到这里为止，不再往上层传
 */
public class NestedScrollFrameLayout extends FrameLayout implements NestedScrollingParent {

    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);

    public NestedScrollFrameLayout(Context context) {
        super(context);
    }

    public NestedScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts whenever the vertical bit is set, including requests that are also horizontal;
        // purely horizontal requests are declined.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // The helper keeps the axes that getNestedScrollAxes reports until onStopNestedScroll
        // clears them.
        mParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        mParentHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false reports that the fling was not handled here, which leaves it to the
        // child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }
}
