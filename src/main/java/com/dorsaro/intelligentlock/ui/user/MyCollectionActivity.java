/*
 * Lists the hotels the user has collected. initData injects the user server and refresh delegate,
 * then builds the item adapter over a shared list and wraps it for an empty view. Tapping an item
 * opens hotel detail with request code 4. initView wires the refresh delegate, with load-more
 * turned off, and starts a refresh. A refresh first obtains a location once, caches it, and then
 * asks the server for a page of collections near that point. Each response replaces the list and
 * stops the indicator, and failures show a toast and revert the page model. Network subscriptions
 * are dropped when the activity is destroyed.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.PageModel;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.LocationHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper.HotelEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.MyCollectionAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户收藏Activity
 */
@Route(path = "/user/collection", extras = 1)
public class MyCollectionActivity extends BaseTopBarActivity implements RefreshDelegate.RefreshListener{

    @BindView(R.id.my_collection_recycler_view)
    RecyclerView myCollectionRecyclerView;

    /**
     * Holds the empty-view wrapper, not the item adapter, so notifyDataSetChanged on it also
     * updates the empty view.
     */
    private RecyclerView.Adapter mCollectionAdapter;
    /**
     * Cached after the first successful location lookup. While it is set, refreshes skip the
     * lookup.
     */
    private LocationEntity mLocationEntity;
    /**
     * A new helper is created on each refresh while no location is cached. The field keeps the
     * current one referenced while the lookup runs.
     */
    private LocationHelper mLocationHelper;
    /**
     * The same instance is shared with MyCollectionAdapter and changed in place in onNext.
     * Reassigning it would leave the adapter showing the old list.
     */
    private List<HotelEntity> mCollectedHotelDatas;
    private PageModel mPageModel;
    private final static int REQUEST_CODE_HOTEL_DETAIL = 4;

    /**
     * Filled by the component in initData. Both fields are used in initView and in loads, so the
     * injection must come first.
     */
    @Inject
    UserServer userServer;
    @Inject
    RefreshDelegate refreshDelegate;

    public static void start(Context context) {
        Navigator.myCollectionActivity().navigation(context);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerMyCollectionActivity_MyCollectionComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);

        // Paging state starts fresh on each initData.
        mPageModel = PageModel.createDefault();
        mCollectedHotelDatas = new ArrayList<>();
        MyCollectionAdapter adapter = new MyCollectionAdapter(this, R.layout.item_collection_normal,
                mCollectedHotelDatas);
        mCollectionAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is used directly as an index into the shared list, so the list and
                // the adapter must stay in step.
                Navigator.hotelDetailActivity(mCollectedHotelDatas.get(position).hotelCode).navigation(MyCollectionActivity.this,REQUEST_CODE_HOTEL_DETAIL);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        // The delegate is bound before its listener is set; the activity itself is the listener
        // for both callbacks.
        refreshDelegate.bind(this);
        refreshDelegate.setListener(this);
        refreshDelegate.setLoadMoreEnable(false);  // 未分页处理

        myCollectionRecyclerView.setHasFixedSize(true);
        myCollectionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCollectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myCollectionRecyclerView.setAdapter(mCollectionAdapter);

        topBarUIDelegate.setColorMode(1).setTitle("收藏");

        // Starts the first load as soon as the screen is set up.
        refreshDelegate.beginRefresh();
    }

    /**
     * Flow: record the refresh flag, let the page model veto the request, then call the server
     * with the page number and size. On success, the total page count is stored and the list is
     * cleared if refreshing, then filled. Every exit path calls refreshOrLoadmoreComplete, so the
     * indicator never keeps spinning.
     */
    private void loadCollectionData(boolean isRefresh, double latitude, double longitude) {
        mPageModel.isRefresh = isRefresh;
        // When the page model says no request is needed, no call is made; the toast is shown and
        // the indicator is stopped instead.
        if (!mPageModel.checkNeedRequest()) {
            showToast("没有更多数据了");
            refreshDelegate.refreshOrLoadmoreComplete();
            return;
        }
        // The second compose ties the subscription to DESTROY, so callbacks do not touch a
        // destroyed activity's views.
        userServer.myCollecteds("v3", latitude, longitude, mPageModel.pageNow, mPageModel.pageSize)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<HotelEntity>>() {
                    @Override
                    public void exception(int code, String message) {
                        super.exception(code, message);
                        showToast(message);
                        // On failure the list is left untouched; only the page model is reverted
                        // and the indicator stopped.
                        mPageModel.revert();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void onNext(BaseListResponse<HotelEntity> response) {
                        super.onNext(response);
                        // Stored so the next checkNeedRequest can compare against it.
                        mPageModel.totalPage = response.getTotalPage();
                        // isRefresh was set at the start of this call. Every caller in this class
                        // passes true, so each response replaces the list rather than appending to
                        // it.
                        if(mPageModel.isRefresh){
                            mCollectedHotelDatas.clear();
                        }
                        mCollectedHotelDatas.addAll(response.getData());
                        // Called on the wrapper so the empty view is reconsidered too; for
                        // example, an empty response leaves zero items and the empty view shows.
                        mCollectionAdapter.notifyDataSetChanged();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public boolean onRefreshBegin(View v) {
        // Without a location yet, one is asked for first; if none can be had, 0,0 is sent as
        // latitude and longitude.
        if(mLocationEntity!=null){
            loadCollectionData(true,mLocationEntity.getLatitude(),mLocationEntity.getLongitude());
        }else{
            // Uses the application context, so the lookup does not hold the activity's context.
            mLocationHelper = new LocationHelper(getApplication());
            mLocationHelper.startLocationOnce(mLocationListener);
        }
        return false;
    }

    /**
     * Held in a field: LocationHelper keeps its listener only weakly.
     */
    private final LocationHelper.LocationListener mLocationListener = new LocationHelper.LocationListener() {
        @Override
        public void locationSuccess(LocationEntity locationEntity) {
            // Cached before loading, so later refreshes load straight away.
            mLocationEntity = locationEntity;
            loadCollectionData(true, locationEntity.getLatitude(), locationEntity.getLongitude());
        }

        @Override
        public void locationFailed(String message) {
            // Nothing is cached on failure, so the next refresh tries the location lookup again.
            loadCollectionData(true, 0, 0);
        }
    };

    /**
     * Load-more is disabled in initView. If this still runs, it reloads from the first page with
     * isRefresh true, using the cached location or 0,0, and never starts a location lookup.
     */
    @Override
    public boolean onLoadMoreBegin(View v) {
        if(mLocationEntity!=null){
            loadCollectionData(true,mLocationEntity.getLatitude(),mLocationEntity.getLongitude());
        }else{
            loadCollectionData(true,0,0);
        }
        return false;
    }

    /**
     * Activity-scoped component that supplies userServer and refreshDelegate from UIHelperModule,
     * with AppComponent as a dependency.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface MyCollectionComponent {
        void inject(MyCollectionActivity activity);
    }
}
