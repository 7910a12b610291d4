/*
 * Lets a guest extend the stay on the current order, either in the same room or in a different
 * one. After the dependencies are injected and the extras are read, queryRoomStayDay asks the
 * server how many more days the current room stays free and fills the day spinner from that
 * answer. The confirm button keeps the same room. The change-room button opens ChooseRoomActivity
 * for a result, and that result brings back a room number and a day count. Both paths set
 * newRoomNo and then call preOrder, which prices the extension and passes the server's reply on to
 * ConfirmOrderActivity.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.model.request.PreOrderEntity;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 房间续住
 */

public class RoomExtensionActivity extends BaseTopBarActivity {
    /**
     * Request code for the room picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int RC_CHOOSE_ROOM = 111;

    /**
     * Extra keys shared by launch, which writes them, and initData, which reads them back under
     * the same names.
     */
    public static final String EXTRA_HOTEL_CODE = "_hotel_code";
    public static final String EXTRA_OLD_CHECK_IN_TIME = "_check_in_time";
    public static final String EXTRA_OLD_CHECK_OUT_TIME = "_check_out_time";
    public static final String EXTRA_ORDER_NO = "_order_no";
    public static final String EXTRA_ROOM_TYPE_ID = "_room_type_id";
    public static final String EXTRA_ROOM_NO = "_room_no";

