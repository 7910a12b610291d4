/*
 * A FlowLayout whose children added through addTab become clickable tabs. Each click first calls
 * the onTabClick hook for subclasses and then the optional OnTabClickListener, both with the tab's
 * position.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 流式排列的一组标签，点击某个标签时通知 {@link OnTabClickListener}（位置为标签的添加顺序）
 */
public class FlowTabLayout extends FlowLayout {

    private OnTabClickListener mOnTabClickListener;

    public FlowTabLayout(Context context) {
        super(context);
    }

    public FlowTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.mOnTabClickListener = listener;
    }

    /**
     * 追加一个标签，点击时先回调 {@link #onTabClick(View, int)}，再通知监听器
     */
    protected void addTab(View tabView) {
        addView(tabView);
        tabView.setOnClickListener(v -> {
            // The position is looked up at click time, so it is the tab's current child index.
            int position = indexOfChild(v);
            // The hook runs before the listener, so the listener sees any state the subclass has
            // just changed.
            onTabClick(v, position);
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onTabClick(v, position);
            }
        });
    }

    /**
     * 子类处理标签点击（如切换选中状态）
     */
    protected void onTabClick(View tabView, int position) {
    }

    public interface OnTabClickListener {
        void onTabClick(View tabView, int position);
    }
}
