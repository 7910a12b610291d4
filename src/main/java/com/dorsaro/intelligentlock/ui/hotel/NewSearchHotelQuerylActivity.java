/*
 * Hotel search screen that combines server-supplied filter tabs, a price range slider and a name
 * field into one query. The query is run by an embedded HotelListFragment, together with the
 * device location if one has been obtained. initData injects the server, starts loading the tabs
 * and asks for location permission. initView attaches the tab list, the fragment and the slider
 * listener. The slider listener keeps currentMinPrice and currentMaxPrice up to date. Confirming
 * the panel gathers the selected tabs, prices and trimmed name and passes them to the fragment.
 * Clearing the panel resets the slider, the name field and the tab selection.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.LocationHelper;
import com.dorsaro.intelligentlock.model.SearchTabBean;
import com.dorsaro.intelligentlock.model.bean.SearchHotelBean;
import com.dorsaro.intelligentlock.utils.AnimationUtil;
import com.dorsaro.intelligentlock.widget.FlowTabLayout;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;
import com.dorsaro.intelligentlock.widget.SearchTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 搜索页面
 *
 */
public class NewSearchHotelQuerylActivity extends ExplandBaseActivity implements FlowTabLayout.OnTabClickListener {

    /**
     * Injected at the start of initData, before loadTabData uses it.
     */
    @Inject
    HotelServer              hotelServer;
    @BindView(R.id.search_tab_layout)
    SearchTabLayout          searchTabLayout;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar             rangeSeekBar;
    @BindView(R.id.price_range_tv)
    TextView                 priceRangeTv;
    @BindView(R.id.search_hotel_name_et)
    EditText                 searchHotelNameEt;
    /**
     * The collapsible search panel. Confirming hides it and runs the search; tapping the search
     * bar or the shown name opens it again.
     */
    @BindView(R.id.ll_search)
    LinearLayout             llSerch;
    @BindView(R.id.ll_search_default)
    LinearLayout             llSearchDefault;
    @BindView(R.id.tv_search_name)
    TextView                 tvSearchName;

    /**
     * The list object shared with searchTabLayout. Each tab's selected flag is read by
     * returnSearch and cleared by resetSearch.
     */
    private List<SearchTabBean> mTabEntitys;
    private HotelListFragment   hotelListFragment;
    /**
     * Stays null until a location fix arrives, so searches made before then, or without
     * permission, pass null to the fragment.
     */
    private LocationEntity      mLocationEntity;

    /**
     * Sentinel stored in currentMaxPrice when the slider's right end is pushed near its limit,
     * meaning there is no upper bound.
     */
    private static final float UNLIMIT_PRICE     = -1; //不限价格的price值
    /**
     * Scale of the slider: percentages are multiplied by this to get prices.
     */
    private              float mMaxPrice         = 1000; //最大值
    private              float currentMinPrice   = 0;  //当前最小值
    /**
     * Starts as UNLIMIT_PRICE, so a search made before the slider moves has no upper price.
     */
    private              float currentMaxPrice   = UNLIMIT_PRICE;  //当前最大值

    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        DaggerNewSearchHotelQuerylActivity_SearchByTabComponent.builder()
                                            .appComponent(getApplicationComponent())
                                            .build()
                                            .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        mTabEntitys = new ArrayList<>();
        // The tabs load asynchronously. initView first shows the empty list, and onNext pushes the
        // filled list to the layout again.
        loadTabData();

        requestLocation();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        searchTabLayout.setTabDataList(mTabEntitys);
        searchTabLayout.setOnTabClickListener(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Reuses a fragment already registered under the tag, for example after recreation, and
        // only adds it when it is not yet attached, so no duplicate is placed in fragment_content.
        hotelListFragment = Fragments.findOrCreateFragment(this, HotelListFragment.class, "HotelListFragment");
        if (!hotelListFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_content, hotelListFragment, "HotelListFragment");
        }
        fragmentTransaction.commit();

