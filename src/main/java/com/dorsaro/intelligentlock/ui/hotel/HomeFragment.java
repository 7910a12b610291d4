/*
 * Shows the home hotel list under a collapsible search app bar and keeps the list in step with the
 * chosen search criteria. initData injects hotelServer, registers for bus events and builds the
 * list and adapter; initView wires pull-to-refresh, binds the app-bar delegate and then asks for
 * location permission. Whether location succeeds, fails or is denied, the first refresh runs.
 * requestHotelData turns the city, date range and filter bean into query parameters, pages through
 * PageController, and merges results into mHotelDataList under mLockObject. Criteria change
 * through bus events or onActivityResult, which update header text and start a new refresh.
 * AppBarViewDelegate fades search rows as the bar collapses, snaps it open or shut on touch
 * release, and switches status-bar mode.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.paging.Page;
import com.dorsaro.base.paging.PageController;
import com.dorsaro.base.paging.PageResponseExtracter;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.component.BaseActivity;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.LocationHelper;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.CityBean;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.model.SearchTabBean;
import com.dorsaro.intelligentlock.model.bean.SearchHotelBean;
import com.dorsaro.intelligentlock.model.event.SearchCityEvent;
import com.dorsaro.intelligentlock.model.event.SearchDateEvent;
import com.dorsaro.intelligentlock.model.event.SearchHotelEvent;
import com.dorsaro.intelligentlock.ui.common.ChooseRangeDateActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.HomeHotelListAdatper;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.dorsaro.intelligentlock.widget.RollBackCoordinatorLayout;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
@Deprecated
public class HomeFragment extends ExplandBaseFragment implements                                            HomeHotelListAdatper.OnHotelItemClickListener,
                                                                RefreshDelegate.RefreshListener {


    public static final int MSG_WHAT_AUTO_FOLD_SEARCH_LAYOUT = 0x01;
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Created in initData and bound to views in initView; onDestroy drops it.
     */
    private AppBarViewDelegate appBarViewDelegate;
    @Inject
    HotelServer hotelServer;
    /***
     * 用于监听酒店列表的上拉下拉动作
     */
    private RefreshDelegate refreshDelegate;
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout bridgeRefreshLayout;
    @BindView(R.id.home_root_view)
    RollBackCoordinatorLayout roomView;
    /**
     * 定位实体类
     */
    private LocationEntity mLocationEntity;
    /**
     * 显示的酒店列表视图
     */
    @BindView(R.id.hotel_list_recycler_view)
    RecyclerView hotelListRecyclerView;
    /**
     * 优惠酒店+正常酒店 数据
     */
    private List<HotelEntityWrapper> mHotelDataList;
    /**
     * 列表适配器
     */
    private RecyclerView.Adapter mListAdapter;
    /**
     * Holds the current page: a refresh moves it to the first page, load-more moves it to the
     * next, and PageResponseExtracter feeds each response back into it.
     */
    private PageController pageController = new PageController();
    /**
     * Guards changes to mHotelDataList inside the response subscribers; notifyDataSetChanged is
     * called after the lock is released.
     */
    private final Object mLockObject = new Object();
    public static final String FRAGMENT_TAG = HomeFragment.class.getCanonicalName();
    /**
     * 空数据视图
     */
    private View emptyView;
    /**
     * 日期查询离店日
     */
    private long checkOutTime = 0;
    /**
     * 日期查询入住日
     */
    private long checkingInTime = 0;
    /**
     * 酒店查询条件
     */
    private SearchHotelBean searchHotelBean;
    /**
     * 搜索的城市
     */
    private CityBean.CityEntity searchCityEntity;

    /**
     * 选择城市请求
     */
    private static final int REQUEST_CODE_SEARCH_CITY = 0x1;
    /**
     * 选择入住日期请求
     */
    private static final int REQUEST_CODE_SEARCH_WHEN = 0x2;
    /**
     * 酒店筛选条件选择请求
     */
    private static final int REQUEST_CODE_SEARCH_HOTEL = 0x3;
    /**
     * 酒店详情请求
     */
    private static final int REQUEST_CODE_HOTEL_DETAIL = 0x4;



    /**
     * The fragment is created with an empty Bundle, so getArguments returns non-null even though
     * nothing is passed.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs first so hotelServer is set before anything below and before the first
        // request.
        DaggerHomeFragment_HomeComponent.builder().appComponent(getApplicationComponent()).build().inject(this);
        super.initData(savedInstanceState);
        // Registering lets the @Subscribe methods receive search criteria changes; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mHotelDataList = new ArrayList<>();
        appBarViewDelegate = new AppBarViewDelegate();
        // The adapter is given mHotelDataList itself, and the list is only changed in place
        // afterwards; assigning a new list would stop the adapter from seeing updates.
        mListAdapter = new HomeHotelListAdatper(getActivity(), mHotelDataList, this);
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // RefreshFactory adapts the layout to a RefreshDelegate, whose listener callbacks are
        // onRefreshBegin and onLoadMoreBegin below.
        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        refreshDelegate.setListener(this);
        // Binds the delegate's views and registers its touch-up, pre-fling and offset listeners on
        // the inflated root.
        appBarViewDelegate.bind(rootView);
        hotelListRecyclerView.setHasFixedSize(true);
        hotelListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        hotelListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // emptyView must exist before the wrap below; updateLoaddingState later writes into its
        // state_tv.
        emptyView = RecyclerViewHelper.createDefaulEmptyView(hotelListRecyclerView);
        // From here mListAdapter refers to the wrapper, so every later notify call and
        // getItemCount goes through it.
        mListAdapter = RecyclerViewHelper.wrapperEmptyView(emptyView, mListAdapter);
        hotelListRecyclerView.setAdapter(mListAdapter);
        //开始获取定位
        requestLocation();
    }

    /**
     * 请求优惠酒店数据
     */
    @Deprecated
    private void requestFavorableData(double latitude, double longitude) {
        // Sends the coordinates and stops delivering results once the fragment is destroyed.
        hotelServer.favorableHotel("v3", latitude, longitude).compose(new
                NetworkRequestTransformer<>()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<HotelEntityWrapper.HotelEntity>>() {

                    @Override
                    public void exception(int code, String error) {
                        super.exception(code, error);
                        showToast(error);
                    }

                    @Override
                    public void onNext(@NonNull BaseListResponse<HotelEntityWrapper.HotelEntity>
                                               data) {
                        super.onNext(data);
                        // The whole response list becomes one wrapper entry, after which the list
                        // is reordered by item type under the lock.
                        HotelEntityWrapper wrapper = new HotelEntityWrapper(data.getData(), true);
                        synchronized (mLockObject) {
                            mHotelDataList.add(wrapper);
                            compareHotelList();
                        }
                        mListAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Deprecated
    private void compareHotelList() {
        Collections.sort(mHotelDataList, (o1, o2) -> {
            if (o2.getItemType() > o1.getItemType()) return -1;
            if (o1.getItemType() < o2.getItemType()) return 1;
            return 0;
        });
    }

    /**
     * 移除非优惠酒店
     */
    private void removeNormalItemData() {
        // Removes every entry whose item type is 2. The decrement of i makes up for the shift
        // after removal; for types [1,2,2,3], removing index 1 moves the second 2 into index 1, i
        // drops back to 0 then returns to 1, and it is removed too, leaving [1,3].
        for (int i = 0; i < mHotelDataList.size(); i++) {
            if (mHotelDataList.get(i).getItemType() == 2) {
                mHotelDataList.remove(i);
                i -= 1;
            }
        }
    }


    @Deprecated
    private void requestTabData() {
        hotelServer.searchTab("v3").compose(new NetworkRequestTransformer<>()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<HotelEntityWrapper.TabEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseListResponse<HotelEntityWrapper.TabEntity> tabEntityBaseResponse) {
                        super.onNext(tabEntityBaseResponse);
                        // The tab list in the response is wrapped as a single list entry, like the
                        // favorable block.
                        HotelEntityWrapper wrapper = new HotelEntityWrapper(tabEntityBaseResponse.getData());
                        synchronized (mLockObject) {
                            mHotelDataList.add(wrapper);
                            compareHotelList();
                        }
                        mListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void exception(int code, String error) {
                        super.exception(code, error);
                        showToast(error);
                    }
                });
    }

    /**
     * 切换普通酒店条目的收藏状态
     */
    @Deprecated
    private void loadDataByTab() {
        // Flips the collected flag on every entry of item type 2; onTabClick calls this and then
        // redraws those rows.
        for (int i = 0; i < mHotelDataList.size(); i++) {
            if (mHotelDataList.get(i).getItemType() == 2){
                mHotelDataList.get(i).getHotelEntity().collected = !mHotelDataList.get(i).getHotelEntity().collected;
            }
        }
    }

    /**
     * 请求酒店数据
     *
     * @param isRefreshOrLoadmore true 刷新  false 加载更多
     */
    private void requestHotelData(boolean isRefreshOrLoadmore) {
        // Without a location fix the request sends 0 for both coordinates.
        float latitube = mLocationEntity == null ? 0 : (float) mLocationEntity.getLatitude();
        float longitube = mLocationEntity == null ? 0 : (float) mLocationEntity.getLongitude();

        // The parameter map is rebuilt on each call, and only criteria that are set are added, so
        // cleared criteria drop out of the next request.
        Map<String, Object> params = new HashMap<>(8);
        if (searchCityEntity != null && searchCityEntity.code != null && !"".equals
                (searchCityEntity.code)) {
            params.put("code", searchCityEntity.code);
        }
        // Both dates must be set; if only one is non-zero, no date filter is sent.
        if (checkingInTime != 0 && checkOutTime != 0) {
            params.put("check_in_time", String.valueOf(checkingInTime));
            params.put("check_out_time", String.valueOf(checkOutTime));
        }

        if (null != searchHotelBean) {
            if (searchHotelBean.getChooseTabList() != null && !searchHotelBean.getChooseTabList()
                    .isEmpty()) {
                // Ids are joined with a trailing comma, and the last character is cut off. For
                // example, ids 3 and 5 give "3,5," and then "3,5". The non-empty check ensures at
                // least one comma exists.
                StringBuilder tabId = new StringBuilder();
                for (SearchTabBean obj : searchHotelBean.getChooseTabList()) {
                    tabId.append(obj.id).append(",");
                }
                String str = tabId.toString();
                params.put("star_id", str.substring(0, str.length() - 1));
            }

            // The price range is sent when a minimum above zero or a maximum is set, with -1
            // meaning no upper limit. For example, min 100 and max -1 send "100.0,200000.0".
            if (searchHotelBean.minPrice > 0f || searchHotelBean.maxPrice != -1) {
                // 不限最高价时按 200000 查询
                float max = searchHotelBean.maxPrice == -1 ?
                        200000.0F : searchHotelBean.maxPrice;
                float min = searchHotelBean.minPrice;
                params.put("price", new StringBuilder().append(String.valueOf(min))
                        .append(",").append(String.valueOf(max)).toString());
            }

            if (searchHotelBean.hotelName != null && !"".equals(searchHotelBean.hotelName)) {
                params.put("hotel_name", searchHotelBean.hotelName);
            }
        }


        // The loading text appears only while the list is empty, because updateLoaddingState
        // checks that.
        updateLoaddingState(getString(R.string.loadding));
        // A refresh resets to the first page and load-more advances one page, so onNext either
        // replaces or appends rows.
        Page objpage = isRefreshOrLoadmore ? pageController.moveToFirstPage() : pageController
                .moveToNextPage();

        float finalLatitube = latitube;
        float finalLongitube = longitube;
        // If the page is past the limit, filter lets nothing through, so no request is made and
        // onNext never runs. The stream still completes, so doFinally stops the indicator.
        Observable.just(objpage).filter(page -> PageController.checkPageOverLimit(page)).flatMap(page -> hotelServer
                .hotelList("v3", page.getPageNow(), page.getPageSize(), finalLatitube, finalLongitube, params))
                .compose(new NetworkRequestTransformer<>()).compose(PageResponseExtracter.to
                (pageController)).compose(bindUntilDestroy()).doFinally(() -> {
            // Runs after success, error or an empty filtered stream, so the refresh or load-more
            // indicator always ends.
            refreshDelegate.refreshOrLoadmoreComplete();
        }).subscribe(new ResponseSubscriber<List<HotelEntityWrapper.HotelEntity>>() {
            @Override
            public void exception(int code, String error) {
                super.exception(code, error);
                showToast(error);
                // After an error the empty-data text replaces the loading text, but only if the
                // list is still empty.
                updateLoaddingState(HomeFragment.this.getString(R.string.empty_data));
            }

            @Override
            public void onNext(@NonNull List<HotelEntityWrapper.HotelEntity> hotelEntities) {
                super.onNext(hotelEntities);
                synchronized (mLockObject) {
                    // A refresh removes only the type-2 rows from earlier pages and keeps entries
                    // of other item types; load-more appends without removing anything.
                    if (isRefreshOrLoadmore) {
                        removeNormalItemData();
                    }
                    for (int i = 0; i < hotelEntities.size(); i++) {
                        // Each hotel gets its own wrapper through the one-argument constructor.
                        mHotelDataList.add(new HotelEntityWrapper(hotelEntities.get(i)));
                    }
                }
                updateLoaddingState(HomeFragment.this.getString(R.string.empty_data));
                mListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateLoaddingState(String text) {
        // Text is written only when the list is empty, the only time the empty view's text
        // matters.
        if (mHotelDataList.isEmpty()) {
            TextView state_tv = emptyView.findViewById(R.id.state_tv);
            state_tv.setText(text);
        }
    }

    /**
     * Both callbacks start the first refresh; on failure mLocationEntity stays null, so the
     * request sends coordinates 0,0.
     */
    private LocationHelper.LocationListener mLocationListener = new LocationHelper
            .LocationListener() {

        @Override
        public void locationSuccess(LocationEntity model) {
            mLocationEntity = model;
            requestHotelData(true);
        }

        @Override
        public void locationFailed(String error) {
            Logger.e(TAG, error);
            //定位失败就直接加载数据
            requestHotelData(true);
        }
    };

    public void requestLocation() {
        // RxPermissions emits true only when both location permissions are granted; a denial skips
        // location and loads the list directly.
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
                .permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                new LocationHelper(mContext.getApplication()).startLocationOnce(mLocationListener);
            } else {
                requestHotelData(true);
            }
        });
    }

    @Override
    public boolean onRefreshBegin(View view) {
        requestHotelData(true);
        return false;
    }

    @Override
    public boolean onLoadMoreBegin(View childView) {
        requestHotelData(false);
        return false;
    }

    @Override
    public void onHotelItemCLick(int position, HotelEntityWrapper.HotelEntity hotelEntity) {
        gotoHotelDetail(hotelEntity.hotelCode);
    }

    @Override
    public void onFavorableClick(int position, HotelEntityWrapper.HotelEntity hotelEntity) {
        gotoHotelDetail(hotelEntity.hotelCode);
    }

    @Override
    public void onTabClick(int position) {
        loadDataByTab();
        // Rows from position 2 to the end are redrawn and the first two are left alone; with 10
        // items, positions 2 to 9 (8 rows) are notified.
        mListAdapter.notifyItemRangeChanged(2, mListAdapter.getItemCount() - 2);
    }

    /**
     * Owns the app-bar views and reacts to offset changes, touch release and pre-fling on the
     * coordinator; its state (current offset, isFolded) is kept between these callbacks.
     */
    class AppBarViewDelegate implements Unbindable,
            RollBackCoordinatorLayout.OnTouchEventUpListener,                                       AppBarLayout.OnOffsetChangedListener,                                       RollBackCoordinatorLayout
                    .PreFlingDelegate {
        @BindView(R.id.fold_app_bar_iv)
        ImageView foldAppBarIv;
        @BindView(R.id.search_city_tv)
        TextView searchCityTv;
        @BindView(R.id.search_date_tv)
        TextView searchDateTv;
        @BindView(R.id.search_tab_tv)
        TextView searchTabTv;
        @BindView(R.id.search_where_layout)
        LinearLayout searchWhereLayout;
        @BindView(R.id.search_when_checking_in_layout)
        LinearLayout searchWhenCheckingInLayout;
        @BindView(R.id.search_hotel_layout)
        LinearLayout searchHotelLayout;
        @BindView(R.id.app_bar_expland_layout)
        LinearLayout appBarExplandLayout;
        @BindView(R.id.unfold_app_bar_switcher_layout)
        LinearLayout unfoldLayoutSwitcherLayout;
        @BindView(R.id.folded_layout)
        View foldedLayout;
        @BindView(R.id.app_bar_layout)
        AppBarLayout appBarLayout;
        @BindView(R.id.collapsing_tool_bar_layout)
        CollapsingToolbarLayout collapsingToolBarLayout;
        @BindView(R.id.home_root_view)
        RollBackCoordinatorLayout coordinatorLayout;
        private Unbinder unbinder;
        /**
         * Distance in pixels from full collapse within which the bar counts as folded;
         * onOffsetChanged and onNestedPreFling both use it.
         */
        private static final int THRESHOLD_VALUE_ALPHA_THRESHOLD = 10;
        private static final float ALPHA_PERCENT_33 = 0.33f;
        private static final float ALPHA_PERCENT_66 = 0.66f;

        /**
         * ButterKnife.bind returns the unbinder used by unbind. The delegate is registered in
         * unbinderManager under "view" after its listeners are attached.
         */
        public void bind(View rootView) {
            unbinder = ButterKnife.bind(this, rootView);
            coordinatorLayout.setOnTouchEventUpListener(this);
            coordinatorLayout.setPreFlingDelegate(this);
            appBarLayout.addOnOffsetChangedListener(this);
            unbinderManager.add("view", this);
        }

        @OnClick({R.id.unfold_app_bar_switcher_layout, R.id.fold_app_bar_iv, R.id
                .search_where_layout, R.id.search_when_checking_in_layout, R.id.search_hotel_layout,
                         R.id.clear_all_search_tv})
        public void onClick(View view) {
            // One handler serves all six ids. Clear resets the header hints first, then clears the
            // criteria, and that starts a refresh.
            switch (view.getId()) {
                case R.id.unfold_app_bar_switcher_layout:
                    toggleSearchLayoutStatus(true);
                    break;
                case R.id.fold_app_bar_iv:
                    toggleSearchLayoutStatus(false);
                    break;
                case R.id.search_where_layout:
                    gotoSearchCity();
                    break;
                case R.id.search_when_checking_in_layout:
                    gotoSearchWhen();
                    break;
                case R.id.search_hotel_layout:
                    gotoSearchHolel();
                    break;
                case R.id.clear_all_search_tv:
                    resetSearchUI();
                    resetSearchOptions();
                    break;
            }
        }

        /**
         * 切换展开状态
         *
         * @param expland true 展开  false 折叠
         */
        void toggleSearchLayoutStatus(boolean expland) {
            // Expanding also scrolls the list to its first item; collapsing leaves the list where
            // it is.
            appBarLayout.setExpanded(expland);
            if (expland) {
                scrollToTop();
            }
        }

        @Override
        public void unbind() {
            unbinder.unbind();
        }

        @Override
        public void onUp(MotionEvent event) {
            // On release the bar snaps by how far it is collapsed: with a range of 300, an offset
            // of 120 gives 0.4 and expands, while an offset of 180 gives 0.6 and collapses.
            float percentage01 = (Math.abs(mCurrentAppBarVerticalOffset) /
                    (appBarLayout.getTotalScrollRange() * 1.0f));
            boolean needExpand = percentage01 < 0.5;
            appBarLayout.setExpanded(needExpand);
        }

        private boolean isFolded;
        /** 当前AppBarLayout垂直偏移量 */
        private float mCurrentAppBarVerticalOffset;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is zero or negative while collapsing, so its absolute value is stored
            // for the math below and for onUp and onNestedPreFling.
            this.mCurrentAppBarVerticalOffset = Math.abs(verticalOffset);
            //根据当前偏移量计算各搜索项的透明度
            float totalScrollRange = appBarLayout.getTotalScrollRange();
            float percentage33 = totalScrollRange * ALPHA_PERCENT_33;      // 33%处

            float percentage = this.mCurrentAppBarVerticalOffset / appBarLayout
                    .getTotalScrollRange();

            // Below 33% collapse only the hotel row fades. For example, with a range of 300,
            // percentage33 is 99, so an offset of 50 sets its alpha to 1 - 50/99 ≈ 0.49.
            if (percentage < ALPHA_PERCENT_33) {
                float temppercentage = this.mCurrentAppBarVerticalOffset / percentage33;
                float alpha = (mCurrentAppBarVerticalOffset) / percentage33;
                searchHotelLayout.setAlpha(1 - temppercentage);
                searchWhereLayout.setAlpha(1);
                searchWhenCheckingInLayout.setAlpha(1);
                foldedLayout.setVisibility(View.INVISIBLE);
            } else if (percentage < ALPHA_PERCENT_66) {
                // In the middle band the date row fades, measured from half the range. With a
                // range of 300 and an offset of 180, (180 - 150)/99 ≈ 0.30, so its alpha is about
                // 1 - 0.25 = 0.75.
                float temppercentage = (mCurrentAppBarVerticalOffset - (appBarLayout
                        .getTotalScrollRange() * 1.0f) * 0.5f) / percentage33;
                searchWhenCheckingInLayout.setAlpha(1 - (temppercentage - 0.05f));
                searchWhereLayout.setAlpha(1);
                foldedLayout.setVisibility(View.INVISIBLE);
                ((BaseActivity) getActivity()).setStatusBarDrakModeDefault();
            } else {
                // Above 66% the folded row appears and the city row fades. With a range of 300 and
                // an offset of 240, (240 - 198)/99 ≈ 0.42, so the city row alpha is about 0.58 and
                // the folded row about 0.32.
                foldedLayout.setVisibility(View.VISIBLE);
                float temppercentage = (mCurrentAppBarVerticalOffset - (appBarLayout
                        .getTotalScrollRange() * 1.0f) * 0.66f) / percentage33;
                searchWhereLayout.setAlpha(1 - temppercentage);
                foldedLayout.setAlpha(temppercentage - 0.1f);
            }

            //AppBarLayout关闭的时候 totalScrollRange -  mCurrentAppBarVerticalOffset小于10
            //AppBarLayout打开的时候 totalScrollRange -  mCurrentAppBarVerticalOffset大于10
            if (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset) <
                    THRESHOLD_VALUE_ALPHA_THRESHOLD) {
                // Within 10 px of full collapse the expanded content is hidden, the folded row is
                // shown, and the status bar is switched to light mode only if it is not already.
                // isFolded records this for adaptStatusBarColor.
                appBarExplandLayout.setVisibility(View.INVISIBLE);
                foldedLayout.setVisibility(View.VISIBLE);
                if (!((BaseActivity) getActivity()).currentStatusBarIsLigntMode()) {
                    ((BaseActivity) getActivity()).setStatusBarLightModeDefault();
                }
                isFolded = true;
            } else {
                // Otherwise the bar counts as open: expanded content is visible again and a light
                // status bar is switched back to dark.
                isFolded = false;
                appBarExplandLayout.setVisibility(View.VISIBLE);
                if (((BaseActivity) getActivity()).currentStatusBarIsLigntMode()) {
                    ((BaseActivity) getActivity()).setStatusBarDrakModeDefault();
                }
            }
        }

        /** 根据当前状态适配状态栏颜色 */
        void adaptStatusBarColor() {
            // Reapplies the status-bar mode from the last offset callback; onHiddenChanged calls
            // this when the fragment is shown again.
            if (isFolded) {
                ((BaseActivity) getActivity()).setStatusBarLightModeDefault();
            } else {
                ((BaseActivity) getActivity()).setStatusBarDrakModeDefault();
            }
        }

        /**
         * Uses the offset stored by the last onOffsetChanged. With a range of 300, an offset of
         * 250 leaves 50 > 10 and returns true, while an offset of 295 leaves 5 and returns false.
         */
        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            // AppBarLayout未完全折叠时拦截Fling
            if ((int) (appBarLayout.getTotalScrollRange() - Math.abs(mCurrentAppBarVerticalOffset))
                    > THRESHOLD_VALUE_ALPHA_THRESHOLD) {
                return true;
            }
            return false;
        }

        void setSearchCityTvText(String city) {
            searchCityTv.setText(city);
        }

        void setSearchCheckingInTimeTvText(String checkingInTime) {
            searchDateTv.setText(checkingInTime);
        }

        void setSearchHotelTvText(String hotel) {
            searchTabTv.setText(hotel);
        }

        void resetSearchUI() {
            // Restores only the hint texts; the criteria themselves are cleared in
            // resetSearchOptions.
            searchTabTv.setText(mContext.getString(R.string.main_search_hotel_hint));
            searchCityTv.setText(mContext.getString(R.string.search_where_hint));
            searchDateTv.setText(mContext.getString(R.string.search_time_hint));
        }
    }


    /**
     * 跳转到搜索城市页面
     */
    public void gotoSearchCity() {
        // Without a location the screen gets an empty description; otherwise city and district are
        // joined with no separator.
        String cityName = "";
        if (mLocationEntity != null) {
            cityName = mLocationEntity.getCity() + mLocationEntity.getDistrict();
        }
        Bundle bundle = new Bundle();
        bundle.putString("_location_desc", cityName);
        JumpHelper.jump(mContext, SearchByCityActivity.class, REQUEST_CODE_SEARCH_CITY, bundle);
    }

    /**
     * 跳转到酒店筛选页面
     */
    public void gotoSearchHolel() {
        // Filter changes reach this screen through SearchHotelEvent; onActivityResult ignores this
        // request code.
        JumpHelper.jump(this, SearchHotelQuerylActivity.class, REQUEST_CODE_SEARCH_HOTEL);
    }

    /**
     * 跳转到日期选择
     */
    public void gotoSearchWhen() {
        // The chosen range comes back in onActivityResult under the extras _start_time and
        // _until_time.
        JumpHelper.jump(this, ChooseRangeDateActivity.class, REQUEST_CODE_SEARCH_WHEN);
    }



    /**
     * 跳转到酒店详情
     */
    public void gotoHotelDetail(long hotelCode) {
        HotelDetailActivity.start(getContext(), hotelCode);
    }

    /**
     * Criteria are cleared before the refresh starts, so the next request carries no city, date or
     * filter parameters.
     */
    public void resetSearchOptions() {
        searchHotelBean = null;
        checkingInTime = 0l;
        checkOutTime = 0l;
        searchCityEntity = null;
        refreshDelegate.beginRefresh();
    }

    @Subscribe
    public void onCityQueryChangeEvent(SearchCityEvent event) {
        // Stores the chosen city, whose code goes into the next request, shows its name in the
        // header, and refreshes.
        searchCityEntity = event.getCityEntity();
        appBarViewDelegate.setSearchCityTvText(searchCityEntity.name);
        refreshDelegate.beginRefresh();
    }

    /**
     * 酒店搜索选项更改
     */
    @Subscribe
    public void onHotelQueryChangeEvent(SearchHotelEvent event) {
        // Builds a header summary from the name, price and tags, separated by two spaces. For
        // example, name A, min 100, no maximum and tags X and Y give "A  ￥100.0-不限  X,Y  ".
        this.searchHotelBean = event.getSearchHotelBean();
        StringBuilder sb = new StringBuilder();

        if (searchHotelBean.hotelName != null && !"".equals(searchHotelBean.hotelName)) {
            sb.append(searchHotelBean.hotelName);
            sb.append("  ");
        }

        if (searchHotelBean.minPrice > 0f || searchHotelBean.maxPrice != -1) {
            float min = searchHotelBean.minPrice;
            sb.append("￥").append(min).append("-").append(searchHotelBean.maxPrice == -1 ? "不限"
                    : "￥" + searchHotelBean.maxPrice);
            sb.append("  ");
        }
        if (searchHotelBean.getChooseTabList() != null && !searchHotelBean.getChooseTabList()
                .isEmpty()) {
            for (int i = 0; i < searchHotelBean.getChooseTabList().size(); i++) {
                sb.append(searchHotelBean.getChooseTabList().get(i).name);
                if (i != searchHotelBean.getChooseTabList().size() - 1) {
                    sb.append(",");
                }
            }
            sb.subSequence(0, sb.length() - 1);
        }

        appBarViewDelegate.setSearchHotelTvText(sb.toString());
        refreshDelegate.beginRefresh();
    }

    /**
     * 入住日期更改
     */
    @Subscribe
    public void onDateQueryChangeEvent(SearchDateEvent event) {
        // Both times are stored so the next request includes them; the header shows them as
        // yyyy/MM/dd joined by " - ".
        checkingInTime = event.checkingInTime;
        checkOutTime = event.checkOutTime;
        String date = TimeUtils.milliseconds2String(checkingInTime, "yyyy/MM/dd") + " " +
                "- ";
        date += TimeUtils.milliseconds2String(checkOutTime, "yyyy/MM/dd");
        appBarViewDelegate.setSearchCheckingInTimeTvText(date);
        refreshDelegate.beginRefresh();
    }

    /**
     * 滚动列表置顶
     */
    public void scrollToTop() {
        scrollRecyclerToPosition(0);
    }

    /**
     * 滚动RecyclerView
     *
     * @param position 滚到哪个位置
     */
    private void scrollRecyclerToPosition(int position) {
        // The bounds are checked against the adapter's item count, so an empty list or an
        // out-of-range position does nothing.
        if (position < 0 || position >= hotelListRecyclerView.getAdapter().getItemCount())
            return;
        LinearLayoutManager manager = (LinearLayoutManager) hotelListRecyclerView
                .getLayoutManager();
        // An offset of 0 places the target item flush with the top of the list.
        manager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: ");
        // Runs only when the fragment becomes visible, so the status bar matches this screen's
        // fold state again.
        if (!hidden) {
            appBarViewDelegate.adaptStatusBarColor();
        }
    }

    @Override
    public void onDestroy() {

        // Only the reference is dropped here; the delegate's view bindings are released through
        // the unbinderManager entry made in bind.
        if (appBarViewDelegate != null) {
            appBarViewDelegate = null;
        }

        // Unregistering stops bus events from reaching this fragment after destruction.
        EventBus.getDefault().unregister(this);
        emptyView = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the date request is handled. A missing extra falls back to 0, which
        // requestHotelData treats as no date filter. The header is updated here, but no refresh is
        // started.
        if (requestCode == HomeFragment.REQUEST_CODE_SEARCH_WHEN) {
            if (resultCode == Activity.RESULT_OK) {
                checkingInTime = data.getLongExtra("_start_time", 0);
                checkOutTime = data.getLongExtra("_until_time", 0);
                appBarViewDelegate.setSearchCheckingInTimeTvText(String.format("%s至%s",
                        TimeUtils.milliseconds2String(checkingInTime, "yyyy-MM-dd"),
                        TimeUtils.milliseconds2String(checkOutTime, "yyyy-MM-dd")));
            }
        }
    }

    /**
     * initData builds this component with the application component and uses inject to set
     * hotelServer.
     */
    @FragmentScope
    @Component(
            dependencies = {AppComponent.class},
            modules = {UIHelperModule.class}
    )
    interface HomeComponent {

        void inject(HomeFragment homeFragment);
    }

    @Override
    protected int getLayoutId() {
        // The base fragment inflates this layout, and its views are bound to the @BindView fields.
        return R.layout.fragment_home;
    }
}
