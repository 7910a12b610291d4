/*
 * Shows one room consumption order. initData injects orderServer, reads the order number from the
 * intent and starts the event handler. initView binds the views and requests the detail only when
 * a number is present. The response is kept in mOrderEntity, and displayOrder fills in the header,
 * the status, the total and the room list that the adapter reads. Pay hands the stored order to
 * PayActivity. A matching pay event sets isNeedRequestData, onResume then reloads, and doFinally
 * clears the flag after every request.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.ConsumeOrderDetailEntity;
import com.dorsaro.intelligentlock.model.ConsumeOrderEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.RoomConsumItemEntity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ConsumeOrderDetailAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 房间消费订单详情：按房间列出消费的商品（点房间展开/收起），待支付的订单可以去付款。
 * 付款成功后回到这里时重新加载。
 */
public class RoomConsumeOrderDetailActivity extends BaseTopBarActivity {

    /**
     * Intent extra key read in initData. Callers must put the order number under this exact key.
     */
    public static final String EXTRA_STRING_ORDER_NO = "orderNo";
    /**
     * 订单状态：待支付
     */
    private static final int ORDER_STATUS_WAIT_PAY = 1;

    @Inject
    OrderServer orderServer;

    private String mOrderNo;
    /**
     * Null until the first successful response. gotoPayOrder does nothing while it is null.
     */
    private ConsumeOrderDetailEntity mOrderEntity;
    /**
     * 适配器持有的就是这个列表，刷新时原地替换内容
     */
    private List<RoomConsumItemEntity> mRoomList;
    private ConsumeOrderDetailAdapter mRoomAdapter;
    private EventHandler mEventHandler;
    /**
     * Set to true only by a pay event for this order, and reset to false when any request ends. It
     * starts false, so the first onResume does not send a second request next to the one from
     * initView.
     */
    private boolean isNeedRequestData = false;