        rangeSeekBar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangeListener() {
            @Override public void onRangeChange(float leftValue, float rightValue, float leftPercent, float rightPercent) {
                // Rounds down to a multiple of 100. For leftPercent 0.37: 0.37 * 1000 / 100 = 3.7,
                // truncated to 3, times 100 gives 300, which String.valueOf later shows as
                // "300.0".
                currentMinPrice = (int) (leftPercent * mMaxPrice / 100) * 100;
                currentMaxPrice = (int) (mMaxPrice * rightPercent / 100) * 100;
                // Any right percentage above 0.95 counts as unlimited. For 0.97 the computed 900
                // is replaced by -1, and the label reads 不限价格 instead of a number.
                if (rightPercent > 0.95) {
                    currentMaxPrice = UNLIMIT_PRICE;
                }
                StringBuilder builder = new StringBuilder();
                builder.append("\uffe5").append(String.valueOf(currentMinPrice)).append("~");
                if (rightPercent > 0.95) {
                    builder.append("不限价格");
                } else {
                    builder.append("\uffe5").append(String.valueOf(currentMaxPrice));
                }
                priceRangeTv.setText(builder);
            }
        });
    }


    private void loadTabData() {
        hotelServer.getSearchTabList("v3").compose(new NetworkRequestTransformer<>())
                   .compose(bindUntilEvent(ActivityEvent.DESTROY))
                   .subscribe(new ResponseProgressSubscriber<BaseListResponse<SearchTabBean>>(this) {
                       @Override
                       public void exception(int code, String message) {
                           super.exception(code, message);
                       }

                       @Override
                       public void onNext(@NonNull BaseListResponse<SearchTabBean> response) {
                           super.onNext(response);
                           // The list is cleared even when data is null, so a null response leaves
                           // no tabs.
                           mTabEntitys.clear();
                           if (response.getData() != null) {
                               mTabEntitys.addAll(response.getData());
                           }
                           searchTabLayout.setTabDataList(mTabEntitys);
                       }
                   });
    }

    @OnClick({R.id.iv_back,R.id.cancel_iv, R.id.clear_tv, R.id.confirm_btn, R.id.rl_search,R.id.tv_search_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
            case R.id.iv_back:
                finish();
                break;
            case R.id.clear_tv:
                resetSearch();
                break;
            case R.id.confirm_btn:
                llSerch.setVisibility(View.GONE);
                // The panel is hidden before the search runs; the animation only changes how the
                // hide looks.
                llSerch.setAnimation(AnimationUtil.moveLocationTowTop(300));
                returnSearch();
                break;
            case R.id.rl_search:
            case R.id.tv_search_name:
                // Both the search bar and the label that shows the last searched name reopen the
                // panel.
                llSerch.setVisibility(View.VISIBLE);
                llSerch.setAnimation(AnimationUtil.moveTopToLocation(300));
                break;
        }
    }

    private void returnSearch() {
        List<SearchTabBean> selectTabList = new ArrayList<>();
        for (SearchTabBean bean : mTabEntitys) {
            // Only tabs the user has marked selected are sent; an empty list means no tab filter.
            if (bean.selected) {
                selectTabList.add(bean);
            }
        }
        SearchHotelBean searchHotelBean = new SearchHotelBean(currentMinPrice, currentMaxPrice,
                                                              searchHotelNameEt.getText().toString().trim(),
                                                              selectTabList);
        // An empty name shows the default search bar. Otherwise the bar is replaced by a label
        // showing the searched name, which can be tapped to reopen the panel.
        if (StringUtil.isEmpty(searchHotelBean.hotelName)) {
            llSearchDefault.setVisibility(View.VISIBLE);
            tvSearchName.setVisibility(View.GONE);
        } else {
            llSearchDefault.setVisibility(View.GONE);
            tvSearchName.setVisibility(View.VISIBLE);
            tvSearchName.setText(searchHotelBean.hotelName);
        }
        // The location may still be null here if no fix has arrived.
        hotelListFragment.searchHotel(searchHotelBean,mLocationEntity);
    }

    private void resetSearch() {
        rangeSeekBar.reset();
        priceRangeTv.setText("不限价格");
        // Clearing the fields only changes the panel; nothing is searched until confirm is
        // pressed.
        searchHotelNameEt.setText("");
        for (SearchTabBean bean : mTabEntitys) {
            bean.selected = false;
        }
        // The cleared selection flags are pushed back to the layout so the tabs redraw as
        // unselected.
        searchTabLayout.setTabDataList(mTabEntitys);
    }

    @Override
    public void onTabClick(View tabView, int pos) {
    }


    /**
     * A successful fix only stores the location for later searches; it does not start a search.
     */
    private LocationHelper.LocationListener mLocationListener = new LocationHelper.LocationListener() {
        @Override
        public void locationSuccess(LocationEntity locationEntity) {
            mLocationEntity = locationEntity;
        }

        @Override
        public void locationFailed(String message) {

        }
    };

    public void requestLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both location permissions are granted. A single
        // one-shot location request follows; if either permission is denied, nothing happens.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                     .subscribe(granted -> {
                         if (granted) {
                             LocationHelper locationHelper = new LocationHelper(getApplication());
                             locationHelper.startLocationOnce(mLocationListener);
                         }
                     });
    }

    @Override protected int getContentLayout() {
        return R.layout.activity_new_search_by_tab;
    }

    /**
     * Activity-scoped injector built in initData from AppComponent alone.
     */
    @ActivityScope
    @Component(dependencies = {AppComponent.class})
    interface SearchByTabComponent {
        void inject(NewSearchHotelQuerylActivity activity);
    }
}
