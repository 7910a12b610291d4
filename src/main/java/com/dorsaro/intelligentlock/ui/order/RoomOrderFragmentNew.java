/*
 * Shows one page of the user's room orders for the single status fixed in its arguments, with
 * pull-to-refresh and load-more paging. A refresh or load-more request flows through
 * bizLoadOrderData, then through getOrderListByStatus to the order server, and the result comes
 * back into displayOrderList. Row actions from the adapter lead to cancel, refund, delete, pay,
 * choose-room and detail flows. Each server call that changes an order reloads the first page when
 * it succeeds. Unless the status is completed, an EventHandler receives order, room and login
 * events and only sets isNeedRequestData. The next onResume then starts a refresh, so the list is
 * brought up to date when the user comes back rather than while the page is hidden.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.paging.Page;
import com.dorsaro.base.paging.PageController;
import com.dorsaro.base.paging.PageResponseExtracter;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.OrderEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.event.OrderCreatedEvent;
import com.dorsaro.intelligentlock.model.event.OrderPayEvent;
import com.dorsaro.intelligentlock.model.event.SelectedRoomEvent;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.MultiStateOrderAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * New instances are created through the create*Instance factories, which put the status into the
 * arguments that initData reads.
 */
public class RoomOrderFragmentNew extends ExplandBaseFragment {

    private static final String ARGS_ORDER_STATUS = "args_int_order_state";
    /**
     * Request code for the pay screen started by bizPayOrder.
     */
    private static final int REQUEST_CODE_PAY_ORDER = 5;

    @Inject
    AccountService accountService;
    @Inject
    OrderServer orderServer;

    /**
     * One of the four ORDER_STATUS values, sent to the server as the filter. It also decides which
     * events change isNeedRequestData.
     */
    @OrderStatus
    private int mOrderStatus;
    private RecyclerView.Adapter mOrderAdapter;
    private List<OrderEntity> mOrderDataList;
    private MutilStateViewController mMutilStateViewController;
    /**
     * Tracks the current page. bizLoadOrderData moves it back to the first page or on to the next
     * one before each request.
     */
    private PageController pageController;
    private RecyclerView recentOrderRV;
    private BridgeRefreshLayout bridgeRefreshLayout;
    private RefreshDelegate refreshDelegate;
    /**
     * Number of the order most recently created while this is the unpaid tab.
     * onReceivedOrderPayEvent compares it with paid orders.
     */
    private String mNewOrderNo;
    /**
     * 在新建订单后将会请求待支付数据
     */
    private boolean isNeedRequestData = true;

    /**
     * order page status
     */
    @IntDef({ORDER_STATUS_ALL, ORDER_STATUS_NO_PAY, ORDER_STATUS_HAS_PAID, ORDER_STATUS_COMPLETED})
    @interface OrderStatus {

    }

