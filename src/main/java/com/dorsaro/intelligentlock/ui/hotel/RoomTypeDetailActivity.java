/*
 * Reads the room type id, stay times, hotel code and hotel name from the intent. It shows the name
 * and times at once, then loads the room type's details into the content layout, or swaps that
 * layout for a reloadable error page on failure. Reserving goes through preOrder with the same
 * times and one room, checking login and times before any request. A successful pre-order is
 * turned into JSON and passed to ConfirmOrderActivity. Both requests are bound to
 * ActivityEvent.DESTROY, so they are disposed once the activity is destroyed.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.base.utils.ConstUtils;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.model.RoomTypeDetailEntity;
import com.dorsaro.intelligentlock.model.request.PreOrderEntity;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.Collections;

import javax.inject.Inject;

/**
 * 房型详情：HotelServer.getRoomTypeDetail 取回的房型信息，以及按酒店详情页选好的入离时间预订这个房型
 * （与 HotelDetailActivity 的预订相同：需要登录，OrderServer.preOrder 后进入确认订单）。
 * 由 HotelDetailActivity.gotoRoomTypeDetail 打开，参数见 EXTRA_* 常量。
 */
public class RoomTypeDetailActivity extends BaseTopBarActivity {

    /**
     * Read with getIntExtra; when the extra is missing, Constants.DefaultValue.INTEGER is what
     * getRoomTypeDetail receives.
     */
    public static final String EXTRA_INT_ROOM_TYPE_ID = "_room_type_id";
    /**
     * 入住时间（毫秒）
     */
    public static final String EXTRA_LONG_CHECKING_TIME = "_checking_time";
    /**
     * 离店时间（毫秒）
     */
    public static final String EXTRA_LONG_CHECK_OUT_TIME = "_check_out_time";
    /**
     * Sent in the pre-order request and passed on to the confirm-order page.
     */
    public static final String EXTRA_LONG_HOTEL_CODE = "_hotel_code";
    public static final String EXTRA_STR_HOTEL_NAME = "_hotel_name";

    /**
     * Request code given to launchLoginPage when a reservation is tried without being logged in.
     */
    private static final int REQUEST_CODE_LAUNCH_LOGIN = 1;

    @Inject
    HotelServer hotelServer;
    @Inject
    OrderServer orderServer;
    @Inject
    AccountService accountService;
    @Inject
    JsonService jsonService;

    @BindView(R.id.root_view)
    ViewGroup rootView;
    @BindView(R.id.room_type_content_layout)
    View contentLayout;
    @BindView(R.id.room_cover_iv)
    ImageView roomCoverIv;
    @BindView(R.id.room_name_tv)
    TextView roomNameTv;
    @BindView(R.id.hotel_name_tv)
    TextView hotelNameTv;
    @BindView(R.id.stay_time_tv)
    TextView stayTimeTv;
    @BindView(R.id.room_area_tv)
    TextView roomAreaTv;
    @BindView(R.id.room_bed_type_tv)
    TextView roomBedTypeTv;
    @BindView(R.id.room_limit_people_tv)
    TextView roomLimitPeopleTv;
    @BindView(R.id.room_floor_tv)
    TextView roomFloorTv;
    @BindView(R.id.room_breakfast_tv)
    TextView roomBreakfastTv;
    @BindView(R.id.room_remark_tv)
    TextView roomRemarkTv;
    @BindView(R.id.room_price_tv)
    TextView roomPriceTv;

    /**
     * Values from the intent, set once in initData and used unchanged by both the detail request
     * and the reservation.
     */
    private int mRoomTypeId;
    private long mCheckingInTime;
    private long mCheckOutTime;
    private long mHotelCode;
    private String mHotelName;

