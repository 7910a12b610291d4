/*
 * Shows one user's power-saving records for a chosen year in a pull-to-refresh list that loads 20
 * records per page. initData builds the injection component and creates the record list and
 * adapter, and initView sets up the refresh delegate and starts the first load through toggleYear.
 * Every load goes through the refresh listener. A refresh requests page 1 and replaces the list,
 * while load-more requests the page after mPageNow and appends to it. Picking a year in the picker
 * goes back through toggleYear, which updates the title and begins a new refresh.
 */
package com.dorsaro.intelligentlock.ui.user.publicbenefit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.PublicBenefitEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.PublicBenefitAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.DateUtil;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 环保公益: 按年份分页显示入住期间房间的节电记录, 年份可以切换
 */
@Route(path = "/user/distribution/environmental_public_benefit", extras = 1)
public class EnvironmentalPublicBenefitActivity extends BaseTopBarActivity {

    /**
     * Server pages start at 1. A refresh always asks for this page and resets mPageNow to it.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Sent as the page size with every request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 年份选择的起始年
     */
    private static final int FIRST_YEAR = 2017;

    @BindView(R.id.user_head_img_iv)
    ImageView userHeadImgIv;
    @BindView(R.id.tv_user_name)
    TextView userNameTv;
    @BindView(R.id.year_info_tv)
    TextView yearInfoTv;
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout refreshLayout;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;

    /**
     * Set by the component in initData and used by every request. It stays null until then.
     */
    @Inject
    CommonServer commonServer;
    @Inject
    UserCache userCache;

    /**
     * Created from refreshLayout in initView. toggleYear calls into it, so a year change must not
     * happen before initView.
     */
    private RefreshDelegate refreshDelegate;
    /**
     * 与适配器共用, 只在原地修改
     */
    private List<PublicBenefitEntity.RoomSavePowerTimeListEntity> mRecords;
    /**
     * This is the wrapper returned by RecyclerViewHelper around the PublicBenefitAdapter.
     * notifyDataSetChanged is called on this wrapper after each response.
     */
    private RecyclerView.Adapter mRecordAdapter;
    /**
     * 最后一次加载成功的页码
     */
    private int mPageNow = FIRST_PAGE;
    /**
     * 请求的年份, 默认今年
     */
    private String mYearStr;

    /**
     * Opens this screen through the router path declared on the class.
     */
    public static void start(Context context) {
        Navigator.environmentalPublicBenefitActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_environmental_public_benefit;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills topBarUIDelegate, commonServer and userCache, which initView and the requests rely
        // on.
        DaggerEnvironmentalPublicBenefitActivity_PublicBenefitComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        // If this list were ever replaced with a new one, the adapter would keep showing the old
        // list.
        mRecords = new ArrayList<>();
        mRecordAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(new PublicBenefitAdapter(this, mRecords));
        // Kept as text because it is sent to the server and put into the title as is.
        mYearStr = String.valueOf(DateUtil.getYear());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("环保公益");
        refreshDelegate = RefreshFactory.convert(refreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        RecyclerViewHelper.initLinearDefault(recordRv, mRecordAdapter);
        // The avatar and nickname are set only when a user is cached. Otherwise those views keep
        // whatever the layout gives them.
        if (userCache.isCached()) {
            ImageLoaderHelper.loadAvatar(this, userCache.get().getUserInfo().getHeaderImg(), userHeadImgIv);
            userNameTv.setText(userCache.get().getUserInfo().getNickName());
        }
        // Starts the first load for the current year by setting the title and beginning a refresh
        // on the delegate set up above.
        toggleYear(mYearStr);
    }

    @OnClick(R.id.year_info_ll)
    public void onViewClicked() {
        showYearPickView();
    }

    /**
     * 可选年份: 从 {@link #FIRST_YEAR} 到今年
     */
    private void showYearPickView() {
        List<String> years = new ArrayList<>();
        // The list is rebuilt each time the picker opens, so it always ends at the current year.
        // It holds one entry per year from FIRST_YEAR to the current year, both included.
        for (int year = FIRST_YEAR; year <= DateUtil.getYear(); year++) {
            years.add(String.valueOf(year));
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, view) -> {
            // options1 is the index of the selected row in years, so the chosen year string is
            // passed through unchanged.
            toggleYear(years.get(options1));
        })
                .setTextColorCenter(ResHelper.getColor(this, R.color.gray_main_2))
                .setTextColorOut(ResHelper.getColor(this, R.color.gray_main_4))
                .build();
        pvOptions.setPicker(years);
        pvOptions.show();
    }

    /**
     * 切换年份: 更新标题并从第一页重新加载
     */
    private void toggleYear(String year) {
        mYearStr = year;
        // The year fills the %1$s slot of the title pattern.
        yearInfoTv.setText(String.format("%1$s年节电记录", year));
        refreshDelegate.beginRefresh();
    }

    /**
     * @param isRefresh true 从第一页重新加载, false 加载下一页; 下一页没有数据时提示没有更多
     */
    private void requestPublicBenefitData(boolean isRefresh) {
        // Load-more asks for the page after the last successful one. For example, with mPageNow at
        // 3 it requests page 4, and if that request fails mPageNow stays 3, so the next load-more
        // asks for page 4 again.
        int page = isRefresh ? FIRST_PAGE : mPageNow + 1;
        // bindUntilEvent drops the subscription when the activity is destroyed, so a late response
        // never reaches views that are gone.
        commonServer.getPublicBenefitData("v3", page, PAGE_SIZE, mYearStr)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseObjectResponse<PublicBenefitEntity>>() {
                    @Override
                    public void onNext(BaseObjectResponse<PublicBenefitEntity> response) {
                        super.onNext(response);
                        List<PublicBenefitEntity.RoomSavePowerTimeListEntity> records = response.getData().getRoomSavePowerTimeList();
                        // On a refresh, the old rows and the page counter are reset before the new
                        // page is applied, even when the new page turns out to be empty.
                        if (isRefresh) {
                            mRecords.clear();
                            mPageNow = FIRST_PAGE;
                            ((TextView) findViewById(R.id.tv_total_save_time)).setText(String.format("共%1$sh", response.getData().totalSaveTime));
                        }
                        // An empty first page leaves the list empty and shows no toast. An empty
                        // later page keeps the existing rows and shows the no-more-data toast.
                        if (records == null || records.isEmpty()) {
                            if (!isRefresh) {
                                showToast(getString(R.string.no_more_data));
                            }
                        } else {
                            // mPageNow moves forward only when records arrive. After an empty
                            // page, the next load-more asks for that same page again.
                            mPageNow = page;
                            mRecords.addAll(records);
                        }
                        // Runs in both branches, so a cleared list is redrawn as empty and the
                        // refresh or load-more indicator is always ended.
                        mRecordAdapter.notifyDataSetChanged();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }

    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            requestPublicBenefitData(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            requestPublicBenefitData(false);
            return false;
        }
    };

    /**
     * Implemented by DaggerEnvironmentalPublicBenefitActivity_PublicBenefitComponent. Building it
     * requires both the AppComponent and the UIHelperModule.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface PublicBenefitComponent {
        void inject(EnvironmentalPublicBenefitActivity activity);
    }
}
