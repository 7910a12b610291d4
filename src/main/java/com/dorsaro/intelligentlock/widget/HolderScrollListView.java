/*
 * Draws a list of strings stacked down the view, each in an equal slice of the padded height, and
 * turns touches into a current item index. Touch events update mTouchedIndex, which onDraw reads
 * to tint the background and bold the touched item. The listener hears onTouchDown, then
 * onItemHolderChange each time the index changes, then onTouchUp. setItemData replaces the items
 * and clears the touch state.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排的索引条（如 "热门"、A…Z）：各项平分高度依次绘制。手指按下或滑过时，
 * 手指所在的项变化就回调 {@link OnItemHolderListener#onItemHolderChange(int, String)}，按下、抬起也各回调一次。
 */
public class HolderScrollListView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_TOUCHED = Color.parseColor("#333333");
    private static final int COLOR_TOUCHED_BACKGROUND = Color.parseColor("#1A000000");

    private final List<String> mItemData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemHolderListener mListener;
    /** 手指当前所在的项，没有按下时为 -1 */
    private int mTouchedIndex = -1;

    public HolderScrollListView(Context context) {
        this(context, null);
    }

    public HolderScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HolderScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 11 sp converted to pixels, so the labels follow the user's font scaling.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * The items are copied into mItemData, so later changes to the caller's list are not drawn;
     * null gives an empty bar.
     */
    public void setItemData(List<String> itemData) {
        mItemData.clear();
        if (itemData != null) {
            mItemData.addAll(itemData);
        }
        mTouchedIndex = -1;
        invalidate();
    }

    public void setOnItemHolderListener(OnItemHolderListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItemData.isEmpty()) {
            return;
        }
        if (mTouchedIndex >= 0) {
            canvas.drawColor(COLOR_TOUCHED_BACKGROUND);
        }
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // top is negative and bottom positive, so this is how far the baseline sits below the
        // middle of the text box. With top -12 and bottom 3 it is 15 / 2 - 3 = 4.5, which centers
        // the text on centerY.
        float baselineOffset = (metrics.bottom - metrics.top) / 2f - metrics.bottom;
        for (int i = 0; i < mItemData.size(); i++) {
            mPaint.setColor(i == mTouchedIndex ? COLOR_TOUCHED : COLOR_NORMAL);
            mPaint.setFakeBoldText(i == mTouchedIndex);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            canvas.drawText(mItemData.get(i), centerX, centerY + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to pick, and getItemHeight would divide by zero, so the
        // default handling applies.
        if (mItemData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent, such as a scrolling list, from taking over the gesture while
                // the finger moves along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    // onTouchDown fires before the gesture's first onItemHolderChange.
                    mListener.onTouchDown(this);
                }
                updateTouchedIndex(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateTouchedIndex(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index removes the highlight, and the next press reports its first
                // item again even if it is the same one.
                mTouchedIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchUp(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateTouchedIndex(float y) {
        // The offset into the padded area is divided by the item height. With 26 items in 260 px,
        // y = 35 gives 3; y = 300 gives 30, which is clamped to 25; a negative y is clamped to 0.
        int index = (int) ((y - getPaddingTop()) / getItemHeight());
        index = Math.max(0, Math.min(mItemData.size() - 1, index));
        // Only a real change of item redraws and notifies, so moving within one item stays silent.
        if (index != mTouchedIndex) {
            mTouchedIndex = index;
            invalidate();
            if (mListener != null) {
                mListener.onItemHolderChange(index, mItemData.get(index));
            }
        }
    }

    private float getItemHeight() {
        // It is reached only after the empty checks in onDraw and onTouchEvent, so the item count
        // is never zero here.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mItemData.size();
    }

    public interface OnItemHolderListener {
        /**
         * 手指所在的项变化
         *
         * @param index 项的位置
         * @param str   项的文字
         */
        void onItemHolderChange(int index, String str);

        void onTouchUp(View view);

        void onTouchDown(View view);
    }
}
