/*
 * Draws a rating as a row of five filled five-pointed stars: the first mStar use the lit colour
 * and the rest the grey one. onMeasure sizes each star to the content height, 12dp by default, and
 * for wrap_content width adds five stars, four 2dp gaps and the horizontal padding. onDraw
 * rebuilds one shared Path for each star, centred in a square of that size, and steps right by the
 * size plus the gap. setStar only stores the count and invalidates, so the new count shows on the
 * next draw.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 评分星星：横排 {@link #STAR_COUNT} 颗五角星，前 star 颗点亮，其余为灰色。
 * 星星边长取视图内容区的高度，宽度为 wrap_content 时按星星个数和间距算出。
 */
public class StarsView extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#E0E0E0");

    /**
     * Paint and Path are reused for every star on every draw, so onDraw allocates nothing;
     * buildStarPath resets the path before each star.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mSpacing;
    private int mStar;

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        // 2dp is converted to pixels once, so at a display density of 3 the gap is 6px.
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * 点亮的星星数
     */
    public void setStar(int star) {
        // The value is not clamped: onDraw lights star i when i < mStar, so zero or a negative
        // value lights none and anything above 5 lights all five.
        this.mStar = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // resolveSize keeps an EXACTLY height as given, takes the smaller of the two under
        // AT_MOST, and takes the desired height when UNSPECIFIED.
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Padding can exceed an exact height, so the star size is held at 0 instead of going
        // negative.
        int starSize = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        // With a 12px star, 2px spacing and no padding this is 12*5 + 2*4 = 68; the cast truncates
        // any fractional spacing.
        int desiredWidth = (int) (starSize * STAR_COUNT + mSpacing * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the height decides the star size; the width is never read, so stars that run past a
        // too-narrow width are clipped.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mStar ? COLOR_ON : COLOR_OFF);
            // The radius is half the square, so the top point touches the top of the content area.
            buildStarPath(left + size / 2, top + size / 2, size / 2);
            canvas.drawPath(mStarPath, mPaint);
            left += size + mSpacing;
        }
    }

    /**
     * 以 (cx, cy) 为中心、外接圆半径 r 的五角星，尖朝上
     */
    private void buildStarPath(float cx, float cy, float r) {
        mStarPath.reset();
        // The inner vertices sit at 0.382 of the outer radius.
        float innerR = r * 0.382f;
        for (int i = 0; i < 10; i++) {
            // The ten vertices are 36 degrees apart and alternate outer and inner; -90 points
            // straight up because screen y grows downward, so i=0 gives (cx, cy - r).
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? r : innerR;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
