/*
 * Extends CoordinatorLayout with two optional hooks set by the caller. OnTouchEventUpListener
 * hears each up or cancel event that passes through the layout. PreFlingDelegate can claim a
 * nested pre-fling before the usual behavior handling.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 能“回弹”的 CoordinatorLayout：手指抬起（或触摸取消）时通知 {@link OnTouchEventUpListener}，
 * 由它决定把 AppBarLayout 展开还是收起；嵌套滑动的惯性先交给 {@link PreFlingDelegate}，它返回 true 时拦下这次惯性。
 */
public class RollBackCoordinatorLayout extends CoordinatorLayout {

    private OnTouchEventUpListener mOnTouchEventUpListener;
    private PreFlingDelegate mPreFlingDelegate;

    public RollBackCoordinatorLayout(Context context) {
        super(context);
    }

    public RollBackCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollBackCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchEventUpListener(OnTouchEventUpListener listener) {
        this.mOnTouchEventUpListener = listener;
    }

    public void setPreFlingDelegate(PreFlingDelegate delegate) {
        this.mPreFlingDelegate = delegate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children and behaviors handle the event first, so the listener runs after the framework
        // has processed the release.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // Because it is called from dispatchTouchEvent, the listener hears the release even when a
        // child has consumed the gesture.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mOnTouchEventUpListener != null) {
            mOnTouchEventUpListener.onUp(ev);
        }
        return handled;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (mPreFlingDelegate != null && mPreFlingDelegate.onNestedPreFling(target, velocityX, velocityY)) {
            // Returning true tells the scrolling child that the fling was consumed, so the child
            // does not fling.
            return true;
        }
        // Otherwise the CoordinatorLayout behaviors receive the pre-fling as usual.
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    public interface OnTouchEventUpListener {
        void onUp(MotionEvent event);
    }

    public interface PreFlingDelegate {
        /**
         * @return true 拦下这次惯性滑动
         */
        boolean onNestedPreFling(View target, float velocityX, float velocityY);
    }
}
