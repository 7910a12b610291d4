/*
 * Keeps one hotel list that the adapter reads and fills it through requestHotelData. That method
 * builds query parameters from the current search conditions and location, asks PageController for
 * the first or next page, and then replaces or appends the results. Pull to refresh, load more,
 * the first visible moment and searchHotel all go through that one method, and each call disposes
 * the request still in flight. searchHotel only records its conditions until initView has set
 * refreshDelegate; the first load then uses them. The empty view's state text is updated only
 * while the list is empty.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.paging.Page;
import com.dorsaro.base.paging.PageController;
import com.dorsaro.base.paging.PageResponseExtracter;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.model.SearchTabBean;
import com.dorsaro.intelligentlock.model.bean.SearchHotelBean;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.HotelListAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 酒店列表：按搜索条件和位置分页加载酒店（HotelServer.hotelList），下拉刷新、上拉加载更多，点击打开酒店详情。
 * NewSearchHotelQuerylActivity 把它放在搜索栏下面：第一次显示时不带条件加载，确认搜索时调用
 * {@link #searchHotel(SearchHotelBean, LocationEntity)} 按新条件从第一页重新加载。
 */
public class HotelListFragment extends ExplandBaseFragment implements RefreshDelegate.RefreshListener,
        ClassicAdapter.OnItemSingleClickListener {

    /**
     * 不限最高价时按这个价格查询（与首页一致）
     */
    private static final float UNLIMIT_MAX_PRICE_QUERY = 200000.0F;

    /**
     * Filled by the generated Dagger component in initData; requestHotelData calls it for every
     * page.
     */
    @Inject
    HotelServer hotelServer;
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout bridgeRefreshLayout;
    @BindView(R.id.hotel_list_recycler_view)
    RecyclerView hotelListRecyclerView;

    /**
     * Null until initView runs; searchHotel checks it to tell whether the view exists yet.
     */
    private RefreshDelegate refreshDelegate;
    /**
     * Tracks the current page. requestHotelData moves it, and the same instance is handed to
     * PageResponseExtracter with each response.
     */
    private final PageController pageController = new PageController();
    /**
     * 列表显示的酒店，适配器持有同一个实例，刷新时原地清空再填充
     */
    private List<HotelEntityWrapper.HotelEntity> mHotelList;
    /**
     * The wrapper RecyclerViewHelper builds around HotelListAdapter; notifyDataSetChanged is
     * called on it after each result.
     */
    private RecyclerView.Adapter mListAdapter;
    private View emptyView;
    /**
     * 当前搜索条件，为 null 时不加条件
     */
    private SearchHotelBean searchHotelBean;
    /**
     * 当前位置，为 null 时经纬度按 0 查询
     */
    private LocationEntity mLocationEntity;
    /**
     * 正在进行的列表请求；新的请求开始时取消它，旧条件的结果不会再显示
     */
    private Disposable mHotelListRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The generated DaggerHotelListFragment_HotelListComponent takes the app component as its
        // dependency and fills hotelServer before super.initData runs.
        DaggerHotelListFragment_HotelListComponent.builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        // initView hands this same list to HotelListAdapter, so it must exist by then. It is never
        // replaced afterwards, only cleared and refilled.
        mHotelList = new ArrayList<>();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        // Pull and load-more gestures come back through this listener to onRefreshBegin and
        // onLoadMoreBegin.
        refreshDelegate.setListener(this);
        hotelListRecyclerView.setHasFixedSize(true);
        hotelListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        hotelListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        emptyView = RecyclerViewHelper.createDefaulEmptyView(hotelListRecyclerView);
        // 空列表时显示 emptyView，请求的加载中/无数据提示写在它的 state_tv 上
        mListAdapter = RecyclerViewHelper.wrapperEmptyView(emptyView, new HotelListAdapter(mContext, mHotelList, this));
        hotelListRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void onFirstVisible(View rootView, Bundle savedInstanceState) {
        super.onFirstVisible(rootView, savedInstanceState);
        // 还没有搜索时不带条件加载；视图创建前已经调用过 searchHotel 时按那次的条件加载
        requestHotelData(true);
    }

    /**
     * 按新的搜索条件和位置从第一页重新加载
     *
     * @param searchHotelBean 搜索条件
     * @param locationEntity  当前位置，可以为 null（经纬度按 0 查询）
     */
    public void searchHotel(SearchHotelBean searchHotelBean, LocationEntity locationEntity) {
        this.searchHotelBean = searchHotelBean;
        this.mLocationEntity = locationEntity;
        // 视图还没创建时只记下条件，第一次显示时会按它加载
        if (refreshDelegate == null || hasDestroyView()) {
            return;
        }
        // Jumps to the top so the new first page shows from its start, not at the old scroll
        // offset.
        hotelListRecyclerView.scrollToPosition(0);
        requestHotelData(true);
    }

    /**
     * 把搜索条件转成查询参数，只放设置了的条件（键名与首页相同）：
     * star_id 选中的标签 id 用逗号连接，如 "3,7"；price "最低价,最高价"，不限最高价时最高价按 200000 查询；
     * hotel_name 酒店名称关键字。
     */
    static Map<String, Object> createQueryParams(@Nullable SearchHotelBean searchHotelBean) {
        // A capacity of 4 covers the three keys at most that this method adds.
        Map<String, Object> params = new HashMap<>(4);
        if (searchHotelBean == null) {
            // With no search conditions the map stays empty, so the request carries only the page
            // and the location.
            return params;
        }
        List<SearchTabBean> chooseTabList = searchHotelBean.getChooseTabList();
        if (chooseTabList != null && !chooseTabList.isEmpty()) {
            StringBuilder tabIds = new StringBuilder();
            for (SearchTabBean tab : chooseTabList) {
                // A comma goes before every id except the first, so a single tab gives just its id
                // with no separator.
                if (tabIds.length() > 0) {
                    tabIds.append(",");
                }
                tabIds.append(tab.id);
            }
            params.put("star_id", tabIds.toString());
        }
        // 最高价 -1 表示不限
        if (searchHotelBean.minPrice > 0f || searchHotelBean.maxPrice != -1) {
            // Only a minimum of zero together with a maximum of -1 leaves the price key out. A
            // positive minimum with a maximum of -1 sends 200000.0 as the upper bound, and a set
            // maximum is sent as it is.
            float max = searchHotelBean.maxPrice == -1 ? UNLIMIT_MAX_PRICE_QUERY : searchHotelBean.maxPrice;
            params.put("price", String.valueOf(searchHotelBean.minPrice) + "," + String.valueOf(max));
        }
        // Both null and empty names are left out, so an empty search box adds no hotel_name key.
        if (searchHotelBean.hotelName != null && !"".equals(searchHotelBean.hotelName)) {
            params.put("hotel_name", searchHotelBean.hotelName);
        }
        return params;
    }

    /**
     * 请求酒店列表
     *
     * @param isRefresh true 从第一页重新加载，false 加载下一页
     */
    private void requestHotelData(final boolean isRefresh) {
        if (mHotelListRequest != null) {
            mHotelListRequest.dispose();
        }
        // Location is read on every request, so a location passed to searchHotel also applies to
        // later load-more pages. The double coordinates are narrowed to float for the call.
        final float latitude = mLocationEntity == null ? 0 : (float) mLocationEntity.getLatitude();
        final float longitude = mLocationEntity == null ? 0 : (float) mLocationEntity.getLongitude();
        // Parameters are rebuilt from the current searchHotelBean each time, so a load-more page
        // uses the same conditions as the refresh before it, unless searchHotel changed them in
        // between.
        final Map<String, Object> params = createQueryParams(searchHotelBean);

        // Sets the loading text before the request; the text is visible only if the list is empty
        // at this point.
        updateLoaddingState(getString(R.string.loadding));
        // The controller is moved here, before the filter and the request run, so the page number
        // used is fixed at this moment.
        Page currentPage = isRefresh ? pageController.moveToFirstPage() : pageController.moveToNextPage();
        // 页码超出总页数时不发请求，直接结束
        Observable.just(currentPage)
                .filter(page -> PageController.checkPageOverLimit(page))
                .flatMap(page -> hotelServer.hotelList("v3", page.getPageNow(), page.getPageSize(), latitude, longitude, params))
                .compose(new NetworkRequestTransformer<>())
                .compose(PageResponseExtracter.to(pageController))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResponseSubscriber<List<HotelEntityWrapper.HotelEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so that the next requestHotelData call can dispose this request
                        // before starting its own.
                        mHotelListRequest = d;
                    }

                    @Override
                    public void onNext(@NonNull List<HotelEntityWrapper.HotelEntity> hotelEntities) {
                        super.onNext(hotelEntities);
                        // 刷新替换整个列表，加载更多接在后面
                        if (isRefresh) {
                            mHotelList.clear();
                        }
                        mHotelList.addAll(hotelEntities);
                        // The no-data text appears only when the list is still empty after the
                        // add, as on a refresh that returns no hotels.
                        updateLoaddingState(getString(R.string.empty_data));
                        mListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // An error ends the stream without onComplete, which is why exception also
                        // ends the refresh or load-more indicator.
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                        // Replaces the loading text so that an empty list does not keep showing it
                        // after a failure.
                        updateLoaddingState(getString(R.string.empty_data));
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }

    /**
     * 列表为空时更新空视图上的提示
     */
    private void updateLoaddingState(String text) {
        // When items are present the empty view is not shown, so its text is left unchanged.
        if (mHotelList.isEmpty()) {
            TextView stateTv = emptyView.findViewById(R.id.state_tv);
            stateTv.setText(text);
        }
    }

    @Override
    public boolean onRefreshBegin(View refreshView) {
        requestHotelData(true);
        return false;
    }

    @Override
    public boolean onLoadMoreBegin(View refreshView) {
        requestHotelData(false);
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is used directly as an index into mHotelList, and that entry's
        // hotelCode opens the detail page.
        HotelDetailActivity.start(mContext, mHotelList.get(position).hotelCode);
    }

    /**
     * Dagger generates DaggerHotelListFragment_HotelListComponent from this interface. No module
     * is listed, so the injected HotelServer must come from AppComponent.
     */
    @FragmentScope
    @Component(dependencies = AppComponent.class)
    interface HotelListComponent {
        void inject(HotelListFragment fragment);
    }
}
