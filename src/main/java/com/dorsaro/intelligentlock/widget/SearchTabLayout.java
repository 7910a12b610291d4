/*
 * Builds one text tab for each SearchTabBean in the given list and toggles that bean's selected
 * flag on click. The field holds the caller's own list, so clicks change those beans directly and
 * the caller reads the result from the same objects. applySelected repaints a tab's text color and
 * outlined background to match its flag.
 */
package com.dorsaro.intelligentlock.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.SearchTabBean;
import com.dorsaro.intelligentlock.utils.ResHelper;

import java.util.List;

/**
 * 搜索条件标签：每个 {@link SearchTabBean} 一个标签，显示 name；点击切换该项的 selected（可多选），选中的标签高亮。
 * 调用方在确认时读取各项的 selected。
 */
public class SearchTabLayout extends FlowTabLayout {

    private List<SearchTabBean> mTabDataList;

    public SearchTabLayout(Context context) {
        super(context);
    }

    public SearchTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按列表重建全部标签，选中状态取自各项的 selected。列表内容变化后再次调用即可刷新
     */
    public void setTabDataList(List<SearchTabBean> tabDataList) {
        // The list is stored, not copied, because onTabClick writes selected back into these same
        // beans.
        this.mTabDataList = tabDataList;
        // Old tabs are removed first, so a repeated call does not append duplicates.
        removeAllViews();
        if (tabDataList == null) {
            return;
        }
        for (SearchTabBean bean : tabDataList) {
            TextView tabView = createTabView();
            tabView.setText(bean.name);
            addTab(tabView);
            // Applied after addTab, which only attaches the view and its click handler.
            applySelected(tabView, bean.selected);
        }
    }

    @Override
    protected void onTabClick(View tabView, int position) {
        // A tab's child index equals its bean's index, because tabs are added only here, in list
        // order, after removeAllViews.
        SearchTabBean bean = mTabDataList.get(position);
        bean.selected = !bean.selected;
        applySelected((TextView) tabView, bean.selected);
    }

    private TextView createTabView() {
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int horizontal = dp(12);
        int vertical = dp(6);
        tabView.setPadding(horizontal, vertical, horizontal, vertical);
        MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        int margin = dp(5);
        lp.setMargins(margin, margin, margin, margin);
        tabView.setLayoutParams(lp);
        return tabView;
    }

    private void applySelected(TextView tabView, boolean selected) {
        int color = ResHelper.getColor(getContext(), selected ? R.color.main_orange_D4 : R.color.main_gray_36);
        tabView.setSelected(selected);
        tabView.setTextColor(color);
        // A new drawable is built on each call, outlined in the same color as the text, so a
        // selected tab gets both highlighted text and a highlighted border.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(3));
        background.setStroke(dp(1), color);
        tabView.setBackground(background);
    }

    private int dp(float value) {
        // The cast truncates to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
