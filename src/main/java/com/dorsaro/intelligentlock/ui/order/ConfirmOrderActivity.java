/*
 * Shows a booking summary built from a JSON ConfirmOrderWrapper passed in the launch intent, and
 * turns it into either a new room order or an extension of an existing order. Changing a room
 * count reprices the order on the server through preOrder; a failed reprice restores the old
 * count. The pay button creates the order and, on success, hands the result to PayActivity and
 * closes this screen. If the server answers that a deposit is needed, a dialog offers either a
 * Zhima credit query (opened in Alipay, with the returned auth_code read in onResume) or a deposit
 * payment. After a successful deposit payment, order creation is tried again.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.BalanceEntity;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.model.CreateOrderResponEntity;
import com.dorsaro.intelligentlock.model.CreditDepositOrderEntity;
import com.dorsaro.intelligentlock.model.OverStayOrderEntity;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.ZhiMaScoreEntity;
import com.dorsaro.intelligentlock.model.request.CreateOrderEntity;
import com.dorsaro.intelligentlock.model.request.OverStayCreateOrderEntity;
import com.dorsaro.intelligentlock.model.request.PreOrderEntity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ComfrimOrderAdapter;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.FileLog;
import com.dorsaro.intelligentlock.utils.PublicFun;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:     确认订单界面
 */
@Route(path = "/order/confirm_order")
public class ConfirmOrderActivity extends ExplandBaseActivity implements View.OnClickListener {

