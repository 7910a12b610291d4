/*
 * Builds a hotel search filter from a price range slider, a hotel name field and server-provided
 * tag tabs, and returns it to the caller. After injection, initData loads the tab list from
 * hotelServer; initView attaches the tabs and a slider listener that keeps currentMinPrice,
 * currentMaxPrice and the price label in step. Confirm gathers the selected tabs, price bounds and
 * trimmed name into a SearchHotelBean, posts it as a SearchHotelEvent on the default EventBus and
 * finishes. Clear resets the slider, label, name and tab selections.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.model.SearchTabBean;
import com.dorsaro.intelligentlock.model.bean.SearchHotelBean;
import com.dorsaro.intelligentlock.model.event.SearchHotelEvent;
import com.dorsaro.intelligentlock.widget.FlowTabLayout;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;
import com.dorsaro.intelligentlock.widget.SearchTabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchHotelQuerylActivity extends ExplandBaseActivity implements FlowTabLayout.OnTabClickListener {

    @ActivityScope
    @Component(dependencies = AppComponent.class)
    interface SearchByTabComponent {
        void inject(SearchHotelQuerylActivity activity);
    }

    @BindView(R.id.search_tab_layout)
    SearchTabLayout searchTabLayout;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.price_range_tv)
    TextView priceRangeTv;
    @BindView(R.id.search_hotel_name_et)
    EditText searchHotelNameEt;

    @Inject
    HotelServer hotelServer;

    private List<SearchTabBean> mTabEntitys;

    /**
     * Price scale the slider's percentages are multiplied against.
     */
    private float mMaxPrice = 1000;
    /**
     * Sentinel meaning no upper price bound; it is sent as is in the returned filter.
     */
    private static final float UNLIMIT_PRICE = -1f;
    /**
     * 当前控制器最小价格
     */
    private float currentMinPrice = 0;
    /**
     * 当前空间最大价格
     */
    private float currentMaxPrice = UNLIMIT_PRICE;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before loadTabData, which calls hotelServer.
        DaggerSearchHotelQuerylActivity_SearchByTabComponent
                .builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        mTabEntitys = new ArrayList<>();
        loadTabData();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Attaches the tab list, which may still be empty here; loadTabData's handler refills it
        // and sets it again once data arrives.
        searchTabLayout.setTabDataList(mTabEntitys);
        searchTabLayout.setOnTabClickListener(this);

        rangeSeekBar.setOnRangeChangeListener(new RangeSeekBar.OnRangeChangeListener() {
            @Override
            public void onRangeChange(float minValue, float maxValue, float minPercent, float maxPercent) {
                // Truncating to int, then multiplying by 100, snaps the price down. For example, a
                // percent of 0.47 gives 1000 * 0.47 / 100 = 4.7, truncated to 4, giving 400.
                currentMinPrice = (int) ((mMaxPrice * minPercent / 100)) * 100;
                currentMaxPrice = (int) ((mMaxPrice * maxPercent / 100)) * 100;
                // Above 0.95 the upper bound becomes UNLIMIT_PRICE, and the label below shows the
                // fixed no-limit text in place of a price.
                if (maxPercent > 0.95) {
                    currentMaxPrice = UNLIMIT_PRICE;
                }
                priceRangeTv.setText("￥" + String.valueOf(currentMinPrice) + "~" + (maxPercent > 0.95 ? "不限" : ("￥" + currentMaxPrice)));
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_by_tab;
    }

    private void loadTabData() {
        // Fetches the tab list; bindUntilEvent disposes the request on destroy, so the handler
        // never touches views of a finished activity.
        hotelServer.getSearchTabList("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<SearchTabBean>>(this){
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseListResponse<SearchTabBean> searchTabBeanBaseListResponse) {
                        super.onNext(searchTabBeanBaseListResponse);
                        // Replaces rather than appends, so a repeated response does not duplicate
                        // tabs; setting the list again refreshes the layout.
                        mTabEntitys.clear();
                        mTabEntitys.addAll(searchTabBeanBaseListResponse.getData());
                        searchTabLayout.setTabDataList(mTabEntitys);
                    }
                });
    }

    @OnClick({R.id.cancel_iv, R.id.clear_tv, R.id.confirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.clear_tv:
                resetSearch();
                break;
            case R.id.confirm_btn:
                returnSearch();
                break;
        }
    }

    private void returnSearch() {
        // Only tabs whose selected flag is set go into the filter; an empty list means no tab
        // filter was chosen.
        List<SearchTabBean> selectedList = new ArrayList<>();
        for (SearchTabBean entity :
                mTabEntitys) {
            if (entity.selected){
                selectedList.add(entity);
            }
        }
        // currentMaxPrice may be UNLIMIT_PRICE here, carrying "no upper bound" to the receiver.
        SearchHotelBean searchHotelBean = new SearchHotelBean(currentMinPrice, currentMaxPrice,
                searchHotelNameEt.getText().toString().trim(), selectedList);
        // The result goes back through EventBus, so SearchHotelEvent subscribers receive it before
        // this screen closes.
        EventBus.getDefault().post(new SearchHotelEvent(searchHotelBean));
        finish();
    }

    private void resetSearch() {
        rangeSeekBar.reset();
        priceRangeTv.setText("");
        searchHotelNameEt.setText("");
        // Selection lives on the SearchTabBean objects themselves, so clearing the flags, then
        // setting the list again, is what makes the tabs redraw unselected.
        for (SearchTabBean entity :
                mTabEntitys) {
            entity.selected = false;
        }
        searchTabLayout.setTabDataList(mTabEntitys);
    }

    @Override
    public void onTabClick(View tabView, int position) {

    }
}
