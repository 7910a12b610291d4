/*
 * initData injects dependencies and reads the IntentEntity. initView binds CheckingInMemberAdapter
 * to mRoomList and calls requestRoomers; each server result goes to displayRooms, which refills
 * that same list in place. The adapter's EventListener sends add taps to gotoAddRoomer, and remove
 * taps go through a confirm dialog to bizRemoveRoomer. A successful removal and a RESULT_OK from
 * the add screen both end in onRoomersChanged, which notifies EventHelper and reloads. A change is
 * therefore shown by fetching the list again, not by editing it locally.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.RoomMemberListResult;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.ui.feature.adapter.CheckingInMemberAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 分配入住人：列出订单某房型下各房间的入住人，可以往房间里添加房客、移除还没入住的房客。
 * 从房间详情进来时只显示那一间房。入住人有变化时通知订单详情刷新。
 */
@Route(path = "/hotel/settle_checking_in")
public class CheckingInSettleActivity extends BaseTopBarActivity {

    /**
     * Extra key shared by start and initData; the value stored under it must be an IntentEntity.
     */
    public static final String EXTRA_S_INTENT_ENTITY = "extra_intent_entity";
    /**
     * Request code for the add-roomer screen; onActivityResult matches it again.
     */
    private static final int REQUEST_CODE_ADD_ROOMER = 0x101;

    @Inject
    OrderServer orderServer;
    @Inject
    AccountService accountService;
    @Inject
    JsonService jsonService;

    private IntentEntity mIntentEntity;
    /**
     * 适配器持有的就是这个列表，刷新时原地替换内容
     */
    private List<CheckingInEntity> mRoomList;
    private CheckingInMemberAdapter mMemberAdapter;
    private TextView mEmptyTv;

    /**
     * Entry point that carries an IntentEntity. Opening by the route path instead leaves the extra
     * unset, and initView then closes the screen.
     */
    public static void start(Context context, IntentEntity intentEntity) {
        Intent intent = new Intent(context, CheckingInSettleActivity.class);
        intent.putExtra(EXTRA_S_INTENT_ENTITY, intentEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_checking_in_settle;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData, so the injected fields are filled before anything
        // after this call reads them, including the base class setup.
        DaggerCheckingInSettleActivity_CheckingInSettleComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        // This is null when the extra is absent; initView checks for that before any request reads
        // mIntentEntity.
        mIntentEntity = (IntentEntity) getIntent().getSerializableExtra(EXTRA_S_INTENT_ENTITY);
        mRoomList = new ArrayList<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("分配入住人");
        // 按路由打开时没有订单参数，无从加载
        if (mIntentEntity == null) {
            showToast("缺少订单信息");
            finish();
            return;
        }
        mEmptyTv = (TextView) findViewById(R.id.empty_room_tv);
        RecyclerView roomRecyclerView = (RecyclerView) findViewById(R.id.checking_in_room_recycler_view);
        mMemberAdapter = new CheckingInMemberAdapter(mContext, R.layout.item_checking_in_settle_room, mRoomList, mEventListener);
        RecyclerViewHelper.initLinearDefault(roomRecyclerView, mMemberAdapter);
        requestRoomers();
    }

    /**
     * superPosition is a room index into mRoomList, and position is an index into that room's
     * distribute list.
     */
    private CheckingInMemberAdapter.EventListener mEventListener = new CheckingInMemberAdapter.EventListener() {
        @Override
        public void onClickAdd(int superPosition) {
            gotoAddRoomer(mRoomList.get(superPosition));
        }

        @Override
        public void onClickRemove(int superPosition, int position) {
            CheckingInEntity room = mRoomList.get(superPosition);
            CheckingInEntity.DistributeListEntity roomer = room.getDistributeList().get(position);
            // The checked-in test comes before the room test. A checked-in roomer in a room that
            // can no longer be edited therefore gets the checked-in message, not the room message.
            if (roomer.isMemberCheckingIn()) {
                showToast("该房客已入住，不能移除");
            } else if (!room.isRoomEnable()) {
                showToast("该房间不能再修改入住人");
            } else {
                // The removal request identifies the roomer by phone number only; the room number
                // comes from the tapped room.
                showConfirmRemoveRoomer(room.getRoomNo(), roomer.phone);
            }
        }
    };

    public void requestRoomers() {
        // Queries by order number and room type id, and the result replaces the whole list.
        // bindUntilEvent ends the stream on DESTROY, so no result reaches a destroyed screen.
        orderServer.getCheckingInRoomer("v3", OrderServer.createGetCheckingInRoomerQueryMap(mIntentEntity.orderNo, mIntentEntity.roomTypeId))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<RoomMemberListResult>(this) {
                    @Override
                    public void onNext(@NonNull RoomMemberListResult result) {
                        super.onNext(result);
                        // getData may return null; displayRooms then leaves the list empty and
                        // shows the empty text.
                        displayRooms(result.getData());
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On error only the server message is shown, and the list already on
                        // screen stays as it was.
                        showToast(msg);
                    }
                });
    }

