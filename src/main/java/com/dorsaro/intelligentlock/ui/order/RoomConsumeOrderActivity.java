/*
 * Shows room consumption orders in two swipeable pages, labelled wait-to-pay and has-paid.
 * initData runs the Dagger component that fills the injected delegates, then builds both
 * fragments, their labels and the pager adapter. initView binds the top bar, attaches the adapter
 * and builds a title strip whose title at index i switches to page i. ViewPagerHelper ties the
 * strip to swipes. A new intent delivered to the running activity is only logged.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.utils.SizeUtils;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.ui.feature.adapter.CommonFragmentPagerAdapter;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.Logger;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Deprecated
@Route(path = "/order/room_consume")
public class RoomConsumeOrderActivity extends ExplandBaseActivity {

    /**
     * 23 characters, the tag length limit Android's Log enforces on older API levels.
     */
    private static final String TAG = "RoomConsumeOrderActivit";

    /**
     * Null until the Dagger inject call in initData runs.
     */
    @Inject
    RefreshDelegate refreshDelegate;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @BindView(R.id.view_pager_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.order_view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragments;
    private CommonFragmentPagerAdapter mFragmentPagerAdapter;
    private List<String> mIndicatorDatalist;


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The generated component takes the app component and the UI module and fills the @Inject
        // fields. This must precede initView, which uses topBarUIDelegate straight away.
        DaggerRoomConsumeOrderActivity_RoomConsumeOrderComponent
                .builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        setStatusBarLightModeDefault();
        mFragments = new ArrayList<>();
        // Argument 1 backs page 0 (wait to pay) and 2 backs page 1 (has paid). The labels below
        // are added in the same order.
        mFragments.add(RoomConsumeOrderFragment.newInstance(1));
        mFragments.add(RoomConsumeOrderFragment.newInstance(2));

        mIndicatorDatalist = new ArrayList<>();
        mIndicatorDatalist.add(getString(R.string.wait_to_pay));
        mIndicatorDatalist.add(getString(R.string.has_pay));
        // Created here but attached to the pager only in initView, after the views are bound.
        mFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The delegate has to be bound to this activity before its title and colour mode are set.
        topBarUIDelegate.bind(this);
        topBarUIDelegate
                .setColorMode(1)
                .setTitle(getString(R.string.room_consume_order));
        viewPager.setAdapter(mFragmentPagerAdapter);

        CommonNavigator indicatorCommonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full width instead of packing them at the
        // start.
        indicatorCommonNavigator.setAdjustMode(true);
        indicatorCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorDatalist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.gray_main_2));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.green_main));
                colorTransitionPagerTitleView.setText(mIndicatorDatalist.get(index));
                // setTextSize(float) takes sp, so the s16 dimension, resolved in pixels, is
                // converted back to a density-independent number before it is passed in.
                colorTransitionPagerTitleView.setTextSize(SizeUtils.px2dp(mContext, mContext.getResources().getDimension(R.dimen.s16)));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.green_main));
                // A thin underline: 0.5sp converted to pixels for the current display.
                indicator.setLineHeight(SizeUtils.sp2px(mContext, 0.5f));
                return indicator;
            }
        });
        mIndicator.setNavigator(indicatorCommonNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }


    /**
     * Handles redelivery to the running instance. It only logs the extras; neither page is
     * changed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d(TAG, "onNewIntent>>");
        // getExtras can be null when the intent carries no extras, so it is checked before
        // logging.
        if (intent.getExtras() != null){
            Logger.d(TAG, "extras:" + intent.getExtras().toString());
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_consume_order;
    }


    /**
     * Dagger generates DaggerRoomConsumeOrderActivity_RoomConsumeOrderComponent from this
     * interface, which is the builder used in initData.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = {UIHelperModule.class})
    interface RoomConsumeOrderComponent {
        void inject(RoomConsumeOrderActivity activity);

    }
}
