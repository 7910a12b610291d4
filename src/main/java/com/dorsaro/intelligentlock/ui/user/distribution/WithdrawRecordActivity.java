/*
 * Shows the withdrawal records of one orgId as a paged list with pull-to-refresh and load-more.
 * initData injects orgId and generalizeServer, then builds the adapter around mRecords. initView
 * wires the refresh layout and starts the first refresh. Both gestures go through
 * loadWithdrawRecords, which sets mPageModel.isRefresh, asks checkNeedRequest, and fetches one
 * page. The response replaces or extends mRecords, while a failure calls mPageModel.revert(). Each
 * of its three outcomes ends with refreshOrLoadmoreComplete, so the indicator never stays
 * spinning.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.PageModel;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录: 按分销 id 分页加载, 下拉刷新、上拉加载更多。由 Navigator.withdrawRecordActivity(orgId) 打开。
 */
@Route(path = "/user/withdraw/record", extras = 1)
public class WithdrawRecordActivity extends BaseTopBarActivity {

    /**
     * Stays 0 when the route carries no "orgId". It is sent as the last argument of
     * getWithdrawRecord.
     */
    @Autowired(name = "orgId")
    long orgId;

    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set by the component built in initData; it is null before that call.
     */
    @Inject
    GeneralizeServer generalizeServer;

    private RefreshDelegate refreshDelegate;
    /**
     * Paging state shared by refresh and load-more. Here isRefresh and totalPage are written,
     * pageNow and pageSize are read for the request, and checkNeedRequest and revert act on the
     * rest.
     */
    private PageModel mPageModel;
    /**
     * 与列表适配器共用, 只在原地修改
     */
    private List<WithdrawRecordEntity> mRecords;
    /**
     * The empty-view wrapper around the CommonAdapter; notifyDataSetChanged is sent to this
     * wrapper.
     */
    private RecyclerView.Adapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // orgId is injected before anything can issue a request; the first request waits for
        // initView's beginRefresh.
        autoInjectParams();
        DaggerWithdrawRecordActivity_WithdrawRecordComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        // Both the paging state and the list exist before initView can trigger a load.
        mPageModel = PageModel.createDefault();
        mRecords = new ArrayList<>();
        // The CommonAdapter keeps this same mRecords instance. That is why onNext uses clear and
        // addAll instead of assigning a new list, which the adapter would not see.
        mAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(new CommonAdapter<WithdrawRecordEntity>(this, R.layout.rv_item_withdraw_record, mRecords) {
            @Override
            protected void convert(ViewHolder holder, WithdrawRecordEntity record, int position) {
                // amount is in cents and is formatted as yuan; createTime is in milliseconds.
                holder.setText(R.id.tv_withdraw_amount, AppInnerUtil.praseDisplayYuanString(record.amount));
                holder.setText(R.id.tv_withdraw_time, TimeUtils.milliseconds2String(record.createTime, "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_withdraw_bank, record.getBankDesc());
                holder.setText(R.id.tv_withdraw_status, record.getStatusDesc());
            }
        });
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("提现记录");
        // The listener is attached before beginRefresh, so the first refresh reaches
        // loadWithdrawRecords(true).
        refreshDelegate = RefreshFactory.convert(refreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        RecyclerViewHelper.initLinearDefault(recyclerView, mAdapter);
        // Starts the initial load once the adapter is attached to the recycler view.
        refreshDelegate.beginRefresh();
    }

    /**
     * @param isRefresh true 从第一页重新加载, false 加载下一页
     */
    private void loadWithdrawRecords(boolean isRefresh) {
        // Set first because checkNeedRequest runs after it, and onNext later reads the same flag
        // to choose between clearing and appending.
        mPageModel.isRefresh = isRefresh;
        // When no request is needed, this branch only shows "no more data" and stops the
        // indicator; mRecords is left unchanged.
        if (!mPageModel.checkNeedRequest()) {
            showToast(getString(R.string.no_more_data));
            refreshDelegate.refreshOrLoadmoreComplete();
            return;
        }
        generalizeServer.getWithdrawRecord("v3", mPageModel.pageNow, mPageModel.pageSize, orgId)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseListResponse<WithdrawRecordEntity>>() {
                    @Override
                    public void onNext(BaseListResponse<WithdrawRecordEntity> response) {
                        super.onNext(response);
                        // Stored for the next checkNeedRequest decision.
                        mPageModel.totalPage = response.getTotalPage();
                        // A refresh replaces the whole list with the first page. Load-more
                        // appends, so two pages of 10 leave 20 rows.
                        if (mPageModel.isRefresh) {
                            mRecords.clear();
                        }
                        mRecords.addAll(response.getData());
                        mAdapter.notifyDataSetChanged();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                        // Rolls the paging state back through revert. mRecords and the adapter
                        // keep what they already show.
                        mPageModel.revert();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }
                });
    }

    /**
     * Connects the two gestures to the single loader: pull-down passes true and load-more passes
     * false.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            loadWithdrawRecords(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            loadWithdrawRecords(false);
            return false;
        }
    };

    /**
     * 一条提现记录 (GeneralizeServer.getWithdrawRecord)
     */
    public static class WithdrawRecordEntity {
        /**
         * 处理中
         */
        public static final int STATUS_PROCESSING = 0;
        /**
         * 已到账
         */
        public static final int STATUS_SUCCESS = 1;
        /**
         * 提现失败
         */
        public static final int STATUS_FAILED = 2;

        /**
         * amount : 提现金额, 单位分
         * bankName : 到账银行
         * bankcardNumb : 到账银行卡号
         * createTime : 申请时间 (毫秒)
         * status : 状态, 见 STATUS_*
         */
        public int amount;
        /**
         * Each field's meaning is described in the comment above amount.
         */
        public String bankName;
        public String bankcardNumb;
        public long createTime;
        public int status;

        /**
         * 银行名称加卡号末四位, 如 "工商银行(1234)"
         */
        String getBankDesc() {
            // A null bank name becomes "". A null card, or one shorter than four characters,
            // returns only the bank name. For example, bank "X" with card "6222001234" gives
            // "X(1234)".
            String bank = bankName == null ? "" : bankName;
            if (bankcardNumb == null || bankcardNumb.length() < 4) {
                return bank;
            }
            return String.format("%1$s(%2$s)", bank, bankcardNumb.substring(bankcardNumb.length() - 4));
        }

        /**
         * Any code other than 1 or 2, including unknown ones, is shown as processing.
         */
        String getStatusDesc() {
            switch (status) {
                case STATUS_SUCCESS:
                    return "已到账";
                case STATUS_FAILED:
                    return "提现失败";
                default:
                    return "处理中";
            }
        }
    }

    /**
     * initData builds this component from the AppComponent and the UIHelperModule and calls inject
     * on the activity.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface WithdrawRecordComponent {
        void inject(WithdrawRecordActivity activity);
    }
}
