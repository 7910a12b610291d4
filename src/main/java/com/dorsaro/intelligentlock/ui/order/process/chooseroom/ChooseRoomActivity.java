/*
 * Lists a room type's free rooms floor by floor and lets the user pick up to roomCount of them. It
 * then either submits the picks to the server or, in stay-extension mode, hands one room number
 * and the day count back to the caller. initData injects the servers and reads the IntentEntity,
 * and initView builds the list and starts the room request. onRoomClick keeps each room's selected
 * flag and mSelectedRoomList in step. The adapter reads mFloorRoomList and those flags on each
 * refresh, so every change is followed by notifyDataSetChanged and a redraw of the summary.
 */
package com.dorsaro.intelligentlock.ui.order.process.chooseroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.HotelFloorRoomEntity;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.order.OrderDetailActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选房：按楼层列出订单房型的空房，选满需要的房间数后提交。
 * 续住换房时只选一间，不提交，把房间号和续住天数作为结果带回续住页面。
 */
public class ChooseRoomActivity extends BaseTopBarActivity {

    /**
     * Key for the IntentEntity that the starting intent must carry; initView and the methods after
     * it read its fields with no null check.
     */
    public static final String EXTRA_S_INTENT_ENTITY = "_intent_entity";
    /**
     * 续住换房的结果：选中的房间号（String）和续住天数（int）
     */
    public static final String RESULT_STRING_ROOM_NO = "room_no";
    public static final String RESULT_INT_DAY_NUM = "day_num";

    @Inject
    HotelServer hotelServer;
    @Inject
    CommonServer commonServer;

