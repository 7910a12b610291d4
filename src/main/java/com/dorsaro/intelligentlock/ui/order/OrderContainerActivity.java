/*
 * Hosts three order tabs ("房费", "消费", "点券") in a swipeable pager with a coloured title strip above
 * it. initData fills an insertion-ordered map from tab label to fragment. initView then builds the
 * pager from the map's values and the title strip from its keys, so title index i always names
 * page i. Tapping a title moves the pager, and ViewPagerHelper keeps the strip in step with
 * swipes. The back arrow simply calls onBackPressed.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.ui.feature.adapter.CommonFragmentPagerAdapter;
import com.dorsaro.intelligentlock.ui.user.coupons.CouponOrderFragment;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.utils.ResHelper;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/order/profile", extras = 1)
public class OrderContainerActivity extends ExplandBaseActivity {


    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_pager_indicator)
    MagicIndicator indicator;

    /**
     * Label to fragment, in insertion order, so iterating keys and values gives matching positions
     * for the titles and the pages.
     */
    private Map<String, Fragment> mTabFragmentMap;

    /**
     * Opens this screen through the Navigator's route rather than an explicit Intent.
     */
    public static void start(Context context) {
        Navigator.orderContainerActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_container;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Capacity 4 leaves room for the three entries below without resizing.
        mTabFragmentMap = new LinkedHashMap<>(4);
        mTabFragmentMap.put("房费", RoomOrderContainerFragment.newInstance());
        mTabFragmentMap.put("消费", RoomConsumeOrderContainerFragment.newInstance());
        mTabFragmentMap.put("点券", CouponOrderFragment.newInstance());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightMode(ResHelper.getColor(this, R.color.gray_F9));
        // Both helpers read mTabFragmentMap, so it must already hold the tabs from initData. The
        // pager gets its adapter before the indicator is bound to it.
        initalizeViewPager();
        initalizeIndicator();
    }

    private void initalizeViewPager() {
        // Keeping 2 pages on each side of the current one means that, with three tabs, every
        // fragment stays alive once it has been created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager()
                , CollectionUtil.toList(mTabFragmentMap.values())));
    }


    private void initalizeIndicator() {
        // Same order as the fragment list handed to the pager adapter, so tabLabelList.get(i) is
        // the title of page i.
        final List<String> tabLabelList = CollectionUtil.toList(mTabFragmentMap.keySet());
        CommonNavigator indicatorCommonNavigator = new CommonNavigator(mContext);
        indicatorCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabLabelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResHelper.getColor(context, R.color.main_gray_36));
                simplePagerTitleView.setSelectedColor(ResHelper.getColor(context, R.color.main_orange_D4));
                simplePagerTitleView.setText(tabLabelList.get(index));
                final int padding = ResHelper.getDimenPx(context, R.dimen.d20);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ResHelper.getDimenSp(context, R.dimen.s18));
                // Tapping title i jumps straight to page i. The indicator then follows through the
                // binding below.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ResHelper.getColor(context, R.color.main_orange_D4));
                indicator.setLineHeight(ResHelper.getDimenPx(context, R.dimen.d2));
                return indicator;
            }
        });
        // The navigator builds its title and line views from the adapter above once it is attached
        // here.
        indicator.setNavigator(indicatorCommonNavigator);
        // Forwards the ViewPager's scroll and selection events to the indicator, so swiping
        // animates the underline and title colours.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Back arrow in the layout, wired by the generated view binding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