    /**
     * Every primitive here falls back to 0 when its extra is missing, and orderNo and roomNo fall
     * back to null.
     */
    private int roomTypeId;
    private long hotelCode, oldCheckInTime, oldCheckOutTime;
    /**
     * newRoomNo is the room that will hold the extension: clickConfirm sets it to roomNo, and
     * onActivityResult sets it to the picked room. It must be set before preOrder's reply arrives,
     * because onNext reads it.
     */
    private String orderNo, roomNo,newRoomNo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_change_room)
    Button btnChangeRoom;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @Inject
    Gson gson;

    @BindView(R.id.day_spinner)
    AppCompatSpinner daySpinner;

    @Inject
    RoomServer roomServer;
    @Inject
    OrderServer orderServer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_extension;
    }

    /**
     * The check-in and check-out values are treated as epoch milliseconds, because preOrder adds
     * whole days to them as 86400000 ms each.
     */
    public static void launch(Context context, long hotelCode, String orderNo, int roomTypeId, String roomNo,
                              long oldCheckInTime, long oldCheckOutTime) {
        Intent starter = new Intent(context, RoomExtensionActivity.class);
        starter.putExtra(EXTRA_HOTEL_CODE, hotelCode);
        starter.putExtra(EXTRA_ORDER_NO, orderNo);
        starter.putExtra(EXTRA_ROOM_TYPE_ID, roomTypeId);
        starter.putExtra(EXTRA_ROOM_NO, roomNo);
        starter.putExtra(EXTRA_OLD_CHECK_IN_TIME, oldCheckInTime);
        starter.putExtra(EXTRA_OLD_CHECK_OUT_TIME, oldCheckOutTime);
        context.startActivity(starter);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills gson, roomServer and orderServer from the activity-scoped component;
        // queryRoomStayDay and preOrder both dereference these fields.
        DaggerRoomExtensionActivity_RoomExtensionComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        roomTypeId = getIntent().getIntExtra(EXTRA_ROOM_TYPE_ID,0);
        hotelCode = getIntent().getLongExtra(EXTRA_HOTEL_CODE,0);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        roomNo = getIntent().getStringExtra(EXTRA_ROOM_NO);
        oldCheckOutTime = getIntent().getLongExtra(EXTRA_OLD_CHECK_OUT_TIME,0);
        oldCheckInTime = getIntent().getLongExtra(EXTRA_OLD_CHECK_IN_TIME,0);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("续住");
        setStatusBarInvade();
        setStatusBarLightModeDefault();
        // The spinner stays empty until this asynchronous call returns, so getSelectedItem is null
        // in the meantime.
        queryRoomStayDay();
    }

    public void queryRoomStayDay() {
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late reply never touches views that are gone.
        roomServer.queryRoomStayDay("v3", orderNo, roomNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<Integer>>(mContext) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectResponse<Integer> response) {
                        super.onNext(response);
                        // A null data value counts as 0 free days and so falls into the
                        // change-room-only branch.
                        int selectDay = response.getData() == null ? 0 : response.getData();
                        boolean canBook = selectDay > 0;
                        List<String> days = new ArrayList<>();
                        if (canBook) {
                            tvHint.setText(String.format("该房间可续住%s天，您可以选择换房续住~", selectDay));
                            btnConfirm.setVisibility(View.VISIBLE);
                            btnChangeRoom.setVisibility(View.VISIBLE);
                            // Builds labels counting from 1; for example, selectDay 3 gives "1",
                            // "2", "3".
                            for (int i = 0; i < selectDay; i++) {
                                days.add((i + 1) + "");
                            }
                        } else {
                            tvHint.setText("当前房间已经被预定，需更换房间续住。");
                            btnConfirm.setVisibility(View.GONE);
                            btnChangeRoom.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 30; i++) {
                                days.add((i + 1) + "");
                            }
                        }

                        // The spinner holds strings, and both click handlers parse the selected
                        // string back into an int.
                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item,
                                days);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        daySpinner.setAdapter(spinnerAdapter);
                    }
                });
    }

    /**
     * Both buttons share this single handler and are told apart by view id.
     */
    @OnClick({R.id.btn_change_room, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_room:
                clickChangeRoom();
                break;
            case R.id.btn_confirm:
                clickConfirm();
                break;
        }
    }

    private void preOrder(int dayNum) {
        // The L suffix keeps the multiplication in long. For 30 days the result is 2,592,000,000
        // ms, which would overflow an int. For example, dayNum 2 adds 172,800,000 ms to
        // oldCheckOutTime.
        long checkOutTime = oldCheckOutTime + dayNum * 86400000L;
        // The new stay begins at the old check-out time and books one room of the roomTypeId taken
        // from the intent; this holds on both the confirm path and the change-room path.
        PreOrderEntity preOrderEntity = new PreOrderEntity(hotelCode, oldCheckOutTime, checkOutTime,
                Collections.singletonList(new PreOrderEntity.RoomEntity(roomTypeId, 1)));
        orderServer.preOrder("v3",preOrderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<ConfirmOrderWrapper>>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(BaseObjectResponse<ConfirmOrderWrapper> response) {
                        super.onNext(response);
                        // A reply with null data only shows a toast, and no screen is opened.
                        if (response.getData() == null) {
                            showToast("返回数据解析异常");
                        } else {
                            // The order wrapper travels as a JSON string. The old and new room and
                            // the dayNum captured by preOrder are passed alongside it.
                            ConfirmOrderActivity.launch(mContext, hotelCode, gson.toJson(response.getData()),
                                    orderNo, roomNo, newRoomNo, dayNum, oldCheckInTime, oldCheckOutTime);
                        }
                    }
                });
    }

    private void clickConfirm() {
        // No selection while the stay days are still loading.
        int dayNum = daySpinner.getSelectedItem() == null ? 0 : Integer.parseInt(daySpinner.getSelectedItem().toString());
        // Every spinner label starts at "1", so this check only fails when nothing is selected
        // yet.
        if (dayNum < 1) {
            showToast("请选择续住时间");
            return;
        }
        // Set before preOrder because the reply handler reads newRoomNo.
        newRoomNo = roomNo;
        preOrder(dayNum);
    }

    private void clickChangeRoom() {
        try {
            // If nothing is selected, getSelectedItem() returns null and toString() throws. The
            // catch below turns that into the prompt to choose the number of days.
            int dayNum = Integer.parseInt(daySpinner.getSelectedItem().toString());
            ChooseRoomActivity.IntentEntity entity = new ChooseRoomActivity.IntentEntity(roomTypeId, orderNo,
                    hotelCode, 1, orderNo, 259, dayNum);
            Intent intent = new Intent(this, ChooseRoomActivity.class);
            intent.putExtra("_intent_entity", entity);
            // The picked room and day count come back through onActivityResult with
            // RC_CHOOSE_ROOM.
            startActivityForResult(intent, RC_CHOOSE_ROOM);
        }catch (Exception e){
            showToast("请选择续住天数");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request code, leaves everything as it was.
        if (requestCode == RC_CHOOSE_ROOM && resultCode == RESULT_OK) {
            newRoomNo = data.getStringExtra("room_no");
            // If day_num is missing it defaults to 0. preOrder would then send a check-out time
            // equal to oldCheckOutTime.
            int dayNum = data.getIntExtra("day_num", 0);
            preOrder(dayNum);
        }
    }

    /**
     * The Dagger component built in initData as
     * DaggerRoomExtensionActivity_RoomExtensionComponent. It draws on AppComponent and
     * UIHelperModule.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = {UIHelperModule.class})
    interface RoomExtensionComponent {
        void inject(RoomExtensionActivity activity);
    }
}
