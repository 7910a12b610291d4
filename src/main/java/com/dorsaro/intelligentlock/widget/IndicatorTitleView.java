/*
 * A centered, single-line pager title for the magic indicator navigator that switches text color
 * and typeface between a normal and a selected look in onSelected and onDeselected. Each setter
 * stores its value and also repaints at once when the title is already in the state that value
 * applies to.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指示器的标签标题：居中单行文字，选中时用选中颜色（可选加粗），未选中时用普通颜色
 */
public class IndicatorTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * Color for the deselected state; it stays 0 until set.
     */
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mBoldOnSelected = true;

    public IndicatorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.mNormalColor = normalColor;
        // 标题一开始是未选中的
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    /**
     * 选中时是否加粗，默认加粗
     */
    public void setBoldOnSelected(boolean boldOnSelected) {
        this.mBoldOnSelected = boldOnSelected;
        if (isSelected()) {
            setTypeface(Typeface.defaultFromStyle(boldOnSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(mSelectedColor);
        setTypeface(Typeface.defaultFromStyle(mBoldOnSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(mNormalColor);
        // Deselected titles always use the normal typeface, whatever mBoldOnSelected holds.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
