/*
 * Shows one hotel order, loaded by the order number passed in the launching intent, and lets the
 * user pay, choose rooms, add or remove roomers and change room counts. initData injects
 * dependencies, registers the event handler and reads the order number; initView builds the top
 * bar, attaches the room adapter to a shared list and starts the first load. Each successful load
 * replaces mOrderEntity, goes through convertData to refill the shared list, and ends in
 * displayOrderStateUI, which sets texts and visibility by order status. Edits go to OrderServer
 * and reload the order on success. Activity results and bus events only raise isNeedRequestData,
 * and onResume reloads when that flag is set.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.OrderDetailEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.bean.HotelBean;
import com.dorsaro.intelligentlock.model.event.OrderPayEvent;
import com.dorsaro.intelligentlock.model.event.OrderSmsPushEvent;
import com.dorsaro.intelligentlock.model.event.RoomerCheckingInChangeEvent;
import com.dorsaro.intelligentlock.model.event.SelectedRoomEvent;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.model.request.UpdateOrderEntity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.OrderRoomAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.ui.hotel.HotelMapActivity;
import com.dorsaro.intelligentlock.ui.order.process.AddRoomerFromFriendActivity;
import com.dorsaro.intelligentlock.ui.order.process.CheckingInSettleActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.dorsaro.intelligentlock.widget.NestedScrollFrameLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Routed under "/order/detail"; the order number arrives under EXTRA_ORDER_NO_STRING both through
 * the route and through start().
 */
@Route(path = "/order/detail")
public class OrderDetailActivity extends ExplandBaseActivity {
    private static final String TAG = "OrderDetailActivity";
    /**
     * 订单
     */
    public static final String EXTRA_ORDER_NO_STRING = "extra_order_no";
    /**
     * onActivityResult checks these request codes and, on RESULT_OK, marks the order for a reload.
     * In this class only the add-roomer jump passes one of them (0X103).
     */
    public static final int REQUEST_CODE_PAY_ORDER = 0X101;
    public static final int REQUEST_CODE_SELECT_ROOM = 0X102;
    public static final int REQUEST_CODE_ADD_MEMBER = 0X103;

