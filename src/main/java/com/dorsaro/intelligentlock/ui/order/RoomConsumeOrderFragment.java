/*
 * Shows one page of room consumption orders, filtered by the status given in the fragment's
 * arguments and loaded page by page from the order server. Pull-to-refresh and load-more both go
 * through bizLoadOrderData. It picks the first or the next page from the shared PageController,
 * then replaces or appends to mOrderDataList before notifying the wrapped adapter. Item events
 * from the adapter open either the pay screen or the order detail. onStop and onResume share the
 * isNeedRequestData flag so the list is refreshed when the user comes back after leaving.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.paging.Page;
import com.dorsaro.base.paging.PageController;
import com.dorsaro.base.paging.PageResponseExtracter;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.ConsumeOrderEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ConsumeOrderAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 房间消费订单列表的一页，按参数里的状态（待支付/已支付）分页加载。
 * 待支付的订单可以去付款，点订单看消费详情；回到订单页时重新加载。
 */
public class RoomConsumeOrderFragment extends ExplandBaseFragment {

    private static final String ARGS_ORDER_STATUS = "args_int_order_status";
    /**
     * 作为 roomConsumeOrder 的 status 参数
     */
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    public static final int ORDER_STATUS_HAS_PAY = 2;

    @Inject
    AccountService accountService;
    @Inject
    OrderServer orderServer;

    /**
     * Either ORDER_STATUS_WAIT_PAY or ORDER_STATUS_HAS_PAY when built through newInstance; it is
     * sent as the status of every request and also handed to the adapter.
     */
    private int mOrderStatus;
    private List<ConsumeOrderEntity> mOrderDataList;
    /**
     * 包了空视图的适配器，刷新通过它通知
     */
    private RecyclerView.Adapter mOrderAdapter;
    private MutilStateViewController mMutilStateViewController;
    /**
     * Holds the paging position: a refresh moves it to the first page, a load-more to the next
     * one, and the response extracter is given it with every reply.
     */
    private PageController pageController;
    private RefreshDelegate refreshDelegate;
    /**
     * Set only once the fragment has been shown, so an onStop before the first display schedules
     * no reload on resume; the first display loads by itself.
     */
    private boolean hasFirstVisible = false;
    /**
     * 离开过订单页后置位，回到订单页时重新加载
     */
    private boolean isNeedRequestData = false;

    public static RoomConsumeOrderFragment newInstance(int orderStatus) {
        Bundle args = new Bundle();
        args.putInt(ARGS_ORDER_STATUS, orderStatus);

        RoomConsumeOrderFragment fragment = new RoomConsumeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment_room_order;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerRoomConsumeOrderFragment_RoomConsumeOrderComponent.builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        // getArguments() is null when the fragment was not created through newInstance, and this
        // call then throws a NullPointerException.
        mOrderStatus = getArguments().getInt(ARGS_ORDER_STATUS);
        pageController = new PageController();
        mOrderDataList = new ArrayList<>();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        BridgeRefreshLayout bridgeRefreshLayout = (BridgeRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        refreshDelegate.setListener(mRefreshListener);

        mMutilStateViewController = MutilStateViewControllerFactory.createDefault(mContext);
        mOrderAdapter = new ConsumeOrderAdapter(mContext, mOrderStatus, mOrderDataList, mEventEmitListener);
        // mOrderAdapter now points to the wrapper around the order adapter; displayOrderList edits
        // mOrderDataList in place and notifies this wrapper, not the inner adapter.
        mOrderAdapter = RecyclerViewHelper.wrapperEmptyView(mMutilStateViewController.getContainer(), mOrderAdapter);
        RecyclerView orderRecyclerView = (RecyclerView) rootView.findViewById(R.id.recent_order_recycler_view);
        RecyclerViewHelper.initLinearDefault(orderRecyclerView, mOrderAdapter);
    }

    @Override
    protected void onFirstVisible(View rootView, Bundle savedInstanceState) {
        super.onFirstVisible(rootView, savedInstanceState);
        hasFirstVisible = true;
        // The first display always starts from page one and replaces whatever the list holds.
        bizLoadOrderData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 去付款或看详情后订单可能换了状态（两页都受影响），回来时重新加载
        if (hasFirstVisible) {
            isNeedRequestData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRequestData) {
            // The refresh is started through the refresh delegate, whose listener is
            // mRefreshListener from initView; the flag is cleared only by a successful reply, so a
            // failed reload is tried again on the next resume.
            refreshDelegate.beginRefresh();
        }
    }

    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            bizLoadOrderData(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            bizLoadOrderData(false);
            return false;
        }
    };

