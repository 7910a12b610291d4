/*
 * Creates menu views for the right side of a top bar: a fixed-size image button and text buttons.
 * Each view gets its click listener and LinearLayout layout params, so its sizes and margins apply
 * when the parent is a LinearLayout. The default text variant only picks the gray_main_1 color and
 * then delegates to createTextViewMenuItem.
 */
package com.dorsaro.intelligentlock.ui.helper;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;

/**
 * 创建顶部栏右侧的菜单项，交给 TopBarUIDelegate.addMenu 添加
 */
public class TopBarMenuHelper {

    private TopBarMenuHelper() {
    }

    /**
     * 图标菜单：边长 d24 的正方形，右边距 d10
     */
    public static ImageView createDefaultImageMenuItem(Context context, @DrawableRes int imageRes, View.OnClickListener listener) {
        ImageView view = new ImageView(context);
        view.setImageResource(imageRes);
        view.setOnClickListener(listener);
        // The dimension is converted to whole pixels, and the same value is used for both width
        // and height.
        int size = context.getResources().getDimensionPixelOffset(R.dimen.d24);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        // Only a right margin is set, which spaces each icon from the view to its right.
        lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.d10);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 文字菜单，文字颜色与标题默认颜色相同 (gray_main_1)
     */
    public static TextView createDefaultTextViewMenuItem(Context context, CharSequence text, View.OnClickListener listener) {
        return createTextViewMenuItem(context, text, ContextCompat.getColor(context, R.color.gray_main_1), listener);
    }

    /**
     * 文字菜单：15sp，竖直居中，左右留白 d10，占满顶部栏高度以便点击
     */
    public static TextView createTextViewMenuItem(Context context, CharSequence text, @ColorInt int textColor, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        // getDimension already returns pixels with the sp scaling applied, so the unit must be PX;
        // the default sp unit would scale the size a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.s15));
        view.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.d10);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(listener);
        // A MATCH_PARENT height stretches the tap area to the parent's height, while the width
        // follows the text plus the d10 padding on each side.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