    @BindView(R.id.hotel_name_tv)
    TextView hotelNameTv;
    /**
     * Lists the wrapper's room types through ComfrimOrderAdapter; nested scrolling is turned off
     * so the list scrolls with the page.
     */
    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.order_contact_name_tv)
    TextView orderContactNameTv;
    /**
     * Filled from the logged-in account; both the pay button and the order requests check this
     * text with RegularUtils.isMobileSimple before sending anything.
     */
    @BindView(R.id.order_contact_phone_tv)
    TextView orderContactPhoneTv;
    @BindView(R.id.order_state_hint_tv)
    TextView orderStateHintTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    /**
     * orderTotalMoneyTv, actualMoneyTv and totalMoneyTv all show the same wrapper total;
     * refreshOrderTotalMoney sets all three together.
     */
    @BindView(R.id.order_total_money_tv)
    TextView orderTotalMoneyTv;
    @BindView(R.id.actual_money_tv)
    TextView actualMoneyTv;
    @BindView(R.id.pay_order_btn)
    Button payOrderBtn;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;

    /**
     * Set by ARouter's autoInjectParams from the intent, including intents that arrive through
     * onNewIntent; onResume runs the Zhima query while it is non-empty, and it is reset to "" only
     * when that query succeeds.
     */
    @Autowired(name = "auth_code", required = false)
    String zhimaAuthCode;
    @Inject
    JsonService jsonService;
    @Inject
    OrderServer orderServer;
    @Inject
    AccountService accountService;
    @Inject
    CommonServer commonServer;
    @Inject
    UserServer userServer;
    @Inject
    TopBarUIDelegate topBarUIDelegate;

    /**
     * oldOrderNo, oldRoomNo, newRoomNo, day, oldCheckIn and oldCheckOut are used only for
     * extensions; a non-empty oldOrderNo routes the pay button to requestCreateStayOrder.
     */
    private String oldOrderNo;
    private String oldRoomNo;
    private String newRoomNo;
    private int day;
    private long oldCheckIn;
    private long oldCheckOut;
    /**
     * Intent key for the ConfirmOrderWrapper JSON that initData parses.
     */
    public static final String EXTRA_JSON_ENTIRY = "entity";
    /**
     * Created lazily on first use and then reused; its listener is set again before each show.
     */
    private CheckingInDepositFragmentDialog mCheckingInDepositFragmentDialog;
    /**
     * Dialog result: 1 fetches the Zhima query URI, while 2 (the dialog's deposit choice) and 2001 start a deposit with
     * payMethod 1 and 2002 with payMethod 2.
     */
    private CheckingInDepositFragmentDialog.OnConfirmClickListener mOnConfirmClickListener = new CheckingInDepositFragmentDialog.OnConfirmClickListener() {
        // Values other than the ones listed fall through the switch and do nothing.
        @Override
        public void onConfirmClick(int type) {
            switch (type) {
                case 1:
                    getZhimaScopeUriQuery();
                    break;
                case CheckingInDepositFragmentDialog.TYPE_QUECKLY: // the dialog's deposit choice: paid with Alipay
                case 2001:
                    getLastMoney(1);
                    break;
                case 2002:
                    getLastMoney(2);
                    break;
            }
        }
    };
    /**
     * Refreshed by preOrder's doFinally after every reprice, whether it succeeded or failed.
     */
    private RecyclerView.Adapter mRoomAdapter;
    /**
     * Parsed once from the intent and then changed in place: the count listener edits room
     * numbers, and preOrder refills the same room list and sets a new total. The list is cleared
     * and refilled rather than replaced, so the list object handed to the adapter stays the same.
     */
    private ConfirmOrderWrapper mConfirmOrderWrapper;
    private long hotelCode;
    /**
     * mCurrentEditRoomType and mCurrentRoomCount record the last edit so that preOrder can undo
     * it. Example: position 0 goes from 2 to 3 rooms, the reprice fails, and position 0 is set
     * back to 2.
     */
    private int mCurrentEditRoomType = -1;
    private int mCurrentRoomCount = 0;
    private ComfrimOrderAdapter.OnRoomCountChangeListener mOnRoomCountChangeListener =
            new ComfrimOrderAdapter.OnRoomCountChangeListener() {
                @Override
                public void onRoomCountChange(int position, boolean increase) {
                    // Ignores positions outside the list and a missing list, so a stale adapter
                    // callback cannot index out of range.
                    if (mConfirmOrderWrapper.getRoomTypeList() == null || position >= mConfirmOrderWrapper.getRoomTypeList
                            ().size() || position < 0) {
                        return;
                    }
                    mCurrentRoomCount = mConfirmOrderWrapper.getRoomTypeList().get(position).getNumber();
                    int newNumber = increase ? mCurrentRoomCount + 1 : mCurrentRoomCount - 1;
                    // A room type cannot drop below one room. Decreasing from 1 gives 0, which
                    // returns here with no change and no request.
                    if (newNumber < 1) {
                        return;
                    }
                    mCurrentEditRoomType = position;
                    // The new count is written before the server confirms it; preOrder then either
                    // replaces the list with the server's version or rolls this edit back.
                    mConfirmOrderWrapper.getRoomTypeList().get(position).setNumber(newNumber);
                    preOrder();

                }
            };

    /**
     * Packs every argument as an intent extra under the keys that initData reads back. The entity
     * string must be the JSON form of ConfirmOrderWrapper.
     */
    public static void launch(Context context, long hotelNo, String entity, String oldOrderNo, String oldRoomNo,
                              String newRoomNo, int day, long oldCheckIn, long oldCheckOut) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("_hotel_code", hotelNo);
        intent.putExtra(EXTRA_JSON_ENTIRY, entity);
        intent.putExtra("_extra_old_order_no", oldOrderNo);
        intent.putExtra("_extra_old_room_no", oldRoomNo);
        intent.putExtra("_extra_room_no", newRoomNo);
        intent.putExtra("_extra_day", day);
        intent.putExtra("_extra_old_check_in", oldCheckIn);
        intent.putExtra("_extra_old_check_out", oldCheckOut);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData and before parsing, because parsing needs
        // jsonService. autoInjectParams then fills zhimaAuthCode.
        DaggerConfirmOrderActivity_ConfirmOrderComponent.builder().appComponent(getApplicationComponent()).uIHelperModule
                (getUIModule()).build().inject(this);
        super.initData(savedInstanceState);
        autoInjectParams();

        oldOrderNo = getIntent().getStringExtra("_extra_old_order_no");
        oldRoomNo = getIntent().getStringExtra("_extra_old_room_no");
        newRoomNo = getIntent().getStringExtra("_extra_room_no");
        // Missing extras fall back to 0 for day and the old check-in and check-out times, and to
        // -1 for the hotel code.
        day = getIntent().getIntExtra("_extra_day", 0);
        oldCheckIn = getIntent().getLongExtra("_extra_old_check_in", 0);
        oldCheckOut = getIntent().getLongExtra("_extra_old_check_out", 0);

        String entiry = getIntent().getStringExtra(EXTRA_JSON_ENTIRY);
        hotelCode = getIntent().getLongExtra("_hotel_code", -1);
        mConfirmOrderWrapper = jsonService.parseObject(entiry, ConfirmOrderWrapper.class);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Depends on mConfirmOrderWrapper, which initData has already parsed.
        super.initView(savedInstanceState);
        setStatusBarDrakMode(ResHelper.getColor(this, R.color.gray_1D));
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.label_confirm_order)).setColorMode(2)
                .setBackgroundColor(Color.TRANSPARENT);

        // The boolean argument is true only when no new room number was passed in the intent.
        mRoomAdapter = new ComfrimOrderAdapter(this, mConfirmOrderWrapper.getRoomTypeList(), mConfirmOrderWrapper
                .getStartTime(), mConfirmOrderWrapper.getEndTime(), StringUtil
                .isEmpty(newRoomNo) ? true : false, mOnRoomCountChangeListener);
        rvRooms.setHasFixedSize(true);
        rvRooms.setItemAnimator(new DefaultItemAnimator());
        rvRooms.setLayoutManager(new LinearLayoutManager(mContext));
        rvRooms.setNestedScrollingEnabled(false);
        rvRooms.setAdapter(mRoomAdapter);

        refreshOrderTotalMoney();

        // When no user is logged in, the contact fields stay empty, so the pay button's phone
        // check fails and no request is sent.
        if (accountService.isLogined()) {
            orderContactPhoneTv.setText(accountService.getUserMobile());
            orderContactNameTv.setText(accountService.getUserRealName());
        }

        hotelNameTv.setText(mConfirmOrderWrapper.getHotelName());
        // Shows the stay range from the wrapper's start and end times, formatted as yyyy-MM-dd.
        orderStateHintTv.setText(String.format("入住时间：%s 至 %s", TimeUtils.milliseconds2String(mConfirmOrderWrapper
                .getStartTime(), "yyyy-MM-dd"), TimeUtils.milliseconds2String(mConfirmOrderWrapper.getEndTime(),
                "yyyy-MM-dd")));
        orderStateTv.setText("待付款");
    }

    private void showCheckingInDepositUi() {
        if (mCheckingInDepositFragmentDialog == null) {
            mCheckingInDepositFragmentDialog = new CheckingInDepositFragmentDialog();
        }
        mCheckingInDepositFragmentDialog.setOnConfirmClickListener(mOnConfirmClickListener);
        // Shows the dialog with a fixed tag from CheckingInDepositFragmentDialog.
        mCheckingInDepositFragmentDialog.show(getSupportFragmentManager(),
                CheckingInDepositFragmentDialog.FRAGMENT_TAG);
    }

    @Override
    @OnClick(R.id.pay_order_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_order_btn:
                // The phone is checked here with its own message and checked again inside both
                // request methods.
                if (!RegularUtils.isMobileSimple(orderContactPhoneTv.getText().toString())) {
                    showToast(getString(R.string.hint_phone_input_error));
                } else {
                    if (StringUtil.isEmpty(oldOrderNo)) {
                        requestCreateOrder();
                    } else {
                        requestCreateStayOrder();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Gets the query URI with a progress dialog and opens it in Alipay; errors are left to the
     * base subscriber's handling.
     */
    private void getZhimaScopeUriQuery() {
        Observable<String> urlCall = getZhimaScopeQueryUri();
        urlCall.subscribe(new ResponseProgressSubscriber<String>(getProgressDialog()) {
            @Override
            public void onNext(String uri) {
                super.onNext(uri);
                gotoAlipayQuery(uri);
            }

            @Override
            public void exception(int code, String msg) {
                super.exception(code, msg);
            }
        });
    }


    private void gotoAlipayQuery(String uri) {

        // The URI opens only when PublicFun reports that Alipay is installed; otherwise the user
        // sees a toast and nothing else happens.
        if (PublicFun.hasAlipayApplication(this)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } else {
            showToast("没有安装支付宝，无法进行认证");
        }
    }

    /**
     * Builds a v3 create-order request from every room type at its current count, the contact
     * text, the hotel code and the wrapper's start and end times. It is called from the pay
     * button, after a Zhima query with credit 1, and after a successful deposit payment.
     */
    public void requestCreateOrder() {
        String contactPerson = orderContactNameTv.getText().toString();
        String contactPhone = orderContactPhoneTv.getText().toString();

        if (!RegularUtils.isMobileSimple(contactPhone)) {
            showToast(getString(R.string.msg_error_phone_input));
            return;
        }

        List<CreateOrderEntity.OrdersRoomTypeListEntity> roomTypeList = new ArrayList<>();
        for (ConfirmOrderWrapper.RoomTypeListEntity roomType : mConfirmOrderWrapper.getRoomTypeList()) {
            roomTypeList.add(new CreateOrderEntity.OrdersRoomTypeListEntity(roomType.getNumber(), roomType
                    .getRoomTypeId()));
        }

        CreateOrderEntity orderEntity = new CreateOrderEntity(
                contactPerson,
                contactPhone, mConfirmOrderWrapper
                .getEndTime(),
                hotelCode,
                mConfirmOrderWrapper
                        .getStartTime(), roomTypeList);

        orderServer.createOrder("v3", orderEntity)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<CreateOrderResponEntity>(this) {
                    @Override
                    public void onNext(CreateOrderResponEntity o) {
                        super.onNext(o);
                        EventHelper.sendOrderCreateEvent(o.getOrderNo());
                        gotoPayOrder(o);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        if (Constants.ErrorCode.CHECKING_IN_NEED_DEPOSIT == code) {
                            // 请求支付宝认证
                            showCheckingInDepositUi();
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Builds a v3 extension request from the old order and room, the new room, the day count and
     * the contact fields, with empty remarks. Any error only shows a toast; the deposit dialog is
     * not used on this path.
     */
    public void requestCreateStayOrder() {
        String contactPerson = orderContactNameTv.getText().toString();
        String contactPhone = orderContactPhoneTv.getText().toString();

        if (!RegularUtils.isMobileSimple(contactPhone)) {
            showToast(getString(R.string.msg_error_phone_input));
            return;
        }

        OverStayCreateOrderEntity entity = new OverStayCreateOrderEntity();
        entity.setOldOrderNo(oldOrderNo);
        entity.setOldRoomNo(oldRoomNo);
        entity.setNewRoomNo(newRoomNo);
        entity.setContactPerson(contactPerson);
        entity.setContactPhone(contactPhone);
        entity.setDay(day);
        entity.setRemarks("");

        orderServer.overStayCreateOrder("v3", entity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<OverStayOrderEntity>(this) {
                    @Override
                    public void onNext(OverStayOrderEntity o) {
                        super.onNext(o);
                        EventHelper.sendOrderCreateEvent(o.getOrderNo());
                        gotoPayOverStayOrder(o);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Only the first room type in the response reaches PayActivity. A null or empty list shows a
     * toast and keeps this screen open. On success the bundle also carries old and new room
     * summaries, and this activity finishes.
     */
    public void gotoPayOverStayOrder(OverStayOrderEntity entity) {
        PayOrderEntity payOrderEntity = new PayOrderEntity(entity.getOrderNo(), entity.getTotalPrice(), entity
                .getPayPrice(), entity
                .getDiscountPrice());

        if (entity.getOrderRoomTypeList() == null || entity.getOrderRoomTypeList().isEmpty()) {
            showToast("返回异常，请重新尝试");
            return;
        }
        PayActivity.IntentEntity intentEntity = new PayActivity.IntentEntity(entity.getOrderNo(), entity
                .getOrderRoomTypeList().get(0)
                .getRoomTypeId(), entity.getHotelNo(), entity
                .getOrderRoomTypeList().get(0).getNumber(),
                PayActivity.IntentEntity.INTENT_FROM_ROOM_EXTENSION);
        Bundle b = new Bundle();
        b.putSerializable("_pay_order_entiry", payOrderEntity);
        b.putSerializable("_intent_entity", intentEntity);
        b.putInt("_order_type", PayActivity.ORDER_TYPE_ROOM);


        ConfirmOrderWrapper.RoomTypeListEntity item = mConfirmOrderWrapper.getRoomTypeList().get(0);
        // Each summary is hotel name plus room number plus "房", then the check-in and check-out
        // dates on separate lines. The old dates come from the launch extras; the new dates come
        // from the server response.
        String oldRoomInfo = String.format("%s%s房\n入：%s\n离：%s", mConfirmOrderWrapper.getHotelName(), oldRoomNo,
                TimeUtils.milliseconds2String(oldCheckIn, "yyyy-MM-dd"),
                TimeUtils.milliseconds2String(oldCheckOut, "yyyy-MM-dd"));
        String newRoomInfo = String.format("%s%s房\n入：%s\n离：%s", mConfirmOrderWrapper.getHotelName(), newRoomNo,
                TimeUtils.milliseconds2String(entity.getCheckInTime(), "yyyy-MM-dd"),
                TimeUtils.milliseconds2String(entity.getCheckOutTime(), "yyyy-MM-dd"));

        b.putString("_old_room_info", oldRoomInfo);
        b.putString("_new_room_info", newRoomInfo);

        JumpHelper.jump(this, PayActivity.class, b);
        finish();
    }


    /**
     * Same handoff as the extension path, but marked INTENT_FROM_HOTEL and with no room summaries.
     * An empty room list in the response shows a toast, and the screen stays open.
     */
    public void gotoPayOrder(CreateOrderResponEntity entity) {
        PayOrderEntity payOrderEntity = new PayOrderEntity(entity.getOrderNo(), entity.getTotalPrice(), entity
                .getPayPrice(), entity
                .getDiscountPrice());

        if (entity.getOrderRoomTypeList() == null || entity.getOrderRoomTypeList().isEmpty()) {
            showToast("请求异常请重试");
            return;
        }
        PayActivity.IntentEntity intentEntity = new PayActivity.IntentEntity(entity.getOrderNo(), entity
                .getOrderRoomTypeList().get(0)
                .getRoomTypeId(), entity.getHotelNo(), entity
                .getOrderRoomTypeList().get(0).getNumber(), PayActivity.IntentEntity.INTENT_FROM_HOTEL);
        Bundle b = new Bundle();
        b.putSerializable("_pay_order_entiry", payOrderEntity);
        b.putSerializable("_intent_entity", intentEntity);
        b.putInt("_order_type", PayActivity.ORDER_TYPE_ROOM);
        JumpHelper.jump(this, PayActivity.class, b);
        finish();
    }

    /**
     * Called once from initView and again after each successful reprice; it formats the one
     * wrapper total into all three money views.
     */
    private void refreshOrderTotalMoney() {
        totalMoneyTv.setText(getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(mConfirmOrderWrapper
                .getTotalPrice())));
        orderTotalMoneyTv.setText(getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(mConfirmOrderWrapper
                .getTotalPrice())));
        actualMoneyTv.setText(getString(R.string.format_money_yuan, AppInnerUtil.praseDisplayMoney(mConfirmOrderWrapper
                .getTotalPrice())));
    }

    /**
     * Sends the hotel, the stay range and every room type's current count for pricing. A success
     * replaces the local room list and total with the server's figures. A failure rolls back the
     * last count edit. Either way, doFinally tells the adapter to redraw.
     */
    private void preOrder() {
        List<PreOrderEntity.RoomEntity> roomTypeList = new ArrayList<>();
        for (ConfirmOrderWrapper.RoomTypeListEntity roomType : mConfirmOrderWrapper.getRoomTypeList()) {
            roomTypeList.add(new PreOrderEntity.RoomEntity(roomType.getRoomTypeId(), roomType.getNumber()));
        }
        PreOrderEntity preOrderEntity = new PreOrderEntity(hotelCode, mConfirmOrderWrapper
                .getStartTime(),
                mConfirmOrderWrapper
                        .getEndTime(),
                roomTypeList);
        orderServer.preOrder("v3", preOrderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    mRoomAdapter.notifyDataSetChanged();
                })
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<ConfirmOrderWrapper>>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);

                        // roll back the edited room count
                        if (mCurrentEditRoomType >= 0 && mCurrentEditRoomType < mConfirmOrderWrapper.getRoomTypeList
                                ()
                                .size()) {
                            mConfirmOrderWrapper.getRoomTypeList().get(mCurrentEditRoomType).setNumber
                                    (mCurrentRoomCount);
                        }

                        showToast(msg);
                    }

                    @Override
                    public void onNext(BaseObjectResponse<ConfirmOrderWrapper> o) {
                        super.onNext(o);
                        // A response without a room list keeps the local edit and the old total
                        // shown.
                        if (o.getData().getRoomTypeList() == null) {
                            return;
                        }

                        mConfirmOrderWrapper.getRoomTypeList().clear();
                        mConfirmOrderWrapper.getRoomTypeList().addAll(o.getData().getRoomTypeList());

                        mConfirmOrderWrapper.setTotalPrice(o.getData().getTotalPrice());
                        refreshOrderTotalMoney();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Runs on every resume while an auth code is present, so a failed query is tried again the
     * next time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!StringUtil.isEmpty(zhimaAuthCode)) {
            getZhiMaScope(zhimaAuthCode);
        }
    }

    /**
     * setIntent is needed so that autoInjectParams reads the new intent's extras, such as
     * auth_code, rather than the ones from the original launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        autoInjectParams();
    }

    /**
     * Returns the raw data string, which getZhimaScopeUriQuery treats as a URI to open.
     */
    private Observable<String> getZhimaScopeQueryUri() {
        return commonServer.getZhimaScopeQueryUri()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData);
    }

    /**
     * Sends the auth code for a credit check. Credit 1 goes straight to creating the order; any
     * other value starts a deposit with payMethod 2. The code is cleared before branching so that
     * onResume does not repeat the query.
     */
    private void getZhiMaScope(String code) {
        commonServer.getZhimaScopeQuery(code)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<ZhiMaScoreEntity>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(ZhiMaScoreEntity score) {
                        super.onNext(score);
                        zhimaAuthCode = "";
                        if (score.getCredit() == 1) {
                            requestCreateOrder();
                        } else {
                            getLastMoney(2);
                        }
                    }
                });
    }

    /**
     * Fetches the balance without a progress dialog and passes the deposit amount on with the
     * given payMethod. Example: a balance of 25000 gives 100000 - 25000 = 75000.0f.
     */
    public void getLastMoney(int payMethod) {
        userServer.getBalance()
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<BalanceEntity>() {
                    @Override
                    public void onNext(BalanceEntity obj) {
                        super.onNext(obj);
                        float f = 100000 - obj.getBalance();
                        requestCreateDepositOrder(payMethod, f);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Asks the server for a deposit payment and passes the returned PayEntity, with the same
     * payMethod, to PublicFun.pay, which reports back through mPayListener.
     */
    public void requestCreateDepositOrder(int payMethod, float f) {
        CreditDepositOrderEntity orderEntity = new CreditDepositOrderEntity(payMethod, f);
        orderServer.creditDepositOrder(orderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<PayEntity>(this) {
                    @Override
                    public void onNext(PayEntity payEntity) {
                        super.onNext(payEntity);
                        PublicFun.pay(ConfirmOrderActivity.this, payMethod, payEntity, mPayListener);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * A successful payment retries order creation; a failed one is only written to FileLog, with
     * no message to the user.
     */
    private PublicFun.payListener mPayListener = new PublicFun.payListener() {
        @Override
        public void paySuccess() {
            requestCreateOrder();
        }

        @Override
        public void payError() {
            FileLog.saveLog("充值失败");
        }
    };

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface ConfirmOrderComponent {
        void inject(ConfirmOrderActivity activity);
    }
}
