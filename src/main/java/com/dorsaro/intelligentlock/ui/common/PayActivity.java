/*
 * Shows an order's number and amounts, lets the user pick WeChat Pay or Alipay, asks the server to
 * create the payment, and hands the returned data to the matching payment SDK. Callers build the
 * Intent with createRoomOrderIntent or createRoomConsumeOrderIntent. initData reads the extras,
 * and initView fills the views and preselects WeChat Pay. The pay button runs requestPay, whose
 * subscriber calls doAlipay or wxPay. An SDK success ends in onPaySuccess, which uses
 * IntentEntity.intentFrom to post events, pick the next screen, then finish. A main-thread Handler
 * carries the WeChat success callback and is cleared in onDestroy.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEvent;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.common.BaseModel;
import com.dorsaro.intelligentlock.model.event.OrderPayEvent;
import com.dorsaro.intelligentlock.ui.order.ConsumeOrderPaySuccessActivity;
import com.dorsaro.intelligentlock.ui.order.OrderPayResultActivity;
import com.dorsaro.intelligentlock.ui.user.room.RoomExtensionSuccessActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.FileLog;
import com.dorsaro.payment.alipay.Alipay;
import com.dorsaro.payment.weixin.WXPay;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付页
 */
public class PayActivity extends ExplandBaseActivity {

    /**
     * 支付类型
     */
    public enum PayType {
        ALIPAY, WXPAY
    }

