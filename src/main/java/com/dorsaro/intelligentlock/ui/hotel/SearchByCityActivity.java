/*
 * Lets the user pick a city from a server-supplied list grouped by pinyin initial, with a side
 * letter index that jumps the list. The activity is injected first, builds the fixed index tabs
 * (hot tab, then A to Z) and an adapter over mCityEntityWrappers, then requests the city list. The
 * response is sorted by first_pinyin off the main thread, then rebuilt into the wrapper list with
 * the hot-city block at position 0. Dragging the index maps a tab name to the first wrapper whose
 * pinyin starts with that letter and scrolls there. Tapping a city posts a SearchCityEvent on the
 * default EventBus and closes the screen.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.model.CityBean;
import com.dorsaro.intelligentlock.model.event.SearchCityEvent;
import com.dorsaro.intelligentlock.ui.feature.adapter.SearchCityAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.widget.HolderScrollListView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchByCityActivity extends ExplandBaseActivity {
    /**
     * Intent extra key for the caller's location text, shown in currentLocationTv.
     */
    public final static String EXTRA_STRING_LOCATION_DESC = "_location_desc";
    /**
     * Returned by getGroupTabIndex when no wrapper matches a tab; the index listener then skips
     * scrolling.
     */
    private static final int DEFAULT_NOT_FOUND_INDEX = -1;

    @ActivityScope
    @Component(dependencies = AppComponent.class)
    interface SearchByCityComponent {
        void inject(SearchByCityActivity activity);
    }

    @BindView(R.id.current_location_tv)
    TextView currentLocationTv;
    @BindView(R.id.city_recycler_view)
    RecyclerView cityRecyclerView;

    @BindView(R.id.holder_scroll_list_view)
    HolderScrollListView holderScrollListView;
    @BindView(R.id.holder_scroll_indicator_tv)
    TextView holderScrollIndicatorTv;

    @Inject
    CommonServer commonServer;
    /**
     * Rows shown by the adapter, which holds this same list, so the response handler clears and
     * refills it in place rather than replacing it.
     */
    private List<CityBean.CityEntityWrapper> mCityEntityWrappers;

    private List<String> mCityGroupDataList;
    private SearchCityAdapter mCityListAdapter;
    /**
     * Label of the hot-city tab, read from resources in initData; it is both the first index entry
     * and the key getGroupTabIndex maps to position 0.
     */
    private static String SPEC_GROUP_TAB;
    private String currentLocationDesc;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs first so commonServer is set before requestCityData uses it.
        DaggerSearchByCityActivity_SearchByCityComponent
                .builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        getIntentData();
        // Must be set before loadCityGroupData, which puts this label in front of the letter tabs.
        SPEC_GROUP_TAB = getString(R.string._hot);
        mCityGroupDataList = new ArrayList<>();
        mCityEntityWrappers = new ArrayList<>();
        loadCityGroupData();
        // The adapter is built over the still-empty wrapper list; rows appear only after the
        // response handler fills that list and notifies.
        mCityListAdapter = new SearchCityAdapter(this, mCityEntityWrappers, mOnCityItemClickListener);
    }

    private void getIntentData() {
        currentLocationDesc = getIntent().getStringExtra(EXTRA_STRING_LOCATION_DESC);
        // A null or empty extra falls back to the location-error text, so the header never shows
        // blank.
        if (currentLocationDesc == null || "".equals(currentLocationDesc)) {
            currentLocationDesc = getString(R.string._get_location_error);
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        holderScrollListView.setOnItemHolderListener(mOnHolderViewListener);
        // Posted to the view's message queue, so the tab data is set after this setup pass instead
        // of immediately.
        holderScrollListView.post(() -> holderScrollListView.setItemData(mCityGroupDataList));
        RecyclerViewHelper.initLinearDefault(cityRecyclerView, mCityListAdapter);
        currentLocationTv.setText(currentLocationDesc);
        // Starts the city request only after the recycler view has its adapter, so the response
        // can be shown.
        requestCityData("v3");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_by_city;
    }

    @OnClick({R.id.cancel_iv, R.id.clear_tv, R.id.current_location_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.clear_tv:

                break;
            case R.id.current_location_layout:
                requestCurrentLocation();
                break;
        }
    }

    public void requestCurrentLocation() {
        // TODO: get current location
    }

    /**
     * Links the letter index to the list: each tab change updates the floating indicator and
     * scrolls to that tab's group, and the indicator is visible only while a finger is down.
     */
    private HolderScrollListView.OnItemHolderListener mOnHolderViewListener = new HolderScrollListView.OnItemHolderListener() {
        @Override
        public void onItemHolderChange(int index, String tabName) {
            holderScrollIndicatorTv.setText(tabName);
            final int groupTabIndex = getGroupTabIndex(tabName);
            if (groupTabIndex != DEFAULT_NOT_FOUND_INDEX) {
                scrollRecyclerToPosition(groupTabIndex);
            }
        }

        @Override
        public void onTouchUp(View targetView) {
            holderScrollIndicatorTv.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTouchDown(View targetView) {
            holderScrollIndicatorTv.setVisibility(View.VISIBLE);
        }
    };

    private SearchCityAdapter.OnCityItemClickListener mOnCityItemClickListener = new SearchCityAdapter.OnCityItemClickListener() {
        @Override
        public void onCityItemClick(CityBean.CityEntity cityEntity) {
            returnSearch(cityEntity);
        }
    };

    private void loadCityGroupData() {
        // Builds 27 tabs: the hot label at index 0, then A to Z, one per pinyin initial.
        String mockTabNames = SPEC_GROUP_TAB + ",A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z";
        String[] spCities = mockTabNames.split(",");
        mCityGroupDataList.addAll(Arrays.asList(spCities));
    }

    public void requestCityData(String version) {
        // Fetches cities; the transformer handles the network call, and bindUntilEvent disposes
        // the stream when the activity is destroyed, so no callback reaches a dead screen.
        commonServer.getCityList(version)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(Schedulers.io())
                .map(cityBeanBaseObjectResponse -> {
                    // A null response, null data, or empty city list passes through unsorted;
                    // onNext still handles it.
                    if (cityBeanBaseObjectResponse != null && cityBeanBaseObjectResponse.getData() != null) {
                        final CityBean data = cityBeanBaseObjectResponse.getData();
                        if (data.getCityList() != null && !data.getCityList().isEmpty()) {
                            Logger.d("com.dr.lock", "thread" + Thread.currentThread().getName());
                            // 按拼音对城市列表排序
                            Collections.sort(cityBeanBaseObjectResponse.getData().getCityList(), new PinyinComparator());
                        }
                    }
                    return cityBeanBaseObjectResponse;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<CityBean>>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectResponse<CityBean> cityBeanBaseObjectResponse) {
                        super.onNext(cityBeanBaseObjectResponse);
                        final CityBean data = cityBeanBaseObjectResponse.getData();
                        if (data == null) {
                            return;
                        }
                        // Rebuilds rows from scratch each time, so repeated responses don't
                        // duplicate entries.
                        mCityEntityWrappers.clear();
                        // The hot-city block is always row 0, which is why getGroupTabIndex maps
                        // the hot tab straight to 0.
                        mCityEntityWrappers.add(new CityBean.CityEntityWrapper(data.getHotCityList()));
                        if (data.getCityList() != null) {
                            for (CityBean.CityEntity cityEntity : data.getCityList()) {
                                mCityEntityWrappers.add(new CityBean.CityEntityWrapper(cityEntity));
                            }
                        }
                        mCityListAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void returnSearch(CityBean.CityEntity cityBean) {
        // The chosen city goes back through EventBus, not an activity result; any subscriber of
        // SearchCityEvent receives it before this screen closes.
        EventBus.getDefault().post(new SearchCityEvent(cityBean));
        finish();
    }


    private void scrollRecyclerToPosition(int groupTabIndex) {
        // Skips indices outside the adapter's item count, so a tab resolved before data has loaded
        // cannot scroll past the end.
        if (groupTabIndex >= 0 && groupTabIndex < cityRecyclerView.getAdapter().getItemCount()) {
            // 以偏移0滚动，使目标项置顶
            ((LinearLayoutManager) cityRecyclerView.getLayoutManager()).scrollToPositionWithOffset(groupTabIndex, 0);
        }
    }

    /**
     * Finds the first row for a tab; because the cities were sorted by first_pinyin, the first
     * match is the start of that letter's group.
     */
    private int getGroupTabIndex(String tabTitle) {
        // 热门分组固定在第一项
        if (tabTitle.equals(SPEC_GROUP_TAB)) {
            return 0;
        }
        // Stays -1 when no city begins with the tab's letter, e.g. a letter with no cities in the
        // response.
        int groupPosition = DEFAULT_NOT_FOUND_INDEX;
        for (int i = 0; i < mCityEntityWrappers.size(); i++) {

            // Items of type 1 carry no single city, so they are skipped before getCityEntity is
            // read.
            if (mCityEntityWrappers.get(i).getItemType() == 1) {
                continue;
            }

            String firstPinyin = mCityEntityWrappers.get(i).getCityEntity().first_pinyin;
            if (firstPinyin == null || TextUtils.isEmpty(firstPinyin)) {
                continue;
            }

            // 拿到首字母
            firstPinyin = firstPinyin.substring(0, 1).toUpperCase();

            // Example: rows [hot, anshan, baoding, beijing] with tab "B" compare "A", then "B" at
            // i = 2, so 2 is returned and the scan stops.
            if (firstPinyin.equals(tabTitle)) {
                groupPosition = i;
                break;
            }
        }
        return groupPosition;
    }

    /**
     * Orders cities by the whole first_pinyin string with String.compareTo; a null city or null
     * pinyin counts as "" and sorts first, and comparison is case-sensitive, so uppercase sorts
     * before lowercase.
     */
    private static class PinyinComparator implements Comparator<CityBean.CityEntity> {

        @Override
        public int compare(CityBean.CityEntity lhs, CityBean.CityEntity rhs) {
            // Null-safe on both the entity and its field, so incomplete server records cannot
            // throw during the sort.
            String selection1 = lhs != null && lhs.first_pinyin != null ? lhs.first_pinyin : "";
            String selection2 = rhs != null && rhs.first_pinyin != null ? rhs.first_pinyin : "";
            return selection1.compareTo(selection2);
        }
    }
}