    private ConsumeOrderAdapter.OnEventEmitListener mEventEmitListener = new ConsumeOrderAdapter.OnEventEmitListener() {
        @Override
        public void clickPayOrder(ConsumeOrderEntity consumeOrderEntity) {
            gotoPayOrder(consumeOrderEntity);
        }

        @Override
        public void onItemClick(ConsumeOrderEntity consumeOrderEntity) {
            gotoOrderDetail(consumeOrderEntity);
        }
    };

    /**
     * 没登录时只结束刷新动画，空列表提示暂无数据
     */
    private void bizLoadOrderData(final boolean clean) {
        if (!accountService.isLogined()) {
            refreshDelegate.refreshOrLoadmoreComplete();
            mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
            return;
        }
        // clean is true for the first display and pull-to-refresh, false for load-more from
        // onLoadMoreBegin.
        Page page = clean ? pageController.moveToFirstPage() : pageController.moveToNextPage();
        // Binding to DESTROY drops the reply once the fragment is destroyed. The extracter turns
        // each list response into its item list using pageController. doFinally stops the refresh
        // or load-more animation on success, on error, on a filtered-out page or on disposal
        // alike.
        getOrderListByStatus(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(PageResponseExtracter.to(pageController))
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<List<ConsumeOrderEntity>>() {
                    @Override
                    public void onNext(List<ConsumeOrderEntity> orderEntities) {
                        super.onNext(orderEntities);
                        // Clearing the flag here and not on error keeps a pending reload alive
                        // until one succeeds.
                        isNeedRequestData = false;
                        // Success and error both set the no-data state on the empty container
                        // wrapped around the list.
                        mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
                        // A refresh (clean) replaces the rows and a load-more appends to them.
                        displayOrderList(orderEntities, !clean);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
                        showToast(msg);
                    }
                });
    }

    /**
     * 超出总页数的页不再请求，流直接结束
     */
    private Observable<BaseListResponse<ConsumeOrderEntity>> getOrderListByStatus(final Page currentPage) {
        // Wrapping the page in Observable.just and filtering it makes the call lazy: when
        // checkPageOverLimit returns false, flatMap never runs, no request is made and the stream
        // completes without onNext.
        return Observable.just(currentPage)
                .filter(page -> PageController.checkPageOverLimit(page))
                .flatMap(page -> orderServer.roomConsumeOrder("v3", mOrderStatus, page.getPageNow(), page.getPageSize()))
                .compose(new NetworkRequestTransformer<>());
    }

    private void displayOrderList(List<ConsumeOrderEntity> orderList, boolean isAppend) {
        // A null list leaves the current rows as they are and skips the adapter notification.
        if (orderList == null) {
            return;
        }
        // Example: a refresh returning 10 orders after 25 were shown leaves 10 rows; a load-more
        // returning 10 leaves 35.
        if (!isAppend) {
            mOrderDataList.clear();
        }
        mOrderDataList.addAll(orderList);
        mOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 付款成功后付款页打开支付成功页（列表类型），关掉它就回到这里
     */
    private void gotoPayOrder(ConsumeOrderEntity order) {
        // Built from the order number and its total price, with the price filling both amount
        // arguments.
        PayOrderEntity payOrderEntity = new PayOrderEntity(order.getOrderNo(), order.getTotalPrice(), order.getTotalPrice(), 0);
        Intent intent = PayActivity.createRoomConsumeOrderIntent(mContext, payOrderEntity, PayActivity.IntentEntity.createConsumeOrderList());
        startActivity(intent);
    }

    private void gotoOrderDetail(ConsumeOrderEntity order) {
        Intent intent = new Intent(mContext, RoomConsumeOrderDetailActivity.class);
        intent.putExtra(RoomConsumeOrderDetailActivity.EXTRA_STRING_ORDER_NO, order.getOrderNo());
        startActivity(intent);
    }

    /**
     * Dagger component built in initData; AppComponent must expose AccountService and OrderServer
     * for the two injected fields.
     */
    @FragmentScope
    @Component(dependencies = AppComponent.class)
    interface RoomConsumeOrderComponent {
        void inject(RoomConsumeOrderFragment fragment);
    }
}