    /**
     * 还能修改的房间在入住人后面追加一个“添加”占位项
     */
    private void displayRooms(List<CheckingInEntity> rooms) {
        // The list is cleared first so a reload does not append to the previous rooms; a null
        // rooms argument leaves it empty.
        mRoomList.clear();
        if (rooms != null) {
            for (CheckingInEntity room : rooms) {
                // When opened from room detail, rooms whose number differs from
                // mIntentEntity.roomNo are skipped. For example, rooms "101" and "102" with roomNo
                // "102" leave only "102". When opened from the order, every room passes.
                if (mIntentEntity.intentFrom == IntentEntity.INTENT_FROM_ROOM_DETAIL && !room.getRoomNo().equals(mIntentEntity.roomNo)) {
                    continue;
                }
                // The placeholder is appended to the room's own distribute list, which then ends
                // with an entry whose isAddBtn is true. An editable room with 2 roomers gets 3
                // entries, and a room that cannot be edited keeps 2. A room whose list is null
                // gets no placeholder.
                if (room.isRoomEnable() && room.getDistributeList() != null) {
                    CheckingInEntity.DistributeListEntity addBtn = new CheckingInEntity.DistributeListEntity();
                    addBtn.isAddBtn = true;
                    room.getDistributeList().add(addBtn);
                }
                mRoomList.add(room);
            }
        }
        mMemberAdapter.notifyDataSetChanged();
        // The empty text shows when the server sent no rooms or the room-detail filter kept none.
        mEmptyTv.setVisibility(mRoomList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加房客页面选好后直接提交，返回 RESULT_OK 时重新加载
     */
    private void gotoAddRoomer(CheckingInEntity room) {
        // Copies the room's roomers without the add placeholder, so only real roomers are
        // serialized to JSON.
        List<CheckingInEntity.DistributeListEntity> roomers = new ArrayList<>();
        for (CheckingInEntity.DistributeListEntity roomer : room.getDistributeList()) {
            if (!roomer.isAddBtn) {
                roomers.add(roomer);
            }
        }
        Bundle extras = new Bundle();
        // The extras use key constants declared on AddRoomerFromPhoneActivity, while the screen
        // opened is AddRoomerFromFriendActivity, so both screens must read these same keys.
        extras.putString(AddRoomerFromPhoneActivity.EXTRA_JSON_HAS_CHECKING_IN_ROOMER, jsonService.object2Json(roomers));
        extras.putInt(AddRoomerFromPhoneActivity.EXTRA_INT_ROOM_TYPE_ID, mIntentEntity.roomTypeId);
        extras.putString(AddRoomerFromPhoneActivity.EXTRA_STRING_ROOM_NUMB, room.getRoomNo());
        extras.putString(AddRoomerFromPhoneActivity.EXTRA_STRING_ORDER_NUMB, mIntentEntity.orderNo);
        JumpHelper.jump(this, AddRoomerFromFriendActivity.class, REQUEST_CODE_ADD_ROOMER, extras);
    }

    private void showConfirmRemoveRoomer(String roomNo, String phone) {
        // Removal runs only from the positive button; the negative button has no listener and just
        // dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.remove_roomer)
                .setMessage("确认要移除此房客吗？")
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> bizRemoveRoomer(roomNo, phone))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void bizRemoveRoomer(String roomNo, String phone) {
        orderServer.removeRoomer("v3", mIntentEntity.orderNo, roomNo, mIntentEntity.roomTypeId, phone)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // 移除的是自己时，自己的房间列表也要变
                        if (TextUtils.equals(phone, accountService.getUserMobile())) {
                            EventBus.getDefault().post(new SelfRoomStateChangeEvent(roomNo));
                        }
                        // Runs only on success and after the optional self event; a failure keeps
                        // the current list.
                        onRoomersChanged();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    private void onRoomersChanged() {
        // The order is notified before the reload starts, so that notice goes out even if the
        // reload later fails.
        EventHelper.notifyRoomerCheckingInChange(mIntentEntity.orderNo);
        requestRoomers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add screen triggers a reload; cancelling returns without any
        // request.
        if (requestCode == REQUEST_CODE_ADD_ROOMER && resultCode == Activity.RESULT_OK) {
            onRoomersChanged();
        }
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface CheckingInSettleComponent {
        void inject(CheckingInSettleActivity activity);
    }

    /**
     * 打开参数，放在 {@link #EXTRA_S_INTENT_ENTITY} 里传入
     */
    public static class IntentEntity implements Serializable {
        /**
         * 从订单详情来，显示该房型的所有房间
         */
        public static final int INTENT_FROM_ORDER = 0x102;
        /**
         * 从房间详情来，只显示 {@link #roomNo} 这一间
         */
        public static final int INTENT_FROM_ROOM_DETAIL = 0x104;

        /**
         * roomTypeId is sent with every fetch and removal. intentFrom is compared with the two
         * constants, and roomNo is read only when intentFrom equals INTENT_FROM_ROOM_DETAIL.
         */
        public String orderNo;
        public int roomTypeId;
        public int intentFrom;
        public String roomNo;

        /**
         * Leaves roomNo null, which is enough for INTENT_FROM_ORDER because displayRooms does not
         * read roomNo in that case.
         */
        public IntentEntity(String orderNo, int roomTypeId, int intentFrom) {
            this.orderNo = orderNo;
            this.roomTypeId = roomTypeId;
            this.intentFrom = intentFrom;
        }

        /**
         * The only place that sets roomNo; displayRooms compares it with equals against each
         * room's number.
         */
        public static IntentEntity fromRoomDetail(String orderNo, int roomTypeId, String roomNo) {
            IntentEntity intentEntity = new IntentEntity(orderNo, roomTypeId, INTENT_FROM_ROOM_DETAIL);
            intentEntity.roomNo = roomNo;
            return intentEntity;
        }
    }
}