    private IntentEntity mIntentEntity;
    /**
     * The same list object is handed to FloorRoomAdapter, so it is only cleared and refilled,
     * never replaced.
     */
    private List<HotelFloorRoomEntity> mFloorRoomList;
    /**
     * 已选的房间，按点选的先后
     */
    private List<HotelFloorRoomEntity.RoomEntity> mSelectedRoomList;
    private FloorRoomAdapter mFloorRoomAdapter;
    private TextView mSelectedRoomTv;
    private TextView mEmptyTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_choose_room;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // 注入要在 initView 之前完成，标题栏代理也由它提供
        DaggerChooseRoomActivity_ChooseRoomComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        mIntentEntity = (IntentEntity) getIntent().getSerializableExtra(EXTRA_S_INTENT_ENTITY);
        mFloorRoomList = new ArrayList<>();
        mSelectedRoomList = new ArrayList<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("选择房间");
        TextView hintTv = (TextView) findViewById(R.id.choose_room_hint_tv);
        // A normal pick puts the count into the hint; for example, a roomCount of 2 asks for 2
        // rooms. The extension hint has no count.
        hintTv.setText(isRoomExtension() ? "请选择续住的房间" : String.format("请为订单选择%d间房", mIntentEntity.roomCount));
        mSelectedRoomTv = (TextView) findViewById(R.id.selected_room_tv);
        mEmptyTv = (TextView) findViewById(R.id.empty_room_tv);
        RecyclerView floorRoomRecyclerView = (RecyclerView) findViewById(R.id.floor_room_recycler_view);
        // The method reference lets the adapter report a floor position and a room position back
        // to onRoomClick.
        mFloorRoomAdapter = new FloorRoomAdapter(mContext, mFloorRoomList, this::onRoomClick);
        RecyclerViewHelper.initLinearDefault(floorRoomRecyclerView, mFloorRoomAdapter);
        findViewById(R.id.confirm_btn).setOnClickListener(view -> confirmChooseRoom());
        // Drawn once before any data arrives, so the summary first shows 0 out of roomCount with
        // no room numbers.
        displaySelectedRooms();
        requestFloorRooms();
    }

    private boolean isRoomExtension() {
        return mIntentEntity.intentFrom == IntentEntity.INTENT_FROM_ROOM_EXTENSION;
    }

    /**
     * 续住换房查可续住的空房，其余查订单房型的空房
     */
    private void requestFloorRooms() {
        Observable<BaseListResponse<HotelFloorRoomEntity>> request = isRoomExtension()
                ? hotelServer.getAvailableFloorRoomLayout("v3", mIntentEntity.orderNo, mIntentEntity.roomTypeId, mIntentEntity.dayNum)
                : hotelServer.getHotelAllRooms("v3", mIntentEntity.roomTypeId, mIntentEntity.orderNo);
        // Both requests share the transformer, the lifecycle binding and the subscriber below.
        // Binding until DESTROY stops delivery once the screen is destroyed, so onNext does not
        // run on a dead activity.
        request.compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<HotelFloorRoomEntity>>(this) {
                    @Override
                    public void onNext(@NonNull BaseListResponse<HotelFloorRoomEntity> response) {
                        super.onNext(response);
                        // The selection is cleared along with the floors because it holds room
                        // objects from the previous response. A null data list counts as no rooms
                        // and shows the empty view.
                        mFloorRoomList.clear();
                        mSelectedRoomList.clear();
                        if (response.getData() != null) {
                            mFloorRoomList.addAll(response.getData());
                        }
                        mFloorRoomAdapter.notifyDataSetChanged();
                        mEmptyTv.setVisibility(mFloorRoomList.isEmpty() ? View.VISIBLE : View.GONE);
                        displaySelectedRooms();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure neither list is touched; only the message is shown.
                        showToast(msg);
                    }
                });
    }

    /**
     * 点已选的房间取消选择；只需一间时点别的房间直接换选；已选满时提示
     */
    private void onRoomClick(int floorPosition, int roomPosition) {
        // With roomCount 1, picking room A and then room B clears A's flag and leaves only B
        // selected. With roomCount 3 and three rooms already picked, a fourth click only shows the
        // limit toast and returns before any refresh. Clicking a picked room always unpicks it,
        // whatever roomCount is.
        HotelFloorRoomEntity.RoomEntity room = mFloorRoomList.get(floorPosition).getRoomList().get(roomPosition);
        if (room.selected) {
            room.selected = false;
            mSelectedRoomList.remove(room);
        } else if (mIntentEntity.roomCount == 1) {
            for (HotelFloorRoomEntity.RoomEntity selectedRoom : mSelectedRoomList) {
                selectedRoom.selected = false;
            }
            mSelectedRoomList.clear();
            room.selected = true;
            mSelectedRoomList.add(room);
        } else if (mSelectedRoomList.size() >= mIntentEntity.roomCount) {
            showToast(String.format("最多只能选择%d间房", mIntentEntity.roomCount));
            return;
        } else {
            room.selected = true;
            mSelectedRoomList.add(room);
        }
        // The whole list is refreshed because a swap in single mode can change rooms on two
        // different floors.
        mFloorRoomAdapter.notifyDataSetChanged();
        displaySelectedRooms();
    }

    private void displaySelectedRooms() {
        // For example, two out of three picked rooms numbered 301 and 302 read as 2/3 followed by
        // 301、302.
        mSelectedRoomTv.setText(String.format("已选%d/%d间：%s", mSelectedRoomList.size(), mIntentEntity.roomCount, joinSelectedRoomNos("、")));
    }

    /**
     * The separator goes only between numbers, so one room gives just its number and no rooms give
     * an empty string.
     */
    private String joinSelectedRoomNos(String separator) {
        StringBuilder roomNos = new StringBuilder();
        for (HotelFloorRoomEntity.RoomEntity room : mSelectedRoomList) {
            if (roomNos.length() > 0) {
                roomNos.append(separator);
            }
            roomNos.append(room.getRoomNo());
        }
        return roomNos.toString();
    }

    private void confirmChooseRoom() {
        // onRoomClick never lets the selection grow past roomCount, so passing this check means
        // exactly roomCount rooms are picked. The isEmpty test still blocks an empty confirm when
        // roomCount is zero or less.
        if (mSelectedRoomList.isEmpty() || mSelectedRoomList.size() < mIntentEntity.roomCount) {
            showToast(String.format("请选择%d间房", mIntentEntity.roomCount));
            return;
        }
        if (isRoomExtension()) {
            returnRoomExtensionResult();
        } else {
            // 多个房间号用逗号分隔
            requestChooseRoom(joinSelectedRoomNos(","));
        }
    }

    /**
     * 续住换房不在这里提交，续住页面拿房间号和天数去预下单
     */
    private void returnRoomExtensionResult() {
        Intent data = new Intent();
        // Only the first picked room is sent back; get(0) cannot fail because the check in
        // confirmChooseRoom rejects an empty selection.
        data.putExtra(RESULT_STRING_ROOM_NO, mSelectedRoomList.get(0).getRoomNo());
        data.putExtra(RESULT_INT_DAY_NUM, mIntentEntity.dayNum);
        setResult(RESULT_OK, data);
        finish();
    }

    private void requestChooseRoom(String roomNos) {
        // roomNos holds every picked number joined by commas, for example 301,302 for two rooms.
        commonServer.selectedRoomNumber("v3", mIntentEntity.orderNo, mIntentEntity.roomTypeId, roomNos)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // 订单详情和订单列表收到后刷新
                        EventHelper.notifyChooseRoom(mIntentEntity.orderNumb);
                        showToast("选房成功");
                        // 刚下单支付完来选房时，选好后去订单详情；从订单详情或列表来的直接回去
                        if (mIntentEntity.intentFrom == IntentEntity.INTENT_FROM_HOTEL) {
                            OrderDetailActivity.start(mContext, mIntentEntity.orderNumb);
                        }
                        // RESULT_OK is set on every success, including after the order detail is
                        // opened, so a caller that started this screen for a result always sees
                        // success.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Dagger component for this screen. DaggerChooseRoomActivity_ChooseRoomComponent implements
     * it, and initData builds it from the application component and the UI module.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface ChooseRoomComponent {
        void inject(ChooseRoomActivity activity);
    }

    /**
     * 选房参数，放在 {@link #EXTRA_S_INTENT_ENTITY} 里传入
     */
    public static class IntentEntity implements Serializable {
        /**
         * 下单支付后来选房
         */
        public static final int INTENT_FROM_HOTEL = 257;
        /**
         * 从订单详情来
         */
        public static final int INTENT_FROM_ORDER = 258;
        /**
         * 续住换房，只选一间并把结果带回
         */
        public static final int INTENT_FROM_ROOM_EXTENSION = 259;
        /**
         * 从订单列表来
         */
        public static final int INTENT_FROM_ORDER_LIST = 262;

        /**
         * 房型id
         */
        public int roomTypeId;
        /**
         * 查空房和提交选房用的订单号
         */
        public String orderNo;
        /**
         * 酒店code
         */
        public long hotelCode;
        /**
         * 要选的房间数
         */
        public int roomCount;
        /**
         * 选房成功后通知出去的订单号
         */
        public String orderNumb;
        /**
         * One of the INTENT_FROM_ constants. ROOM_EXTENSION picks the extension request and the
         * result path, and HOTEL adds the jump to order detail after a submit; ORDER and
         * ORDER_LIST behave the same here.
         */
        public int intentFrom;
        /**
         * 续住天数，只有续住换房时有
         */
        public int dayNum;

        /**
         * Shorthand for the flows outside stay extension; dayNum defaults to 0.
         */
        public IntentEntity(int roomTypeId, String orderNo, long hotelCode, int roomCount, String orderNumb, int intentFrom) {
            this(roomTypeId, orderNo, hotelCode, roomCount, orderNumb, intentFrom, 0);
        }

        public IntentEntity(int roomTypeId, String orderNo, long hotelCode, int roomCount, String orderNumb, int intentFrom, int dayNum) {
            this.roomTypeId = roomTypeId;
            this.orderNo = orderNo;
            this.hotelCode = hotelCode;
            this.roomCount = roomCount;
            this.orderNumb = orderNumb;
            this.intentFrom = intentFrom;
            this.dayNum = dayNum;
        }

        /**
         * Puts the same orderNo into both order number fields, so the choose-room notification
         * carries the number used for the request.
         */
        public static IntentEntity fromOrderList(int roomTypeId, String orderNo, long hotelCode, int roomCount) {
            return new IntentEntity(roomTypeId, orderNo, hotelCode, roomCount, orderNo, INTENT_FROM_ORDER_LIST);
        }
    }
}
