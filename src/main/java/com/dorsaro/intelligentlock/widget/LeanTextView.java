/*
 * A TextView that draws its usual content rotated by DEGREES about the view's center. Measuring
 * and layout are unchanged, so the rotated text is placed within the same unrotated bounds.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倾斜显示的文字（如券角上斜着的状态印章）：整个 TextView 的内容绕中心旋转 {@link #DEGREES} 度绘制
 */
public class LeanTextView extends AppCompatTextView {

    /** 逆时针倾斜 45 度 */
    private static final float DEGREES = -45f;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation limited to this view's own drawing.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
