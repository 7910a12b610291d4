/*
 * Base for order screens that show several child fragments in a ViewPager under a tab strip.
 * Subclasses fill an ordered map from tab label to fragment in initializeOrderFragmentData, called
 * during initData. initView then turns the map's values into pager pages and its keys into tab
 * titles, both in insertion order, so tab i and page i match. The MagicIndicator is bound to the
 * pager, so swiping moves the line indicator and tapping a title changes the page.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dorsaro.base.utils.SizeUtils;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.ui.feature.adapter.CommonFragmentPagerAdapter;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.widget.IndicatorTitleView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Description: 订单页面基础类
 */

public abstract class AbstractOrderPagerIndicatorFragment extends ExplandBaseFragment {

    @BindView(R.id.indicator)
    protected MagicIndicator indicator;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;


    /**
     * LinkedHashMap keeps insertion order, which sets both tab and page order; adding a repeated
     * label replaces the earlier fragment but keeps its first position.
     */
    private Map<String, Fragment> mTabFragmentMap;

    @Override
    protected int getLayoutId() {
        return R.layout.order_include_order_container_pager_indicator;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created here, before initView reads it, so subclasses must add their tabs synchronously
        // inside the callback.
        mTabFragmentMap = new LinkedHashMap<>(8);
        initializeOrderFragmentData(mTabFragmentMap);
    }

    @Override
    protected void initView(View contentView, @Nullable Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        // Keeps up to 3 pages on each side of the current one alive; with four or fewer tabs, no
        // fragment is torn down while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(),
                CollectionUtil.toList(mTabFragmentMap.values())));
        // Taken from the same map as the fragment list, so index i gives the label of page i.
        final List<String> tabLabelList = CollectionUtil.toList(mTabFragmentMap.keySet());
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode divides the strip width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabLabelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IndicatorTitleView simplePagerTitleView = new IndicatorTitleView(context);
                // Normal and selected colors are the same, so only the line indicator marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(ResHelper.getColor(context, R.color
                        .main_gray_36));
                simplePagerTitleView.setSelectedColor(ResHelper.getColor(context, R.color
                        .main_gray_36));
                simplePagerTitleView.setText(tabLabelList.get(index));
                // getDimension returns pixels, and px2dp converts that back to dp before it is
                // passed to setTextSize.
                simplePagerTitleView.setTextSize(SizeUtils.px2dp(mContext, mContext.getResources()
                        .getDimension(R.dimen.s14)));
                simplePagerTitleView.setBoldOnSelected(false);
                simplePagerTitleView.setPadding(0,0,0, ResHelper.getDimenPx(context, R.dimen.d4));
                // index is captured per title, so each title jumps to its own page.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title's content width rather than the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ResHelper.getColor(getContext(), R.color.main_gray_36));
                indicator.setLineHeight(ResHelper.getDimenPx(getContext(), R.dimen.d2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so that both stay in
        // step.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 初始化订单数据
     *
     * @param tabFragmentMap 将订单fragmeng加入其中
     */
    protected abstract void initializeOrderFragmentData(Map<String, Fragment> tabFragmentMap);
}