    public static final int ORDER_STATUS_ALL = 0;
    public static final int ORDER_STATUS_NO_PAY = 1;
    public static final int ORDER_STATUS_HAS_PAID = 2;
    public static final int ORDER_STATUS_COMPLETED = 3;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills accountService and orderServer through the OrderComponent declared at the bottom.
        // It must run before any bizLoadOrderData call, since that method uses both.
        DaggerRoomOrderFragmentNew_OrderComponent.builder()
                .appComponent(getApplicationComponent())
                .build().inject(this);
        // If the argument is missing, getInt returns 0, which is ORDER_STATUS_ALL.
        mOrderStatus = getArguments().getInt(ARGS_ORDER_STATUS);
        pageController = new PageController();
        mOrderDataList = new ArrayList<>();
        // Completed tabs get no EventHandler, so none of the onReceived methods ever run for them
        // and mEventHandler stays null.
        if (mOrderStatus != ORDER_STATUS_COMPLETED) {
            mEventHandler = new EventHandler();
            mEventHandler.initialize();
        }
    }


    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        bridgeRefreshLayout = (BridgeRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        refreshDelegate.setListener(mRefreshListener);

        mMutilStateViewController = MutilStateViewControllerFactory.createDefault(mContext);
        mOrderAdapter = new MultiStateOrderAdapter(mContext, mOrderDataList, mOrderActionListener);
        // The order adapter is wrapped so the multi-state container can take over when the list is
        // empty. From here on, mOrderAdapter is that wrapper, and notifications go through it.
        mOrderAdapter = RecyclerViewHelper.wrapperEmptyView(mMutilStateViewController.getContainer(), mOrderAdapter);

        recentOrderRV = (RecyclerView) rootView.findViewById(R.id.recent_order_recycler_view);
        RecyclerViewHelper.initLinearDefault(recentOrderRV, mOrderAdapter);
        // The base initView runs only after the refresh layout, listener and adapter are ready.
        super.initView(rootView, savedInstanceState);
    }


    @Override
    protected void onFirstVisible(View rootView, Bundle savedInstanceState) {
        super.onFirstVisible(rootView, savedInstanceState);
        bizLoadOrderData(true);
    }

    /**
     * A pull-down reloads from the first page, and a pull-up appends the next page.
     */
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
    private MultiStateOrderAdapter.OrderActionListener mOrderActionListener = new MultiStateOrderAdapter.OrderActionListener() {
        @Override
        public void onItemClick(OrderEntity order) {
            gotoOrderDetailPage(order.getOrderNo());
        }

        @Override
        public void clickChooseRoom(OrderEntity order) {
            gotoChooseRoomPage(order);
        }

        @Override
        public void clickPayOrder(OrderEntity order) {
            bizPayOrder(order);
        }

        @Override
        public void clickCancelOrder(OrderEntity order) {
            showConfirmCancelOrderView(order);
        }

        @Override
        public void clickRefundOrder(OrderEntity order) {
            bizFilterRefundOrder(order);
        }


        @Override
        public void clickDeleteOrder(OrderEntity order) {
            showConfirmDeleteOrderView(order);
        }

        @Override
        public void clickBuyAgain(OrderEntity order) {
            gotoBuyAgain(order);
        }

        @Override
        public void clickEvaluationOrder(OrderEntity order) {
            gotoEvaluateOrder(order);
        }
    };

    /**
     * A null list leaves the current rows as they are. With isAppend false, the new rows replace
     * the old ones; otherwise they are added to the end. For example, 10 shown rows plus a 10-row
     * next page gives 20.
     */
    private void displayOrderList(List<OrderEntity> orderList, boolean isAppend) {
        if (orderList == null) {
            return;
        }
        if (!isAppend) {
            mOrderDataList.clear();
        }
        mOrderDataList.addAll(orderList);
        mOrderAdapter.notifyDataSetChanged();
    }

    private void showConfirmCancelOrderView(final OrderEntity order) {
        DialogFactory.createConfirmDialog(getContext(), getString(R.string.cancel_order_confirm), new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                bizCancelOrder(order);
            }
        }).show();
    }

    /**
     * Used only for orders that already have a room chosen, so the user confirms before the refund
     * request is sent.
     */
    private void showConfirmRefundOrderView(final OrderEntity order) {
        DialogFactory.createConfirmDialog(getContext(), getString(R.string.msg_confirm_refund_order_after_choose_room), new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                bizRefundOrder(order);
            }
        }).show();
    }

    /**
     * show the refund order operation result and inform user
     *
     * @param note message which should be showed for user
     */
    private void showRefundOrderOprationSuccessView(String note) {
        DialogFactory.createSimpleNoteDialog(getContext(), note).show();
    }

    private void showConfirmDeleteOrderView(final OrderEntity order) {
        DialogFactory.createConfirmDialog(getContext(), getString(R.string.msg_confirm_delete_order_note), new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                bizDeleteOrder(order);
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isNeedRequestData starts true, so the first resume refreshes. After a successful load it
        // stays false until one of the event methods sets it again.
        if (isNeedRequestData) {
            refreshDelegate.beginRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the completed tab, which never created a handler.
        if (mEventHandler != null) {
            mEventHandler.clear();
            mEventHandler = null;
        }
        super.onDestroy();
    }


    /**
     * With no login, this only ends the refresh or load-more spinner, keeps the current rows and
     * lets an empty list say it has no data.
     * clean resets paging to the first page, and otherwise paging moves on one page before the
     * request.
     */
    private void bizLoadOrderData(final boolean clean) {
        if (!accountService.isLogined()) {
            refreshDelegate.refreshOrLoadmoreComplete();
            mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
            return;
        }
        // For example, after first page then next page, the request is for the second page. A
        // pull-down afterwards resets it to the first.
        Page page = null;
        if (clean) {
            page = pageController.moveToFirstPage();
        } else {
            page = pageController.moveToNextPage();
        }

        getOrderListByStatus(page, mOrderStatus)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(PageResponseExtracter.to(pageController))
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<List<OrderEntity>>() {

                    @Override
                    public void onNext(List<OrderEntity> orderEntities) {
                        super.onNext(orderEntities);
                        // A successful load clears the pending-refresh flag, so the next onResume
                        // does not fetch again unless an event sets it.
                        isNeedRequestData = false;
                        mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
                        // clean true means first page, so the rows are replaced; false means a
                        // later page, so they are appended.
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


    private void gotoOrderDetailPage(String orderNo) {
        OrderDetailActivity.start(getContext(), orderNo);
    }

    /**
     * Returns without navigating if the order has no room types or the first one is null. Only the
     * first room type is used, and its number becomes the room count.
     */
    private void gotoChooseRoomPage(OrderEntity order) {
        if (CollectionUtil.isEmpty(order.getOrdersRoomTypeList())) {
            return;
        }
        if (order.getOrdersRoomTypeList().get(0) == null) {
            return;
        }

        int roomCount = order.getOrdersRoomTypeList().get(0).getNumber();
        ChooseRoomActivity.IntentEntity intentEntity = ChooseRoomActivity.IntentEntity.fromOrderList(
                order.getOrdersRoomTypeList().get(0).getRoomTypeId(),
                order.getOrderNo(),
                order.getHotelCode(),
                roomCount);
        Bundle bundle = new Bundle();
        // ChooseRoomActivity is handed its IntentEntity under the "_intent_entity" key.
        bundle.putSerializable("_intent_entity", intentEntity);
        JumpHelper.jump(mContext, ChooseRoomActivity.class, bundle);
    }

    private void gotoBuyAgain(OrderEntity order) {
        HotelDetailActivity.start(getContext(), order.getHotelCode());
    }

    /**
     * Shows the function-closed message and does nothing else.
     */
    private void gotoEvaluateOrder(OrderEntity order) {
        showToast(getString(R.string.function_close));
    }

    private void bizCancelOrder(final OrderEntity order) {
        // The "v3" string is passed as the first argument, as in every other OrderServer call
        // here.
        orderServer.cancelOrder("v3", order.getOrderNo())
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // On success, the list reloads from the first page so the order's new
                        // state appears.
                        bizLoadOrderData(true);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Orders with a room chosen go through the confirm dialog first. Orders without one are
     * refunded at once.
     */
    private void bizFilterRefundOrder(final OrderEntity order) {
        if (order.hasChooseRoom()) {
            showConfirmRefundOrderView(order);
        } else {
            bizRefundOrder(order);
        }
    }

    /**
     * refund order action
     */
    private void bizRefundOrder(final OrderEntity order) {
        orderServer.refundOrder("v3", order.getOrderNo())
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getContext()) {

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // 如果订单已选房,需要进行退款申请,否则直接退款成功
                        String msg = getString(order.hasChooseRoom() ? R.string.msg_order_refunding : R.string.msg_order_refund_success);
                        showRefundOrderOprationSuccessView(msg);
                        bizLoadOrderData(true);
                    }
                });
    }

    private void bizDeleteOrder(final OrderEntity order) {
        orderServer.deleteOrder("v3", order.getOrderNo())
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getContext()) {

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Reloads the first page after a delete so the removed order drops out of
                        // the list.
                        bizLoadOrderData(true);
                    }
                });
    }

    private void bizPayOrder(OrderEntity order) {
        PayOrderEntity payOrderEntity = new PayOrderEntity(order.getOrderNo(), order.getTotalPrice(), order.getPayPrice(), order.getDiscountPrice());
        // The pay result needs the order's number, first room type and hotel (to view it or choose its room).
        OrderEntity.OrdersRoomTypeListEntity roomType = order.getOrdersRoomTypeList().get(0);
        PayActivity.IntentEntity intentEntity = new PayActivity.IntentEntity(order.getOrderNo(), roomType.getRoomTypeId(),
                order.getHotelCode(), roomType.getNumber(), PayActivity.IntentEntity.INTENT_FROM_ORDER_LIST);
        Intent intent = PayActivity.createRoomOrderIntent(mContext, payOrderEntity, intentEntity);
        startActivityForResult(intent, REQUEST_CODE_PAY_ORDER);
    }

    /**
     * All and paid tabs always mark a refresh. Completed tabs never reach this method, since they
     * have no handler.
     */
    void onReceivedOrderPayEvent(String orderNo) {
        switch (mOrderStatus) {
            case ORDER_STATUS_ALL:
                isNeedRequestData = true;
                break;
            case ORDER_STATUS_NO_PAY:
                // 此处需要注意——如果正在下单过程中,需要避免获取该订单
                if (isNeedRequestData && orderNo.equals(mNewOrderNo)) {
                    isNeedRequestData = false;
                }
                // 在待支付列表中查找该订单,如果有,重新请求列表
                for (OrderEntity item : mOrderDataList) {
                    if (item.getOrderNo().equals(orderNo)) {
                        isNeedRequestData = true;
                        break;
                    }
                }
                break;
            case ORDER_STATUS_HAS_PAID:
                isNeedRequestData = true;
                break;
        }
    }

    /**
     * Only the all and unpaid tabs can show a new unpaid order, so the paid tab keeps its flag
     * unchanged.
     */
    void onReceivedCreateNewOrderEvent(String orderNo) {
        switch (mOrderStatus) {
            case ORDER_STATUS_ALL:
                isNeedRequestData = true;
                break;
            case ORDER_STATUS_NO_PAY:
                isNeedRequestData = true;
                mNewOrderNo = orderNo;
                break;
        }
    }

    /**
     * Any login change marks a refresh, whatever the status. The next load either fetches the new
     * user's orders or shows the empty state.
     */
    void onReceivedLoginStateChangeEvent(boolean isLogined) {
        isNeedRequestData = true;
    }

    /**
     * Choosing a room affects only the all and paid lists.
     */
    void onReceivedChooseRoomEvent(String orderNo) {
        if (mOrderStatus == ORDER_STATUS_ALL || mOrderStatus == ORDER_STATUS_HAS_PAID) {
            isNeedRequestData = true;
        }
    }

    public class EventHandler extends BaseEventHandler {
        @Subscribe
        public void onOrderPayEvent(OrderPayEvent event) {
            RoomOrderFragmentNew.this.onReceivedOrderPayEvent(event.getOrderNo());
        }

        @Subscribe
        public void onOrderCreateEvent(OrderCreatedEvent event) {
            RoomOrderFragmentNew.this.onReceivedCreateNewOrderEvent(event.getOrderNo());
        }

        @Subscribe
        public void onChooseRoomEvent(SelectedRoomEvent event) {
            RoomOrderFragmentNew.this.onReceivedChooseRoomEvent(event.getOrderNo());
        }

        @Subscribe
        public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
            RoomOrderFragmentNew.this.onReceivedLoginStateChangeEvent(event.isLogin());
        }
    }

    private EventHandler mEventHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.order_fragment_room_order;
    }

    /**
     * Emits nothing and completes if the page fails checkPageOverLimit, so no request is made.
     * Otherwise it requests the orders for this status, page number and page size.
     */
    private Observable<BaseListResponse<OrderEntity>> getOrderListByStatus(final Page currentPage, @OrderStatus int orderStatus) {
        return Observable.just(currentPage)
                .filter(page -> PageController.checkPageOverLimit(page))
                .flatMap(page -> orderServer.myOrder("v3", orderStatus, page.getPageNow(), page.getPageSize()))
                .compose(new NetworkRequestTransformer<>());
    }

    /**
     * Private so every instance is made through a factory carrying a valid status.
     */
    private static RoomOrderFragmentNew newInstance(@OrderStatus int orderStatus) {
        Bundle args = new Bundle();
        args.putInt(ARGS_ORDER_STATUS, orderStatus);

        RoomOrderFragmentNew fragment = new RoomOrderFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    public static RoomOrderFragmentNew createNoPayInstance() {
        return newInstance(ORDER_STATUS_NO_PAY);
    }

    public static RoomOrderFragmentNew createHasPaidInstance() {
        return newInstance(ORDER_STATUS_HAS_PAID);
    }

    public static RoomOrderFragmentNew createCompletedInstance() {
        return newInstance(ORDER_STATUS_COMPLETED);
    }

    public static RoomOrderFragmentNew createAllStateInstance(){
        return newInstance(ORDER_STATUS_ALL);
    }

    @FragmentScope
    @Component(dependencies = {AppComponent.class}, modules = UIHelperModule.class)
    interface OrderComponent {
        void inject(RoomOrderFragmentNew fragment);
    }
}
