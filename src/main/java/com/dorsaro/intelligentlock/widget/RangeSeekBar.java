/*
 * Draws a track with two circular thumbs and stores each thumb as a fraction from 0 to 1 of the
 * track, keeping the left fraction no greater than the right. A press picks the nearer thumb and
 * records it in mDraggingThumb. Each down or move event then moves that thumb to the finger,
 * redraws, and reports both values and fractions to the listener. Fractions map to pixels along a
 * track that is inset by the thumb radius at both ends.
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

/**
 * 区间选择条：横向轨道上两个滑块，分别表示区间的左端和右端，可以拖动，左端不会越过右端。
 * 滑块位置用百分比（0~1）表示，对应的值为 {@link #MIN_VALUE} ~ {@link #MAX_VALUE} 之间按比例的值。
 * 每次位置变化都回调 {@link OnRangeChangeListener}。
 */
public class RangeSeekBar extends View {

    private static final float MIN_VALUE = 0f;
    private static final float MAX_VALUE = 100f;

    private static final int COLOR_TRACK = Color.parseColor("#E5E5E5");
    private static final int COLOR_RANGE = Color.parseColor("#D4A054");
    private static final int COLOR_THUMB_STROKE = Color.parseColor("#CCCCCC");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, also used as the inset at each track end, so a thumb at 0 or 1 is
     * drawn fully inside the padding.
     */
    private final float mThumbRadius;
    private final float mTrackHeight;

    private float mLeftPercent = 0f;
    private float mRightPercent = 1f;
    /** 正在拖动的滑块：0 无，1 左，2 右 */
    private int mDraggingThumb;
    private OnRangeChangeListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(11);
        mTrackHeight = dp(3);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * 两个滑块回到两端（全区间），并回调监听器
     */
    public void reset() {
        mLeftPercent = 0f;
        mRightPercent = 1f;
        mDraggingThumb = 0;
        invalidate();
        // reset notifies even when the thumbs are already at the ends, unlike dragging, which
        // skips unchanged positions.
        notifyRangeChange();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb's diameter plus 2 dp, so the 1 dp stroke around each thumb is
        // not cut off; the width follows the parent's measure spec.
        int desiredHeight = (int) (mThumbRadius * 2 + dp(2)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical center of the padded area, shared by the track and both thumbs.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getTrackStart();
        float endX = getTrackEnd();
        float leftX = percentToX(mLeftPercent);
        float rightX = percentToX(mRightPercent);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_TRACK);
        canvas.drawRect(startX, centerY - mTrackHeight / 2, endX, centerY + mTrackHeight / 2, mPaint);
        // The colored segment is drawn over the gray track between the thumbs, and the thumbs are
        // drawn last so they cover the segment's ends.
        mPaint.setColor(COLOR_RANGE);
        canvas.drawRect(leftX, centerY - mTrackHeight / 2, rightX, centerY + mTrackHeight / 2, mPaint);

        drawThumb(canvas, leftX, centerY);
        drawThumb(canvas, rightX, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        // Style and color are set again for each circle because the previous call left the shared
        // Paint in stroke style.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, mThumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(COLOR_THUMB_STROKE);
        canvas.drawCircle(x, y, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches and does not claim the gesture.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 拿起离手指近的滑块；两个滑块重合时，靠右就拿右边的，否则拿左边的
                float leftDistance = Math.abs(x - percentToX(mLeftPercent));
                float rightDistance = Math.abs(x - percentToX(mRightPercent));
                // With both thumbs at x = 200, a press at 190 takes the left thumb and a press at
                // 210 takes the right one, so the thumbs can be pulled apart either way.
                if (leftDistance < rightDistance || (leftDistance == rightDistance && x < percentToX(mLeftPercent))) {
                    mDraggingThumb = 1;
                } else {
                    mDraggingThumb = 2;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the press point straight away, not only once the
                // finger moves.
                moveDraggingThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDraggingThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingThumb = 0;
                // Gives interception back to the parent once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveDraggingThumb(float x) {
        float percent = xToPercent(x);
        if (mDraggingThumb == 1) {
            // The left thumb is capped at the right thumb, so it never passes it; the right branch
            // mirrors this with a floor at the left thumb.
            percent = Math.min(percent, mRightPercent);
            // An unchanged fraction returns early, so repeated move events at the same spot
            // neither redraw nor notify.
            if (percent == mLeftPercent) {
                return;
            }
            mLeftPercent = percent;
        } else if (mDraggingThumb == 2) {
            percent = Math.max(percent, mLeftPercent);
            if (percent == mRightPercent) {
                return;
            }
            mRightPercent = percent;
        } else {
            return;
        }
        invalidate();
        notifyRangeChange();
    }

    private void notifyRangeChange() {
        if (mListener != null) {
            mListener.onRangeChange(percentToValue(mLeftPercent), percentToValue(mRightPercent),
                    mLeftPercent, mRightPercent);
        }
    }

    private float percentToValue(float percent) {
        // With the range 0 to 100, a fraction of 0.25 gives 25.
        return MIN_VALUE + (MAX_VALUE - MIN_VALUE) * percent;
    }

    private float getTrackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float getTrackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float percentToX(float percent) {
        return getTrackStart() + (getTrackEnd() - getTrackStart()) * percent;
    }

    private float xToPercent(float x) {
        float length = getTrackEnd() - getTrackStart();
        // A view too narrow to fit two thumb radii inside its padding has no track length, so
        // every position maps to 0 instead of dividing by zero or a negative length.
        if (length <= 0) {
            return 0f;
        }
        // With a track from 11 px to 311 px, x = 86 gives 75 / 300 = 0.25; points outside the
        // track are clamped to 0 or 1.
        float percent = (x - getTrackStart()) / length;
        return Math.max(0f, Math.min(1f, percent));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnRangeChangeListener {
        /**
         * @param leftValue    左端的值
         * @param rightValue   右端的值
         * @param leftPercent  左端位置，0~1
         * @param rightPercent 右端位置，0~1
         */
        void onRangeChange(float leftValue, float rightValue, float leftPercent, float rightPercent);
    }
}
