/*
 * Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom edge under the
 * selected title, sliding between titles as the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * The line is as wide as the title's text (by default it spans the whole title).
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode;
    private float mLineHeight;
    private int[] mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> mTitleBounds = new ArrayList<>();
    private List<Rect> mTextBounds = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * @param colors one colour per page, repeating when there are more pages than colours
     */
    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    /**
     * @param lineHeight in pixels
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> textBounds) {
        mTitleBounds = titleBounds;
        mTextBounds = textBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * Resets the offset to 0 and redraws here, while MagicIndicator's own LinePagerIndicator
     * leaves onPageSelected empty and moves the line only from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mMode == MODE_WRAP_CONTENT ? mTextBounds : mTitleBounds;
        if (bounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(mPosition, 0), bounds.size() - 1);
        int next = Math.min(current + 1, bounds.size() - 1);
        Rect from = bounds.get(current);
        Rect to = bounds.get(next);
        float left = from.left + (to.left - from.left) * mPositionOffset;
        float right = from.right + (to.right - from.right) * mPositionOffset;
        if (mColors != null && mColors.length > 0) {
            // Takes only the current page's colour, while MagicIndicator's LinePagerIndicator
            // blends the current and next pages' colours by the scroll offset.
            mPaint.setColor(mColors[current % mColors.length]);
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