    /**
     * PayActivity_ViewBinding fills these from the layout; the four TextViews show the order
     * number and the three amounts set in initView.
     */
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.order_total_money_tv)
    TextView orderTotalMoneyTv;
    @BindView(R.id.discounts_tv)
    TextView discountsTv;
    @BindView(R.id.actual_money_tv)
    TextView actualMoneyTv;
    /**
     * Holds the Alipay check box at index 0 and the WeChat one at index 1; only their selected
     * state is used, as the mark that switchCheckBoxCheck moves.
     */
    @BindViews({R.id.alipay_check_box, R.id.wx_pay_check_box})
    View[] payCheckBoxs;

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    OrderServer orderServer;
    @Inject
    JsonService jsonService;

    /**
     * Null until initView sets WXPAY; requestPay maps it to the server pay code, and the response
     * handler reads it again to choose the SDK.
     */
    private PayType mCheckPayType = null;
    //订单实体
    private PayOrderEntity mPayOrderEntity;
    //意图实体
    private IntentEntity mIntentEntity = null;
    /**
     * Main-looper handler that runs the WeChat success callback on the UI thread; onDestroy sets
     * it to null so a late callback is dropped.
     */
    private Handler mHandler;

    //订单类型 1、房间消费订单 2、房间订单
    private int mOrderType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Fills topBarUIDelegate, orderServer and jsonService through PayComponent; they stay null
        // until this runs.
        DaggerPayActivity_PayComponent.builder().uIHelperModule(getUIModule())
                .appComponent(getApplicationComponent()).build().inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        // initView needs mPayOrderEntity to be present; mIntentEntity may be null, and
        // onPaySuccess and showAlreadyPayDialog treat null as the consume-order path.
        mPayOrderEntity = (PayOrderEntity) getIntent().getSerializableExtra(EXTRA_S_PAY_ORDER_ENTIRY);
        mIntentEntity = (IntentEntity) getIntent().getSerializableExtra(EXTRA_S_INTENT_ENTITY);
        // Without the extra the order counts as a goods order, so requestPay calls payGoodsOrder.
        mOrderType = getIntent().getIntExtra(EXTRA_INT_ORDER_TYPE, ORDER_TYPE_GOODS);
        // Only the room-extension branch of onPaySuccess reads these; getStringExtra gives null
        // when they were not added, and createIntent never adds them.
        oldRoomInfo = getIntent().getStringExtra(EXTRA_OLD_ROOM_INFO);
        newRoomInfo = getIntent().getStringExtra(EXTRA_NEW_ROOM_INFO);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle(getString(R.string.pay))
                .setBackspaceClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        orderNumberTv.setText(mPayOrderEntity.getOrderNumber());
        // Amounts are held in cents and shown as yuan: 12345 / 100.0 gives "123.45", while 1000 /
        // 100.0 gives "10.0" through String.valueOf.
        orderTotalMoneyTv.setText(getString(R.string.format_money_yuan, String.valueOf(mPayOrderEntity.getOrderTotalMoney() / 100.0)));
        discountsTv.setText(getString(R.string.format_money_yuan, String.valueOf(mPayOrderEntity.getDiscounts() / 100.0)));
        actualMoneyTv.setText(getString(R.string.format_money_yuan, String.valueOf(mPayOrderEntity.getOrderActualPayMoney() / 100.0)));
        //默认微信支付
        mCheckPayType = PayType.WXPAY;
        // Keeps the highlighted box in step with the WXPAY default set just above.
        switchCheckBoxCheck(R.id.wx_pay_check_box);
    }

    /**
     * Each layout tap sets mCheckPayType and moves the highlight together, so the field and the
     * boxes agree; pay_btn only starts the request.
     */
    @OnClick({R.id.wx_pay_layout, R.id.aliplay_layout, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_pay_layout:
                mCheckPayType = PayType.WXPAY;
                switchCheckBoxCheck(R.id.wx_pay_check_box);
                break;
            case R.id.aliplay_layout:
                mCheckPayType = PayType.ALIPAY;
                switchCheckBoxCheck(R.id.alipay_check_box);
                break;
            case R.id.pay_btn:
                requestPay();
                break;
        }
    }

    /**
     * Maps the chosen type to the server code (ALIPAY 1, WXPAY 2) and picks the endpoint by
     * mOrderType. It then subscribes a progress subscriber that either reports the error or hands
     * the signed data to an SDK.
     */
    private void requestPay() {
        if (mCheckPayType == null) {
            showToast("请选择支付方式");
            return;
        }
        // -1 is never sent: after the null check one of the two enum cases runs, and both assign a
        // code.
        int serverPayType = -1;
        switch (mCheckPayType) {
            case ALIPAY:
                serverPayType = 1;
                break;
            case WXPAY:
                serverPayType = 2;
                break;
        }
        ResponseProgressSubscriber<BaseObjectResponse<PayEntity>> subscriber =
                new ResponseProgressSubscriber<BaseObjectResponse<PayEntity>>(this) {
            // Runs the base handling first. A status of ORDER_ALREADY_PAY then gets the dialog
            // with a way forward, and any other status gets a toast of the server message.
            @Override
            public void exception(int status, String info) {
                super.exception(status, info);
                if (status != Constants.ErrorCode.ORDER_ALREADY_PAY) {
                    PayActivity.this.showToast(info);
                } else {
                    PayActivity.this.showAlreadyPayDialog("订单已经支付~");
                }
            }

            @Override
            public void onNext(BaseObjectResponse<PayEntity> payEntityBaseResponse) {
                // Reads only the part for the selected SDK, getAlipay().getSignStr() or
                // getWxpayEntity(), using mCheckPayType as it stands when the response arrives.
                super.onNext(payEntityBaseResponse);
                switch (mCheckPayType) {
                    case ALIPAY:
                        PayActivity.this.doAlipay(payEntityBaseResponse.getData().getAlipay().getSignStr());
                        break;
                    case WXPAY:
                        PayActivity.this.wxPay(payEntityBaseResponse.getData().getWxpayEntity());
                        break;
                }

            }
        };
        // Room orders use payOrder and every other type uses payGoodsOrder. Both send "v3", the
        // order number and the pay code. bindUntilEvent(DESTROY) disposes the request when the
        // activity is destroyed, so callbacks do not reach a destroyed screen.
        if (mOrderType == ORDER_TYPE_ROOM) {
            orderServer.payOrder("v3",
                    mPayOrderEntity.getOrderNumber(), serverPayType)
                    .compose(new NetworkRequestTransformer<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(subscriber);
        } else {
            orderServer.payGoodsOrder("v3",
                    mPayOrderEntity.getOrderNumber(), serverPayType)
                    .compose(new NetworkRequestTransformer<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(subscriber);
        }

    }

    private void showAlreadyPayDialog(String info) {
        // The dialog's button goes to the result page without finishing this activity; with no
        // IntentEntity it takes the pay-success path instead.
        DialogFactory.createAlreadyPayDialog(this, info, v -> {
            if (mIntentEntity == null) {
                PayActivity.this.onPaySuccess();
                return;
            }
            PayActivity.this.gotoOrderPayResult();
        }).show();
    }


    /**
     * 调用该方法去支付
     *
     * @param alipayParam 乱七八糟加密串
     */
    private void doAlipay(String alipayParam) {
        // Hands the signed string to the Alipay wrapper. Only onSuccess moves on; dealing, error
        // and cancel just show a toast and leave the user on this screen.
        new Alipay(PayActivity.this, alipayParam, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                PayActivity.this.onPaySuccess();
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get fixed messages; any other code is shown as a number after the
                // prefix.
                switch (error_code) {
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        showToast("支付错误:支付码支付失败");
                        break;
                    case 3:
                        showToast("支付失败:网络连接错误");
                        break;
                    default:
                        showToast("支付错误:" + error_code);
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("取消支付");
            }
        }).doPay();
    }

    /**
     * 微信支付
     */
    private void wxPay(PayEntity.WxpayEntity wxpayEntity) {
        // 将该app注册到微信
        try {
            // WXPay.init runs with the server's appid before getInstance, and the entity is turned
            // back into JSON for doPay. The catch below logs any exception from these calls and
            // shows it in a toast.
            String appId = wxpayEntity.getAppid();
            WXPay.init(mContext, appId);
            WXPay.getInstance().doPay(jsonService.object2Json(wxpayEntity), new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    // Reads the field once so the check and the post use the same reference; after
                    // onDestroy it is null, so the success is only logged and no navigation
                    // happens.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.post(() -> PayActivity.this.onPaySuccess());
                    }
                    FileLog.saveLog("PayActivity:支付成功：");
                }

                @Override
                public void onError(int error_code) {
                    switch (error_code) {

                        case 1:
                            showToast("未安装微信或微信版本过低");
                            break;

                        case 2:
                            showToast("支付参数错误");
                            break;

                        case 3:
                            showToast("支付失败");
                            break;
                        default:
                            showToast(String.format("支付失败，Code：%s", error_code));
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    showToast("支付取消");
                    FileLog.saveLog("PayActivity:支付取消：");
                }
            });
        } catch (Exception e) {
            FileLog.saveLog("PayActivity:支付失败：" + e.getMessage());
            showToast("支付失败：" + e.getMessage());
        }
    }

    /**
     * Text about the room before and after an extension; initData reads it from the extras and
     * onPaySuccess passes it to RoomExtensionSuccessActivity.
     */
    private String oldRoomInfo;
    private String newRoomInfo;

    /**
     * Single exit after a confirmed payment. With no IntentEntity it opens the consume success
     * page with 1. Otherwise intentFrom decides which events are sent and where to go, and every
     * branch ends in finish().
     */
    private void onPaySuccess() {
        if (mIntentEntity == null) {
            ConsumeOrderPaySuccessActivity.launch(mContext, 1);
            finish();
            return;
        }
        int intentFrom = mIntentEntity.intentFrom;
        switch (intentFrom) {
            // Order and hotel entries go straight to the result page; ORDER_LIST first passes the
            // order number to EventHelper.notifyOrderHasPayed.
            case IntentEntity.INTENT_FROM_ORDER:
            case IntentEntity.INTENT_FROM_HOTEL:
                PayActivity.this.gotoOrderPayResult();
                break;
            case IntentEntity.INTENT_FROM_ORDER_LIST:
                EventHelper.notifyOrderHasPayed(mPayOrderEntity.getOrderNumber());
                PayActivity.this.gotoOrderPayResult();
                break;
            // Room-consume posts ConsumeOrderPayEvent with the order number before opening the
            // success page; the consume-order-list entry passes 2 instead of 1 and posts nothing.
            case IntentEntity.INTENT_FROM_ROOM_CONSUME:
                //房间消费
                EventBus.getDefault().post(new ConsumeOrderPayEvent(this.mPayOrderEntity.getOrderNumber()));
                ConsumeOrderPaySuccessActivity.launch(mContext, 1);
                break;
            case IntentEntity.INTENT_FROM_ROOM_EXTENSION:
                EventHelper.notifyRoomExtensionSuccess();
                RoomExtensionSuccessActivity.launch(mContext, oldRoomInfo,
                        newRoomInfo);
                break;
            case IntentEntity.INTENT_FROM_ROOM_CONSUME_ORDER_LIST:
                ConsumeOrderPaySuccessActivity.launch(mContext, 2);
                break;
            // Unknown intentFrom values fall back to the consume success page with 1.
            default:
                ConsumeOrderPaySuccessActivity.launch(mContext, 1);
                break;
        }
        finish();
    }


    private void returnPayResult(String orderNumber, boolean paySuccess) {
        Intent resultData = new Intent();
        resultData.putExtra("_order_no", orderNumber);
        setResult(paySuccess ? RESULT_OK : RESULT_CANCELED, resultData);
    }

    /**
     * 跳转到支付成功页
     */
    private void gotoOrderPayResult() {
        // Needs a non-null mIntentEntity. It posts OrderPayEvent and opens the result page, but
        // does not finish this activity itself.
        FileLog.saveLog("PayActivity:gotoOrderPayResult");
        EventBus.getDefault().post(new OrderPayEvent(mPayOrderEntity.getOrderNumber()));
        // Only INTENT_FROM_ORDER is kept; every other value, ORDER_LIST 262 included, becomes
        // INTENT_FROM_HOTEL 257 for the result page.
        int intentFrom = mIntentEntity.intentFrom == IntentEntity.INTENT_FROM_ORDER ? IntentEntity.INTENT_FROM_ORDER : IntentEntity.INTENT_FROM_HOTEL;
        OrderPayResultActivity.IntentEntity startIntent = new OrderPayResultActivity.IntentEntity(
                mIntentEntity.orderNumb, mIntentEntity.roomTypeId, mIntentEntity.hotelCode, mIntentEntity.maxRoom,intentFrom);
        Navigator.orderPayResultActivity(startIntent).navigation();
    }


    /**
     * 变更选择
     *
     * @param id 选择的ID
     */
    private void switchCheckBoxCheck(int id) {
        // Clears every box, then marks the one whose id matches; an id not in the array leaves
        // none selected.
        for (View payCheckBox : payCheckBoxs) {
            payCheckBox.setSelected(false);
            if (payCheckBox.getId() == id) {
                payCheckBox.setSelected(true);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued WeChat success post and nulls the handler, which the callback checks
        // before posting.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }


    /**
     * Activity-scoped Dagger component that initData builds from AppComponent and UIHelperModule;
     * it has one method, inject(PayActivity).
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface PayComponent {
        void inject(PayActivity activity);
    }

    /**
     * Serializable record of where the payment started and what the result page needs; intentFrom
     * holds one of the constants 257 to 262 and drives onPaySuccess.
     */
    public static class IntentEntity extends BaseModel {

        //意图来之酒店
        public final static int INTENT_FROM_HOTEL = 257;
        //意图来之订单
        public final static int INTENT_FROM_ORDER = 258;
        /**
         * 常住延期
         */
        public final static int INTENT_FROM_ROOM_EXTENSION = 259;
        /**
         * 房间消费付款
         */
        public final static int INTENT_FROM_ROOM_CONSUME = 260;

        /**
         * 房间消费订单列表付款进来
         */
        public final static int INTENT_FROM_ROOM_CONSUME_ORDER_LIST = 261;

        /**
         * 从订单列表进来
         */
        public final static int INTENT_FROM_ORDER_LIST = 262;

        /**
         * This default is always replaced, since the only constructor assigns intentFrom.
         */
        public int intentFrom = INTENT_FROM_ORDER;
        public String orderNumb;
        public int roomTypeId;
        public long hotelCode;
        public int maxRoom;

        public IntentEntity(String orderNumb, int roomTypeId, long hotelCode, int maxRoom, int intentFrom) {
            this.orderNumb = orderNumb;
            this.roomTypeId = roomTypeId;
            this.hotelCode = hotelCode;
            this.maxRoom = maxRoom;
            this.intentFrom = intentFrom;
        }

        /**
         * Same as createJustFromType(INTENT_FROM_ROOM_CONSUME_ORDER_LIST): an empty order number
         * and zero ids.
         */
        public static IntentEntity createConsumeOrderList() {
            return new IntentEntity("", 0, 0, 0, INTENT_FROM_ROOM_CONSUME_ORDER_LIST);
        }

        public static IntentEntity createJustFromType(int from) {
            return new IntentEntity("", 0, 0, 0, from);
        }

    }


    public static final String EXTRA_S_PAY_ORDER_ENTIRY = "_pay_order_entiry";
    public static final String EXTRA_S_INTENT_ENTITY = "_intent_entity";
    /**
     * 原来房间信息,支付成功后用来展示
     */
    public static final String EXTRA_OLD_ROOM_INFO = "_old_room_info";
    /**
     * 变化后房间信息,支付成功后用来展示
     */
    public static final String EXTRA_NEW_ROOM_INFO = "_new_room_info";

    /**
     * 订单类型 1、商品消费订单 2、房间订单
     */
    public static final String EXTRA_INT_ORDER_TYPE = "_order_type";
    /**
     * Values for EXTRA_INT_ORDER_TYPE; in requestPay ORDER_TYPE_ROOM selects payOrder and any
     * other value selects payGoodsOrder.
     */
    public static final int ORDER_TYPE_GOODS = 1;
    public static final int ORDER_TYPE_ROOM = 2;


    /**
     * Puts the pay order, intent entity and order type into the Intent. The room-info extras are
     * not set here, so a caller that needs the extension page adds them to the returned Intent.
     */
    private static Intent createIntent(Context context, PayOrderEntity payOrderEntity, IntentEntity intentEntity, int orderType) {
        Intent toPayIntent = new Intent(context, PayActivity.class);
        toPayIntent.putExtra(EXTRA_S_PAY_ORDER_ENTIRY, payOrderEntity);
        toPayIntent.putExtra(EXTRA_S_INTENT_ENTITY, intentEntity);
        toPayIntent.putExtra(EXTRA_INT_ORDER_TYPE, orderType);
        return toPayIntent;
    }

    public static Intent createRoomOrderIntent(Context context, PayOrderEntity payOrderEntity, IntentEntity intentEntity) {
        return createIntent(context, payOrderEntity, intentEntity, ORDER_TYPE_ROOM);
    }

    /**
     * Room-consume orders get ORDER_TYPE_GOODS and so are paid through payGoodsOrder.
     */
    public static Intent createRoomConsumeOrderIntent(Context context, PayOrderEntity payOrderEntity, IntentEntity intentEntity) {
        return createIntent(context, payOrderEntity, intentEntity, ORDER_TYPE_GOODS);
    }

    /**
     * 房间消费订单支付成功时发送
     */
    public static class ConsumeOrderPayEvent extends BaseEvent {

        /**
         * onPaySuccess posts this on the room-consume path with the paid order number.
         */
        public String orderNo;

        public ConsumeOrderPayEvent(String orderNo) {
            super(true);
            this.orderNo = orderNo;
        }
    }
}