    /**
     * Created the first time a load fails and reused for any later failure.
     */
    private MutilStateViewController mMutilStateViewController;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_type_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The component is built from the app component plus getUIModule's UIHelperModule, and
        // injection runs before super.initData.
        DaggerRoomTypeDetailActivity_RoomTypeDetailComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        mRoomTypeId = getIntent().getIntExtra(EXTRA_INT_ROOM_TYPE_ID, Constants.DefaultValue.INTEGER);
        mCheckingInTime = getIntent().getLongExtra(EXTRA_LONG_CHECKING_TIME, Constants.DefaultValue.LONG);
        mCheckOutTime = getIntent().getLongExtra(EXTRA_LONG_CHECK_OUT_TIME, Constants.DefaultValue.LONG);
        mHotelCode = getIntent().getLongExtra(EXTRA_LONG_HOTEL_CODE, Constants.DefaultValue.LONG);
        mHotelName = getIntent().getStringExtra(EXTRA_STR_HOTEL_NAME);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setTitle("房型详情").setColorMode(1);
        hotelNameTv.setText(mHotelName);
        // The times from the intent are shown right away; the detail request that follows fills in
        // the rest asynchronously.
        updateStayTimeUI();
        requestRoomTypeDetail();
    }

    /**
     * 入离时间来自酒店详情页，例如 "入住 07月01日  离店 07月03日  共2晚"
     */
    private void updateStayTimeUI() {
        // Either time below 1 counts as not chosen, and a prompt text replaces the times.
        if (mCheckingInTime < 1 || mCheckOutTime < 1) {
            stayTimeTv.setText("请先在酒店详情页选择入住离店时间");
            return;
        }
        // This String.format uses the device's default locale; the night count is
        // TimeUtils.getIntervalTime between the two times in whole days.
        stayTimeTv.setText(String.format("入住 %s  离店 %s  共%d晚",
                TimeUtils.milliseconds2String(mCheckingInTime, "MM月dd日"),
                TimeUtils.milliseconds2String(mCheckOutTime, "MM月dd日"),
                TimeUtils.getIntervalTime(mCheckingInTime, mCheckOutTime, ConstUtils.TimeUnit.DAY)));
    }

    /**
     * 失败时显示可重新加载的错误页，重新加载会再次调用这里
     */
    private void requestRoomTypeDetail() {
        // Each call makes a new request. A reload from the error page comes back here and goes
        // through the same success and error handling.
        hotelServer.getRoomTypeDetail("v3", mRoomTypeId)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<RoomTypeDetailEntity>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        displayLoadError(msg);
                    }

                    @Override
                    public void onNext(@NonNull RoomTypeDetailEntity roomTypeDetailEntity) {
                        super.onNext(roomTypeDetailEntity);
                        displayRoomTypeDetail(roomTypeDetailEntity);
                    }
                });
    }

    /**
     * 错误页只创建一次；已经在页面上时不再添加
     */
    private void displayLoadError(String msg) {
        if (mMutilStateViewController == null) {
            // The reload action is this::requestRoomTypeDetail, so tapping reload repeats the
            // request without rebuilding the page.
            mMutilStateViewController = MutilStateViewControllerFactory.createDefaultReloadable(this, this::requestRoomTypeDetail);
        }
        // ViewGroup.addView throws for a view that already has a parent, so the container is added
        // only when rootView does not already hold it.
        if (rootView.indexOfChild(mMutilStateViewController.getContainer()) < 0) {
            rootView.addView(mMutilStateViewController.getContainer());
        }
        mMutilStateViewController.updateState(MutilStateViewController.State.ERROR, msg);
        // Hides the room content so that only the error page is shown.
        contentLayout.setVisibility(View.GONE);
    }

    private void displayRoomTypeDetail(RoomTypeDetailEntity entity) {
        contentLayout.setVisibility(View.VISIBLE);
        // After a successful reload the error page is removed. On a first successful load the
        // controller is still null, so nothing is removed.
        if (mMutilStateViewController != null && rootView.indexOfChild(mMutilStateViewController.getContainer()) >= 0) {
            rootView.removeView(mMutilStateViewController.getContainer());
        }
        // The cover URL goes through ImageUrlHelper.convertMiddleImageUrl, and
        // R.drawable.img_default_hotel_vertical is passed as the default image.
        ImageLoaderHelper.loadCenterCrop(this, ImageUrlHelper.convertMiddleImageUrl(entity.coverPicture), roomCoverIv, R.drawable.img_default_hotel_vertical);
        roomNameTv.setText(entity.name);
        // basePrice is converted by convertMoney and inserted into the format_money_yuan string.
        roomPriceTv.setText(getString(R.string.format_money_yuan, convertMoney(entity.basePrice)));
        displayInfo(roomAreaTv, "面积", entity.area);
        displayInfo(roomBedTypeTv, "床型", entity.bedType);
        // A limit of 2 becomes "2人"; a limit of 0 or less passes null to displayInfo instead of a
        // count.
        displayInfo(roomLimitPeopleTv, "可住", entity.limitPeople > 0 ? entity.limitPeople + "人" : null);
        displayInfo(roomFloorTv, "楼层", entity.floor);
        displayInfo(roomBreakfastTv, "早餐", entity.breakfast);
        // An empty remark is replaced by fixed placeholder text rather than hiding the row.
        roomRemarkTv.setText(StringUtil.isEmpty(entity.remark) ? "暂无介绍" : entity.remark);
    }

    /**
     * 显示 "名称：内容"，没有内容时隐藏这一行
     */
    private void displayInfo(TextView textView, String label, String value) {
        if (StringUtil.isEmpty(value)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // For example, label 床型 with value 大床 gives "床型：大床", with a full-width colon.
        textView.setText(String.format("%s：%s", label, value));
    }

    /**
     * 价格单位为分：12350 显示 "123.5"，12300 显示 "123"
     */
    private String convertMoney(int basePrice) {
        // The remainder alone picks the form: 12305 has remainder 5 and gives "123.05" from float
        // division, while 12300 has remainder 0 and gives "123" from integer division.
        return basePrice % 100 > 0 ? String.valueOf(basePrice / 100f) : String.valueOf(basePrice / 100);
    }

    @OnClick(R.id.reserve_btn)
    void onReserveClick() {
        // Always reserves one room, using the times from the intent.
        preOrder(mRoomTypeId, mCheckingInTime, mCheckOutTime, 1);
    }

    /**
     * 与酒店详情页的预订相同：未登录时打开登录页（登录后需要再点一次），入离时间未设置时提示，
     * 否则以这个房型 roomCount 间下预订单，成功后进入确认订单页。
     */
    private void preOrder(int roomTypeId, long checkInTime, long checkOutTime, int roomCount) {
        // Login is checked before the times, so a user who is logged out and has no times chosen
        // sees the login page first.
        if (!accountService.isLogined()) {
            accountService.launchLoginPage(this, REQUEST_CODE_LAUNCH_LOGIN);
            return;
        }
        if (checkInTime < 1 || checkOutTime < 1) {
            showToast("请选择入住离店时间");
            return;
        }
        // The order holds a single room entry; Collections.singletonList gives an unmodifiable
        // one-element list.
        PreOrderEntity orderEntity = new PreOrderEntity(mHotelCode, checkInTime, checkOutTime,
                Collections.singletonList(new PreOrderEntity.RoomEntity(roomTypeId, roomCount)));
        orderServer.preOrder("v3", orderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<ConfirmOrderWrapper>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure only a toast is shown and no state changes, so the user can
                        // tap reserve again.
                        showToast(msg);
                    }

                    @Override
                    public void onNext(ConfirmOrderWrapper confirmOrderWrapper) {
                        super.onNext(confirmOrderWrapper);
                        gotoConfirmOrder(confirmOrderWrapper);
                    }
                });
    }

    /**
     * 预订单整个以 JSON 放在 "entity"，酒店编号放在 "_hotel_code"（与酒店详情页相同）
     */
    private void gotoConfirmOrder(ConfirmOrderWrapper confirmOrderWrapper) {
        Bundle bundle = new Bundle();
        // The whole ConfirmOrderWrapper is sent as one JSON string under
        // ConfirmOrderActivity.EXTRA_JSON_ENTIRY, converted by the injected JsonService.
        bundle.putString(ConfirmOrderActivity.EXTRA_JSON_ENTIRY, jsonService.object2Json(confirmOrderWrapper));
        // This literal key has the same text as EXTRA_LONG_HOTEL_CODE.
        bundle.putLong("_hotel_code", mHotelCode);
        JumpHelper.jump(this, ConfirmOrderActivity.class, bundle);
    }

    /**
     * Dagger generates DaggerRoomTypeDetailActivity_RoomTypeDetailComponent from this interface.
     * It needs both AppComponent and UIHelperModule, and initData supplies both.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface RoomTypeDetailComponent {
        void inject(RoomTypeDetailActivity activity);
    }
}