    private View mOrderInfoLayout;
    private View mPayLayout;
    private TextView mEmptyTv;
    private TextView mHotelNameTv;
    private TextView mOrderStatusTv;
    private TextView mOrderNoTv;
    private TextView mOrderTimeTv;
    private TextView mTotalMoneyTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_consume_order_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything else in the method, so orderServer and the top bar
        // delegate are set before the later setup uses them.
        DaggerRoomConsumeOrderDetailActivity_RoomConsumeOrderDetailComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        mOrderNo = getIntent().getStringExtra(EXTRA_STRING_ORDER_NO);
        mRoomList = new ArrayList<>();
        // Paired with mEventHandler.clear() in onDestroy.
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("消费详情");
        mOrderInfoLayout = findViewById(R.id.order_info_layout);
        mPayLayout = findViewById(R.id.pay_layout);
        mEmptyTv = (TextView) findViewById(R.id.empty_consume_tv);
        mHotelNameTv = (TextView) findViewById(R.id.hotel_name_tv);
        mOrderStatusTv = (TextView) findViewById(R.id.order_status_tv);
        mOrderNoTv = (TextView) findViewById(R.id.order_no_tv);
        mOrderTimeTv = (TextView) findViewById(R.id.order_time_tv);
        mTotalMoneyTv = (TextView) findViewById(R.id.total_money_tv);
        findViewById(R.id.pay_order_btn).setOnClickListener(view -> gotoPayOrder());
        RecyclerView roomRecyclerView = (RecyclerView) findViewById(R.id.room_consume_recycler_view);
        // mEventEmitListener is a field initializer, so it is already non-null when it is passed
        // here during initView.
        mRoomAdapter = new ConsumeOrderDetailAdapter(mContext, R.layout.item_room_consume_detail, mRoomList, mEventEmitListener);
        RecyclerViewHelper.initLinearDefault(roomRecyclerView, mRoomAdapter);
        // 订单还没有消费单号时没有可看的消费
        if (StringUtil.isEmpty(mOrderNo)) {
            mEmptyTv.setVisibility(View.VISIBLE);
            return;
        }
        requestOrderDetail();
    }

    private ConsumeOrderDetailAdapter.OnEventEmitListener mEventEmitListener = new ConsumeOrderDetailAdapter.OnEventEmitListener() {
        @Override
        public void onItemClick(ConsumeOrderEntity entity) {
            // 详情的房间行只有展开收起，适配器不会回调这里
        }

        // Flips the room's selected flag and rebinds only that row. Tapping the same row twice
        // returns it to its first state.
        @Override
        public void onHiddendChange(int position) {
            RoomConsumItemEntity room = mRoomList.get(position);
            room.setSelected(!room.isSelected());
            mRoomAdapter.notifyItemChanged(position);
        }
    };

    private void requestOrderDetail() {
        // Binding until DESTROY stops results from reaching a finished activity. doFinally runs on
        // success, on error and on disposal, so the reload flag is always cleared once the request
        // ends.
        orderServer.roomConsumeOrderDetail("v3", mOrderNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> isNeedRequestData = false)
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<ConsumeOrderDetailEntity>>(this) {
                    @Override
                    public void onNext(@NonNull BaseObjectResponse<ConsumeOrderDetailEntity> response) {
                        super.onNext(response);
                        mOrderEntity = response.getData();
                        displayOrder();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Status 1 shows the wait-to-pay text and the pay bar. Any other value, such as 2, shows the
     * paid text and hides the pay bar. The time is formatted as "yyyy-MM-dd  HH:mm", with two
     * spaces between date and time.
     */
    private void displayOrder() {
        mOrderInfoLayout.setVisibility(View.VISIBLE);
        mHotelNameTv.setText(mOrderEntity.getHotelName());
        boolean isWaitPay = mOrderEntity.getStatus() == ORDER_STATUS_WAIT_PAY;
        mOrderStatusTv.setText(getString(isWaitPay ? R.string.wait_to_pay : R.string.has_pay));
        mOrderNoTv.setText(String.format("订单号：%s", mOrderEntity.getOrderNo()));
        mOrderTimeTv.setText(String.format("下单时间：%s", TimeUtils.milliseconds2String(mOrderEntity.getOrderTime(), "yyyy-MM-dd  HH:mm")));
        mTotalMoneyTv.setText(String.format("合计：%s", AppInnerUtil.praseDisplayYuanString(mOrderEntity.getTotalPrice())));
        mPayLayout.setVisibility(isWaitPay ? View.VISIBLE : View.GONE);
        // The list is emptied and refilled in place. A null room list from the server leaves it
        // empty, and then the empty text is shown.
        mRoomList.clear();
        if (mOrderEntity.getRoomList() != null) {
            mRoomList.addAll(mOrderEntity.getRoomList());
        }
        mRoomAdapter.notifyDataSetChanged();
        mEmptyTv.setVisibility(mRoomList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 付款页付款成功后发 ConsumeOrderPayEvent 并打开支付成功页
     */
    private void gotoPayOrder() {
        if (mOrderEntity == null) {
            return;
        }
        // The order number, total price, pay price and discount price come from the last loaded
        // detail, so a payment started here uses those stored values.
        PayOrderEntity payOrderEntity = new PayOrderEntity(mOrderEntity.getOrderNo(), mOrderEntity.getTotalPrice(),
                mOrderEntity.getPayPrice(), mOrderEntity.getDiscountPrice());
        PayActivity.IntentEntity intentEntity = new PayActivity.IntentEntity(mOrderEntity.getOrderNo(), 0, 0, 0,
                PayActivity.IntentEntity.INTENT_FROM_ROOM_CONSUME);
        startActivity(PayActivity.createRoomConsumeOrderIntent(mContext, payOrderEntity, intentEntity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload happens only after a pay event for this order, while the activity was away from
        // the foreground.
        if (isNeedRequestData) {
            requestOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared before the activity is torn down, so no event reaches it after
        // destroy.
        mEventHandler.clear();
        super.onDestroy();
    }

    /**
     * Built in initData with the AppComponent and the UI module, and used only to inject this
     * activity.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface RoomConsumeOrderDetailComponent {
        void inject(RoomConsumeOrderDetailActivity activity);
    }

    /**
     * public：总线通过反射调用订阅方法
     */
    public class EventHandler extends BaseEventHandler {

        /**
         * 付款时本页不在前台，等回到本页再加载
         */
        @Subscribe
        public void onConsumeOrderPayEvent(PayActivity.ConsumeOrderPayEvent event) {
            // Events with a null order number, or for a different order, are ignored. Only an
            // exact string match with mOrderNo marks the page for reload.
            if (event.orderNo != null && event.orderNo.equals(mOrderNo)) {
                isNeedRequestData = true;
            }
        }
    }
}