    /**
     * Bottom pay layout, visible only for status 1 (awaiting payment).
     */
    @BindView(R.id.pay_order_layout)
    View calOrderLayout;
    /**
     * Shown only for status 4 (refunding) and 5 (refunded).
     */
    @BindView(R.id.rl_refund_money)
    View rlRefundMoney;//退款
    @BindView(R.id.no_pay_layout)
    View noPayLayout;//非支付状态布局
    @BindView(R.id.root_view)
    NestedScrollFrameLayout nestedScrollFrameLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.hotel_name_tv)
    TextView hotelNameTv;
    @BindView(R.id.order_state_hint_tv)
    TextView orderStateHintTv;
    /**
     * Set to GONE in initView and again on every displayOrderStateUI call, so it never appears,
     * even though its text is still updated.
     */
    @Deprecated
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.order_total_money_tv)
    TextView orderTotalMoneyTv;
    @BindView(R.id.actual_money_tv)
    TextView actualMoneyTv;
    @BindView(R.id.order_no_tv)
    TextView orderNumberTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.order_contact_name_tv)
    TextView orderContactNameTv;
    @BindView(R.id.order_contact_phone_tv)
    TextView orderContactPhontTv;
    @BindView(R.id.order_message_layout)
    View orderMessageLayout;//订单信息布局
    @BindView(R.id.rv_rooms)
    RecyclerView roomRecyclerView;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    OrderServer orderServer;
    @Inject
    JsonService jsonService;
    @Inject
    AccountService accountService;
    /**
     * Identifies the order for every server call here, and is the value SelectedRoomEvent is
     * compared against, so that filter works before the first load finishes.
     */
    @Autowired(name = EXTRA_ORDER_NO_STRING, required = true)
    String mOrderNo;
    /**
     * The three top-bar items are created and assigned inside the builder chain in initView.
     * displayOrderStateUI toggles the consume and roomer-list items, while the hotel-map item
     * keeps its initial visibility.
     */
    private ImageView mConsumerOrderMenuItem;
    private ImageView mRoomerListMenuItem;
    private ImageView mHotelMapMenuItem;
    /**
     * Null until the first successful response, so the goto methods and event handlers that read
     * it check for null first.
     */
    private OrderDetailEntity mOrderEntity;
    private OrderRoomAdapter mRoomAdapter;
    /**
     * The adapter holds this exact instance. convertData clears and refills it, and
     * onRoomsCountChange edits its entries in place; replacing the reference would leave the
     * adapter showing stale rows.
     */
    private List<OrderDetailEntity.OrdersRoomsEntity> mOrderRoomEntityWrapperList;
    private EventHandler mEventHandler;
    /**
     * Set when a result or event means the shown order is stale. onResume consumes it, and
     * requestOrderData's doFinally clears it once a load ends.
     */
    private boolean isNeedRequestData = false;

    /**
     * Launches the screen with an explicit intent, an alternative to the "/order/detail" route;
     * both carry the order number under the same key.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO_STRING, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The Dagger component generated from OrderDetailComponent fills the @Inject fields, with
        // AppComponent and the UI module as its sources. It runs before super.initData and before
        // any later use of those fields.
        DaggerOrderDetailActivity_OrderDetailComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        // Registers the bus subscriber for the whole life of the activity; onDestroy clears it.
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
        getIntentData();
        // The list is created here, empty, and handed to OrderRoomAdapter in initView. It stays
        // empty until the first response arrives.
        mOrderRoomEntityWrapperList = new ArrayList<>();
    }

    private void getIntentData() {
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_STRING);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakMode(ResHelper.getColor(this, R.color.gray_1D));
        topBarUIDelegate.bind(this);
        // Chained setup. Each addMenu call also stores the created ImageView in its field, so
        // displayOrderStateUI can show or hide it later.
        topBarUIDelegate.setColorMode(2)
                .setTitle(getString(R.string.order_detail))
                .setBackgroundColor(ResHelper.getColor(this, R.color.gray_1D))
                .addMenu(mConsumerOrderMenuItem = createRoomConsumeMenuItem())
                .addMenu(mHotelMapMenuItem = createHotelMapMenuItem())
                .addMenu(mRoomerListMenuItem = createRoomerListMenuItem())
                .hideUnderLine();
        mRoomAdapter = new OrderRoomAdapter(mContext, R.layout.item_order_room, mOrderRoomEntityWrapperList);
        mRoomAdapter.setViewEventEnmitListener(mViewEventEnmitListener);
        RecyclerViewHelper.initLinearDefault(roomRecyclerView, mRoomAdapter);
        // Lets the room list scroll as part of the enclosing NestedScrollView instead of scrolling
        // on its own.
        roomRecyclerView.setNestedScrollingEnabled(false);
        commentTv.setVisibility(View.GONE);
        // First load; the whole screen is filled from its response.
        requestOrderData();
    }

    /**
     * Pin icon in the top bar that opens the hotel map.
     */
    private ImageView createHotelMapMenuItem() {
        return TopBarMenuHelper.createDefaultImageMenuItem(this, R.drawable.ic_location_white, view -> {
            gotoHotelMapPage();
        });
    }

    /**
     * List icon that opens the room consumption detail. displayOrderStateUI shows it only for a
     * completed order that has a consumer order number.
     */
    private ImageView createRoomConsumeMenuItem() {
        return TopBarMenuHelper.createDefaultImageMenuItem(this, R.drawable.ic_list_page_white, view -> {
            gotoRoomConsumeOrderDetail();
        });
    }

    /**
     * Menu icon that opens the roomer list, shown for paid, refunding, refunded and completed
     * orders.
     */
    private ImageView createRoomerListMenuItem() {
        return TopBarMenuHelper.createDefaultImageMenuItem(this, R.drawable.ic_menu_white, view -> {
            gotoCheckingInMemberList();
        });
    }

    @Deprecated
    enum TopBarColor {
        WHITE,
        TRANSARENT,
    }


    /**
     * Needs a non-null mOrderEntity. Its only caller is convertData, right after a response has
     * been stored. Each status sets the state text, the hint and four visibility flags, and every
     * branch assigns every flag before use. Any unlisted status falls to the error text with every
     * optional part hidden.
     */
    private void displayOrderStateUI() {

        String orderStateText;
        boolean isShowRoomerListMenu;
        boolean isShowRoomConsumeMenu;
        boolean isShowBottomPayLayout;
        boolean isShowRefundMoneyLayout;
        String orderStateHintText;

        switch (mOrderEntity.getOrderStatus()) {
            case 1://待付款
                orderStateText = "待付款";
                isShowRoomerListMenu = false;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = true;
                isShowRefundMoneyLayout = false;
                // The expiration time is shown as hours and minutes only. For example, an
                // expiration at 14:30 on any day reads as 14:30 in the hint.
                orderStateHintText = String.format("未能再%1$s前付款，订单将取消哦~", TimeUtils.milliseconds2String(mOrderEntity.getExpirationTime(), "HH:mm"));
                break;
            case 2://已支付
                orderStateText = "已支付";
                isShowRoomerListMenu = true;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = false;
                orderStateHintText = "可以选择心意的房间啦～";
                break;
            case 3://订单已取消
                orderStateText = "已取消";
                isShowRoomerListMenu = false;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = false;
                orderStateHintText = "您已经悄悄取消订单啦~";
                break;
            case 4://退款中
                orderStateText = "退款中";
                isShowRoomerListMenu = true;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = true;
                orderStateHintText = "订单退款中~";
                break;
            case 5://已退款
                orderStateText = "已退款";
                isShowRoomerListMenu = true;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = true;
                orderStateHintText = "订单已经退款啦~";
                break;
            case 6://已完成
                orderStateText = "已完成";
                orderStateHintText = "订单已经完成啦~";
                isShowRoomerListMenu = true;
                // For status 6 the consume menu depends on the data: it is visible only when
                // getConsumerOrderNo() is neither null nor empty.
                if (mOrderEntity != null && !android.text.TextUtils.isEmpty(mOrderEntity.getConsumerOrderNo())) {
                    isShowRoomConsumeMenu = true;
                } else {
                    isShowRoomConsumeMenu = false;
                }
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = false;
                break;
            default://数据错误
                orderStateText = "订单异常";
                isShowRoomerListMenu = false;
                isShowRoomConsumeMenu = false;
                isShowBottomPayLayout = false;
                isShowRefundMoneyLayout = false;
                orderStateHintText = "订单数据异常~";
                break;
        }

        /**
         * 刷新记录标题栏
         */
        mRoomerListMenuItem.setVisibility(isShowRoomerListMenu ? View.VISIBLE : View.GONE);
        // The hotel-map item is left untouched here, so it stays visible whatever the status.
        mConsumerOrderMenuItem.setVisibility(isShowRoomConsumeMenu ? View.VISIBLE : View.GONE);

        orderStateTv.setText(orderStateText);
        hotelNameTv.setText(mOrderEntity.getHotelName());
        orderStateHintTv.setText(orderStateHintText);

        /**
         * 隐藏评价入口
         */
        commentTv.setVisibility(View.GONE);
        commentTv.setText(mOrderEntity.getIsComment() == 1 ? "已评价" : "订单评价");

        // The pay price is formatted once and put into all three money views. The refund line
        // below formats the same pay price again, so the refund amount shown always equals what
        // was paid.
        String tempMoneyStr = getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(mOrderEntity.getPayPrice()));
        totalMoneyTv.setText(tempMoneyStr);
        orderTotalMoneyTv.setText(tempMoneyStr);
        actualMoneyTv.setText(tempMoneyStr);
        orderNumberTv.setText(mOrderEntity.getOrderNo());
        orderTimeTv.setText(TimeUtils.milliseconds2String(mOrderEntity.getOrderTime(), "yyyy-MM-dd HH:mm"));
        orderContactNameTv.setText(mOrderEntity.getNickName());
        orderContactPhontTv.setText(mOrderEntity.getMobile());

        /**
         * 底部支付布局
         */
        calOrderLayout.setVisibility(isShowBottomPayLayout ? View.VISIBLE : View.GONE);
        /**
         * 订单信息布局
         */
        orderMessageLayout.setVisibility(View.VISIBLE);
        /**
         * 非支付布局
         */
        noPayLayout.setVisibility(View.VISIBLE);
        /**
         * 退款布局
         */
        rlRefundMoney.setVisibility(isShowRefundMoneyLayout ? View.VISIBLE : View.GONE);
        tvRefundMoney.setText(getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(mOrderEntity.getPayPrice())));
    }


    /**
     * Bound only to the invoice row, the pay button and the goods-cost row. The pay button lives
     * in calOrderLayout, which is visible only while the order awaits payment.
     */
    @OnClick({R.id.goto_invoice_layout,R.id.pay_order_btn,R.id.room_goods_cost_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_tv:
                gotoComment();
                break;
            case R.id.room_goods_cost_layout://商品清单页面
                gotoRoomConsumeOrderDetail();
                break;
            case R.id.pay_order_btn://支付按钮

                gotoPayOrder();
                break;
            case R.id.goto_invoice_layout:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
        }
    }

    /**
     * Removes one roomer by phone number; the phone is sent as its decimal string. On success, if
     * that phone equals the signed-in user's mobile, a SelfRoomStateChangeEvent for the room is
     * emitted first, and then the order is reloaded. On failure the server message is toasted and
     * nothing reloads.
     */
    public void bizDeleteRoomer(String orderNumber, final String roomNumb, int roomTypeId, final long phone, final int roomTypePosition, int roomPosition, final int roomerPosition) {
        orderServer.removeRoomer("v3", orderNumber, roomNumb, roomTypeId, String.valueOf(phone))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse mBlockTicket) {
                        super.onNext(mBlockTicket);
                        if (String.valueOf(phone).equals(accountService.getUserMobile())) {
                            /**
                             * 如果是自己，就退出这个房间
                             */
                            mEventHandler.notifyMyRoomListChange(roomNumb);
                        }
                        requestOrderData();
                    }
                });
    }

    /**
     * Fetches the order and, through convertData, redraws everything. The request is bound to
     * DESTROY, so a response that arrives after destroy is dropped. doFinally clears
     * isNeedRequestData whether the load succeeded or failed, so a failed reload is not retried on
     * the next onResume.
     */
    public void requestOrderData() {
        orderServer.orderDetail("v3", mOrderNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> isNeedRequestData = false)
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<OrderDetailEntity>>(this) {
                    @Override
                    public void onNext(@NonNull BaseObjectResponse<OrderDetailEntity> responseEntity) {
                        super.onNext(responseEntity);
                        // Replaces the whole entity. Later position lookups in the remove-roomer
                        // dialog read from this new object.
                        mOrderEntity = responseEntity.getData();
                        convertData();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Prepares the response for the adapter. A room gets a trailing add-roomer placeholder only
     * when the order is paid (2), the room status is -1, its roomer list exists and has fewer
     * entries than getLimitPeople(). For example, with limit 2 and one roomer, 1 < 2, so a
     * placeholder is appended and the list holds 2 entries; with two roomers no placeholder is
     * added.
     */
    private void convertData() {
        for (OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity : mOrderEntity.getOrdersRooms()) {
            for (OrderDetailEntity.OrdersRoomsEntity.RoomEntity roomEntity : ordersRoomsEntity.getRoom()) {
                // 已支付且未入住、还有空位的房间追加一个“添加房客”按钮项
                boolean isShowAddBtnRoomUI = mOrderEntity.getOrderStatus() == 2 && roomEntity.getRoomStatus() == -1
                        && roomEntity.getDistributeList() != null && roomEntity.getDistributeList().size() < roomEntity.getLimitPeople();
                if (isShowAddBtnRoomUI) {
                    OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity addRoomer = OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity.createAddBtnData();
                    roomEntity.getDistributeList().add(addRoomer);
                }
            }
        }
        // Refills the adapter's list in place with the same OrdersRoomsEntity objects, so list
        // positions match indexes into mOrderEntity.getOrdersRooms().
        mOrderRoomEntityWrapperList.clear();
        mOrderRoomEntityWrapperList.addAll(mOrderEntity.getOrdersRooms());
        // The status is set before notifyDataSetChanged, so rows bind with the status of the order
        // just loaded.
        mRoomAdapter.setOrderState(mOrderEntity.getOrderStatus());
        mRoomAdapter.notifyDataSetChanged();
        displayOrderStateUI();
    }

    /**
     * Receives row actions from OrderRoomAdapter. Each action either opens another screen or calls
     * the server and reloads the order on success.
     */
    private OrderRoomAdapter.ViewEventEnmitListener mViewEventEnmitListener = new OrderRoomAdapter.ViewEventEnmitListener() {

        @Override
        public void onGotoSettleRoomer(int position, final View view, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity) {
            gotoSettleRoomer(mOrderNo, ordersRoomsEntity.getRoomTypeId());
        }

        @Override
        public void onGotoSelectRoomCLick(int position, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity) {
            // Opens room selection without a request code. This screen learns about a new
            // selection through onSelectedRoomEvent, which marks a reload for this order.
            ChooseRoomActivity.IntentEntity intentEntity =
                    new ChooseRoomActivity.IntentEntity(ordersRoomsEntity.getRoomTypeId(), mOrderEntity.getOrderNo(), mOrderEntity.getHotelNo(), ordersRoomsEntity.getRoomNum(), mOrderEntity.getOrderNo(), ChooseRoomActivity.IntentEntity.INTENT_FROM_ORDER);
            Bundle extras = new Bundle();
            extras.putSerializable("_intent_entity", intentEntity);
            JumpHelper.jump(OrderDetailActivity.this, ChooseRoomActivity.class, extras);
        }

        @Override
        public void onAddRoomerClick(int position, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity, OrderDetailEntity.OrdersRoomsEntity.RoomEntity roomEntity) {
            // Rebuilds the current roomers in the form the add-roomer screen takes. Placeholders
            // appended by convertData are skipped, and phones are converted to strings.
            List<CheckingInEntity.DistributeListEntity> roomers = new ArrayList<>();
            for (OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity distributeListEntity : roomEntity.getDistributeList()) {
                if (distributeListEntity.isAddBtn) {
                    continue;
                }
                CheckingInEntity.DistributeListEntity distributeListEntity1 = new CheckingInEntity.DistributeListEntity();
                distributeListEntity1.nickName = distributeListEntity.getNickName();
                distributeListEntity1.phone = String.valueOf(distributeListEntity.getPhone());
                distributeListEntity1.headerImg = distributeListEntity.getHeaderImg();
                distributeListEntity1.memberCheckInTime = distributeListEntity.getCheckInTime();
                roomers.add(distributeListEntity1);
            }
            String jsonRoomers = jsonService.object2Json(roomers);

            Bundle extras = new Bundle();
            extras.putString("_json_has_checking_in_roomer", jsonRoomers);
            // The room's people limit goes along with the roomers it already has.
            extras.putInt("_max_roomer", roomEntity.getLimitPeople());
            extras.putInt("_room_type_id", ordersRoomsEntity.getRoomTypeId());
            extras.putString("_room_numb", roomEntity.getRoomNo());
            extras.putString("_order_numb", mOrderNo);
            // Started with REQUEST_CODE_ADD_MEMBER so that a RESULT_OK return marks the order for
            // a reload.
            JumpHelper.jump(OrderDetailActivity.this, AddRoomerFromFriendActivity.class, REQUEST_CODE_ADD_MEMBER, extras);
        }

        @Override
        public void onClickRemoveRoomer(final int roomTypePosition, final int roomPosition, final int roomerPosition, final OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity roomerEntity) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.remove_roomer)
                    .setMessage("确认要移除此房客吗？")
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The positions are resolved against mOrderEntity when the user
                            // confirms, not when the dialog opens. If a reload lands while the
                            // dialog is open, they index the newly loaded lists.
                            String roomNumb = mOrderEntity.getOrdersRooms().get(roomTypePosition).getRoom().get(roomPosition).getRoomNo();
                            int roomTypeId = mOrderEntity.getOrdersRooms().get(roomTypePosition).getRoomTypeId();
                            bizDeleteRoomer(mOrderEntity.getOrderNo(), roomNumb, roomTypeId, roomerEntity.getPhone(), roomTypePosition, roomPosition, roomerPosition);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        }

        @Override
        public void onRoomsCountChange(int position, int previousCount, int currentCount) {
            // The new count is written into the shared list first. Then every room type is sent
            // with its current count, not only the changed one. A successful update reloads the
            // order; a refused one puts the previous count back.
            mOrderRoomEntityWrapperList.get(position).setRoomNum(currentCount);

            // Every room type is sent with its count as held in the shared list at this moment.
            List<UpdateOrderEntity.RoomTypeEntity> roomTypeEntities = new ArrayList<>();
            for (OrderDetailEntity.OrdersRoomsEntity roomsEntity : mOrderRoomEntityWrapperList) {
                roomTypeEntities.add(new UpdateOrderEntity.RoomTypeEntity(roomsEntity.getRoomTypeId(), roomsEntity.getRoomNum()));
            }
            // For example, with two room types at counts 1 and 2, raising position 0 to 3 sends
            // (type0, 3) and (type1, 2). If the server refuses, the rollback sets position 0 back
            // to 1.
            bizUpdateOrder(new UpdateOrderEntity(mOrderNo, roomTypeEntities), () -> mOrderRoomEntityWrapperList.get(position).setRoomNum(previousCount));
        }
    };

    /**
     * Sends the whole updated room layout. On an error the rollback runs before the message is
     * toasted; on success the order is reloaded, and the reload replaces the shared list's
     * contents.
     */
    private void bizUpdateOrder(UpdateOrderEntity updateOrderEntity, Runnable rollback) {
        orderServer.updateOrder("v3", updateOrderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        rollback.run();
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse BaseBooleanResponse) {
                        super.onNext(BaseBooleanResponse);
                        requestOrderData();
                    }
                });
    }

    /**
     * Opens the check-in settlement screen for one room type of this order, marked as coming from
     * an order.
     */
    public void gotoSettleRoomer(String orderNumber, int roomTypeId) {
        CheckingInSettleActivity.IntentEntity intentEntity = new CheckingInSettleActivity.IntentEntity(orderNumber, roomTypeId, CheckingInSettleActivity.IntentEntity.INTENT_FROM_ORDER);
        Bundle extras = new Bundle();
        extras.putSerializable("extra_intent_entity", intentEntity);
        JumpHelper.jump(this, CheckingInSettleActivity.class, extras);
    }

    /**
     * The "orderNo" extra carries the consumer order number, not this order's own number. Does
     * nothing before the first load.
     */
    public void gotoRoomConsumeOrderDetail() {
        if (mOrderEntity == null) {
            return;
        }
        Intent intent = new Intent(this, RoomConsumeOrderDetailActivity.class);
        intent.putExtra("orderNo", mOrderEntity.getConsumerOrderNo());
        startActivity(intent);
    }

    /**
     * Only the first room type's id is passed on. The call is skipped when the order is not
     * loaded, has no room types, or its first entry is null.
     */
    public void gotoCheckingInMemberList() {
        if (mOrderEntity == null || CollectionUtil.isEmpty(mOrderEntity.getOrdersRooms()) || mOrderEntity.getOrdersRooms().get(0) == null) {
            return;
        }
        int roomTypeId = mOrderEntity.getOrdersRooms().get(0).getRoomTypeId();
        RoomerListActivity.start(this, mOrderEntity.getHotelName(), mOrderEntity.getImageLogo(), mOrderEntity.getOrderNo(), roomTypeId);
    }

    /**
     * Expects a loaded order with at least one room type, because the first room type's id and
     * count go into PayActivity's intent entity. Its caller, the pay button, is visible only after
     * a load with status 1.
     */
    public void gotoPayOrder() {
        PayOrderEntity payOrderEntity = new PayOrderEntity(
                mOrderEntity.getOrderNo(),
                mOrderEntity.getTotalPrice(),
                mOrderEntity.getPayPrice(),
                mOrderEntity.getDiscountPrice());
        PayActivity.IntentEntity intentEntity = new PayActivity.IntentEntity(mOrderEntity.getOrderNo(), mOrderEntity.getOrdersRooms().get(0).getRoomTypeId(), mOrderEntity.getHotelNo(), mOrderEntity.getOrdersRooms().get(0).getRoomNum(), PayActivity.IntentEntity.INTENT_FROM_ORDER);


        Bundle extras = new Bundle();
        extras.putSerializable("_pay_order_entiry", payOrderEntity);
        extras.putSerializable("_intent_entity", intentEntity);
        extras.putInt("_order_type", PayActivity.ORDER_TYPE_ROOM);

        JumpHelper.jump(this, PayActivity.class, extras);
    }

    /**
     * 酒店地图
     */
    private void gotoHotelMapPage() {
        // Hotel name, coordinates and address are copied into a HotelBean for the map screen. Does
        // nothing before the first load.
        if (mOrderEntity == null) {
            return;
        }
        HotelBean bean = new HotelBean();
        bean.hotelName = mOrderEntity.getHotelName();
        bean.longitude = mOrderEntity.getLongitude();
        bean.latitude = mOrderEntity.getLatitude();
        bean.address = mOrderEntity.getAddress();
        Bundle extras = new Bundle();
        extras.putSerializable("_hotel_BEAN", bean);
        JumpHelper.jump(this, HotelMapActivity.class, extras);
    }

    /**
     * 订单评价
     * 已经不要明文调用此方法了
     */
    @Deprecated
    public void gotoComment() {
        // Only shows a "function closed" toast.
        showToast(getString(R.string.function_close));
    }

    /**
     * Results other than RESULT_OK are ignored. The three known request codes only set the flag;
     * the reload happens in onResume, which Android calls after onActivityResult when returning to
     * this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PAY_ORDER:
                isNeedRequestData = true;
                break;
            case REQUEST_CODE_ADD_MEMBER://添加了房客
                isNeedRequestData = true;
                break;
            case REQUEST_CODE_SELECT_ROOM://选房
                isNeedRequestData = true;
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when something marked the order as stale since the last load finished.
        if (isNeedRequestData) {
            requestOrderData();
        }

    }
    /**
     * Dagger generates DaggerOrderDetailActivity_OrderDetailComponent from this interface;
     * initData uses it to inject the activity.
     */
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    @ActivityScope
    interface OrderDetailComponent {
        void inject(OrderDetailActivity activity);
    }

    @Override
    protected void onDestroy() {
        // When the screen closes while the order is paid (status 2), an OrderSmsPushEvent for this
        // order is posted on the default EventBus.
        if (mOrderEntity != null && mOrderEntity.getOrderStatus() == 2) {
            EventBus.getDefault().post(new OrderSmsPushEvent(mOrderEntity.getOrderNo()));
        }
        // The handler is cleared before super.onDestroy, so no event can reach this activity
        // during or after teardown.
        mEventHandler.clear();
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    public class EventHandler extends BaseEventHandler {

        @Subscribe
        public void onCheckingInChange(RoomerCheckingInChangeEvent roomerCheckingInChangedEvent) {
            // Events already marked as consumed are ignored.
            if (roomerCheckingInChangedEvent.isHasComsumed()) {
                return;
            }
            // The event's order number is compared as a string. Events arriving before the first
            // load, or for another order, are ignored; a match reloads at once instead of waiting
            // for onResume.
            if (mOrderEntity == null || !mOrderEntity.getOrderNo().equals(String.valueOf(roomerCheckingInChangedEvent.getOrderNo()))) {
                return;
            }
            requestOrderData();
        }

        @Subscribe
        public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
            // Only marks the order as stale; the reload waits for onResume. Ignored before the
            // first load.
            if (mOrderEntity != null && mOrderEntity.getOrderNo().equals(orderPayEvent.orderNumb)) {
                isNeedRequestData = true;
            }
        }

        @Subscribe
        public void onSelectedRoomEvent(SelectedRoomEvent selectedRoomEvent) {
            // Compared against mOrderNo rather than the loaded entity, so a selection made before
            // the first load completes still marks a reload.
            if (selectedRoomEvent.getOrderNo().equals(mOrderNo)) {
                isNeedRequestData = true;
            }
        }

        /**
         * Emits the room number through the base handler so listeners can react when the user
         * removes themselves from a room.
         */
        public void notifyMyRoomListChange(String roomNumb) {
            emitEvent(new SelfRoomStateChangeEvent(roomNumb));
        }
    }
}
