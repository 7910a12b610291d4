/*
 * Shows an order's room types as a three-level nested list. Each outer row holds a list of its
 * rooms, and each room row holds a four-column grid of its members. Child adapters and their click
 * handlers are built once per created holder in setListener. After that, convert only refills
 * their data lists and shows or hides sections from mOrderState, which the innermost adapter also
 * reads. Clicks at every level are turned back into order, room and member positions and sent to
 * one ViewEventEnmitListener. setOrderState only stores the value, so rows must be rebound before
 * a new state shows.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.code.SimpleOnItemClickListener;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.OrderDetailEntity;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderRoomAdapter extends CommonAdapter<OrderDetailEntity.OrdersRoomsEntity> {
    /**
     * Read both while binding and on click: state 2 enables member removal and the per-member tag,
     * and states 1, 2, 4–6 each select a layout in convert.
     */
    private int mOrderState;
    /**
     * May stay null; every click handler in this adapter then returns without doing anything.
     */
    private ViewEventEnmitListener mListener;

    public OrderRoomAdapter(Context context, int layoutId, List<OrderDetailEntity.OrdersRoomsEntity> datas) {
        super(context, layoutId, datas);
    }

    public void setOrderState(int orderState) {
        mOrderState = orderState;
    }

    public void setViewEventEnmitListener(ViewEventEnmitListener listener) {
        mListener = listener;
    }

    @Override
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        // Runs once per created holder, so the nested room list gets its manager and an empty
        // RoomMemberAdapter here, and convert later swaps only that adapter's data.
        RecyclerView recyclerView = viewHolder.getView(R.id.room_member_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(null);
        // With no animator and no nested scrolling, the inner list refreshes without animation and
        // scrolls with the outer list instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new RoomMemberAdapter(mContext, R.layout.second_item_order_room_member, new ArrayList<OrderDetailEntity.OrdersRoomsEntity.RoomEntity>(), new OnRoomerItemClickListener() {
            @Override
            public void onRoomerItemClick(int relatedMemberPosition, int relatedRoomPosition, View itemView) {
                if (mListener == null) {
                    return;
                }
                // The order position is read when the click happens, because the holder may be
                // rebound to another order after it was created.
                int relatedOrderPosition = viewHolder.getAdapterPosition();
                // Walks order, then room, then member: order 0, room 1, member 3 selects the
                // fourth entry of the second room of the first order.
                OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity roomer = mDatas.get(relatedOrderPosition).getRoom().get(relatedRoomPosition).getDistributeList().get(relatedMemberPosition);
                // An add-button placeholder always asks to add, in any state. A real member is
                // offered for removal only in state 2 when hasCheckingIn is false; any other click
                // is ignored.
                if (roomer.isAddBtn) {
                    mListener.onAddRoomerClick(relatedRoomPosition, mDatas.get(relatedOrderPosition), mDatas.get(relatedOrderPosition).getRoom().get(relatedRoomPosition));
                } else if (mOrderState == 2 && !roomer.hasCheckingIn()) {
                    mListener.onClickRemoveRoomer(relatedOrderPosition, relatedRoomPosition, relatedMemberPosition, roomer);
                }
            }
        }));

        viewHolder.getView(R.id.goto_select_room_tv).setOnClickListener(v -> {
            if (mListener != null) {
                int position = viewHolder.getAdapterPosition();
                mListener.onGotoSelectRoomCLick(position, mDatas.get(position));
            }
        });
        // Only asks for the change and leaves mDatas untouched, so the listener must update the
        // room count and rebind. A current count of 3 reports 3 to 2.
        viewHolder.setOnClickListener(R.id.reduce_iv, v -> {
            if (mListener != null) {
                int position = viewHolder.getAdapterPosition();
                int roomCount = mDatas.get(position).getRoomNum();
                mListener.onRoomsCountChange(position, roomCount, roomCount - 1);
            }
        });
        viewHolder.setOnClickListener(R.id.add_iv, v -> {
            if (mListener != null) {
                int position = viewHolder.getAdapterPosition();
                int roomCount = mDatas.get(position).getRoomNum();
                mListener.onRoomsCountChange(position, roomCount, roomCount + 1);
            }
        });
        // Here and in the select-room and count callbacks, the position passed is the outer order
        // row position.
        viewHolder.setOnClickListener(R.id.goto_settle_roomer_list_iv, v -> {
            if (mListener != null) {
                mListener.onGotoSettleRoomer(viewHolder.getAdapterPosition(), v, mDatas.get(viewHolder.getAdapterPosition()));
            }
        });
    }

    @Override
    protected void convert(ViewHolder viewHolder, OrderDetailEntity.OrdersRoomsEntity bean, int position) {
        // The cast holds because setListener always puts a RoomMemberAdapter on this view.
        RoomMemberAdapter roomMemberAdapter = (RoomMemberAdapter) ((RecyclerView) viewHolder.getView(R.id.room_member_recycler_view)).getAdapter();
        // Clearing first keeps a recycled holder from showing rooms of an earlier order; a null
        // room list leaves it empty.
        roomMemberAdapter.getDatas().clear();
        if (bean.getRoom() != null) {
            roomMemberAdapter.getDatas().addAll(bean.getRoom());
        }
        roomMemberAdapter.notifyDataSetChanged();
        boolean isRoomerListVisible, isRoomCountEditLayoutVisible, isGotoSelectRoomVisible, isGotoSettleOrderListVisible;
        // Which parts of the item are shown depends on the order state
        switch (mOrderState) {
            case 1:
                isGotoSettleOrderListVisible = false;
                isRoomCountEditLayoutVisible = true;
                isGotoSelectRoomVisible = false;
                isRoomerListVisible = false;
                break;
            case 2:
                // In state 2, an order with no rooms offers room selection; once rooms exist, the
                // settle-roomer arrow is shown instead.
                if (bean.getRoom() == null || bean.getRoom().isEmpty()) {
                    isGotoSettleOrderListVisible = false;
                    isRoomCountEditLayoutVisible = false;
                    isGotoSelectRoomVisible = true;
                    isRoomerListVisible = true;
                } else {
                    isGotoSettleOrderListVisible = true;
                    isRoomCountEditLayoutVisible = false;
                    isGotoSelectRoomVisible = false;
                    isRoomerListVisible = true;
                }
                break;
            case 4:
            case 5:
            case 6:
                isGotoSettleOrderListVisible = false;
                isRoomCountEditLayoutVisible = false;
                isGotoSelectRoomVisible = false;
                isRoomerListVisible = true;
                break;
            default:
                isGotoSettleOrderListVisible = false;
                isRoomCountEditLayoutVisible = false;
                isGotoSelectRoomVisible = false;
                isRoomerListVisible = false;
        }
        viewHolder.setVisible(R.id.room_member_recycler_view, isRoomerListVisible);
        // The read-only count and its label are shown exactly when the plus/minus editor is
        // hidden, so only state 1 shows the editor.
        viewHolder.setVisible(R.id.room_count_tv, !isRoomCountEditLayoutVisible);
        viewHolder.setVisible(R.id.room_count_lable_tv, !isRoomCountEditLayoutVisible);
        viewHolder.setVisible(R.id.room_count_edit_ll, isRoomCountEditLayoutVisible);
        viewHolder.setText(R.id.room_count2_tv, String.valueOf(bean.getRoomNum()));
        // With a count of 1 the minus button is disabled, so no request below one room is made; a
        // count of 2 enables it.
        viewHolder.getView(R.id.reduce_iv).setEnabled(bean.getRoomNum() > 1);
        // The divider shows only when members are listed, rooms exist and the select-room entry is
        // hidden.
        viewHolder.setVisible(R.id.order_room_divider, !isGotoSelectRoomVisible && isRoomerListVisible && bean.hasRoom());
        viewHolder.setVisible(R.id.goto_settle_roomer_list_iv, isGotoSettleOrderListVisible);
        viewHolder.setVisible(R.id.goto_select_room_tv, isGotoSelectRoomVisible);
        // State decides whether the select-room entry is shown, but the bean's canSelectedRoom
        // flag decides whether it is enabled.
        viewHolder.getView(R.id.goto_select_room_tv).setEnabled(bean.canSelectedRoom);
        viewHolder.setText(R.id.room_type_name_tv, bean.getRoomTypeName());
        // Check-in and check-out times in milliseconds are formatted as MM-dd(E) and placed on two
        // lines.
        String date = String.format("入：%1$s\n离：%2$s", TimeUtils.milliseconds2String(bean.getCheckInTime(), "MM-dd(E)"), TimeUtils.milliseconds2String(bean.getCheckOutTime(),"MM-dd(E)"));
        String price = String.format("单价：￥%1$s", AppInnerUtil.praseDisplayMoney(bean.getRoomPrice()));
        viewHolder.setText(R.id.tv_in_out_date, date);
        viewHolder.setText(R.id.price_tv, price);
        viewHolder.setText(R.id.room_count_tv, String.valueOf(bean.getRoomNum()));
        viewHolder.setText(R.id.room_type_total_money_tv, AppInnerUtil.praseDisplayYuanString(bean.getCheckPrice()));

        View moneyView = viewHolder.getView(R.id.room_type_total_money_tv);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) moneyView.getLayoutParams();
        // The bottom margin is d82 while the settle arrow shows and d20 otherwise. It is set on
        // every bind because recycled holders keep the last margin.
        marginLayoutParams.setMargins(0, 0, 0, ResHelper.getDimenPx(mContext, isGotoSettleOrderListVisible ? R.dimen.d82 : R.dimen.d20));
        moneyView.setLayoutParams(marginLayoutParams);
        // The arrow shows only when there are more than two rooms: 3 rooms show it, 2 do not.
        viewHolder.setVisible(R.id.iv_bottom_arrow, bean.getRoom() != null && bean.getRoom().size() > 2);
    }

    /**
     * Middle level: one row per room, each with its own member grid and each reporting clicks
     * through the callback given at construction.
     */
    private class RoomMemberAdapter extends CommonAdapter<OrderDetailEntity.OrdersRoomsEntity.RoomEntity> {
        private OnRoomerItemClickListener mOnRoomerItemClickListener;

        RoomMemberAdapter(Context context, int layoutId, List<OrderDetailEntity.OrdersRoomsEntity.RoomEntity> datas, OnRoomerItemClickListener onRoomerItemClickListener) {
            super(context, layoutId, datas);
            mOnRoomerItemClickListener = onRoomerItemClickListener;
        }

        @Override
        protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
            super.setListener(parent, viewHolder, viewType);
            RecyclerView recyclerView = viewHolder.getView(R.id.member_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(new MemberAdapter(mContext, R.layout.order_item_order_room_member, new ArrayList<OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity>()));
            ((MemberAdapter) recyclerView.getAdapter()).setOnItemClickListener(new SimpleOnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    if (mOnRoomerItemClickListener != null) {
                        // The member position comes from the grid and the room position from this
                        // room holder at click time; the outer adapter adds the order position.
                        mOnRoomerItemClickListener.onRoomerItemClick(position, viewHolder.getAdapterPosition(), itemView);
                    }
                }
            });
        }

        @Override
        protected void convert(ViewHolder viewHolder, OrderDetailEntity.OrdersRoomsEntity.RoomEntity bean, int position) {
            String roomNumber = bean.getRoomNo();
            // Any room status other than -1 adds a fixed suffix after the room number.
            viewHolder.setText(R.id.room_number_tv, bean.getRoomStatus() != -1 ? roomNumber + "（已退房）" : roomNumber);
            MemberAdapter memberAdapter = (MemberAdapter) ((RecyclerView) viewHolder.getView(R.id.member_recycler_view)).getAdapter();
            memberAdapter.getDatas().clear();
            memberAdapter.getDatas().addAll(bean.getDistributeList());
            memberAdapter.notifyDataSetChanged();
        }

        /**
         * Innermost level: one grid cell per distribute entry, add-button placeholders included.
         */
        private class MemberAdapter extends CommonAdapter<OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity> {
            MemberAdapter(Context context, int layoutId, List<OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity> datas) {
                super(context, layoutId, datas);
            }

            @Override
            protected void convert(ViewHolder viewHolder, OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity bean, int position) {
                viewHolder.setText(R.id.member_name_tv, bean.getNickName());
                ImageLoaderHelper.loadAvatar(mContext, bean.getHeaderImg(), (ImageView) viewHolder.getView(R.id.member_head_icon_iv));
                // The tag shows only for real members in state 2. Its icon is the checking-in mark
                // when hasCheckingIn is true and the remove icon otherwise, matching which members
                // the outer click handler offers for removal.
                viewHolder.setVisible(R.id.iv_roomer_checking_in_tag, !bean.isAddBtn && mOrderState == 2);
                viewHolder.setImageResource(R.id.iv_roomer_checking_in_tag, bean.hasCheckingIn() ? R.drawable.order_icon_roomer_checking_in_tag : R.drawable.order_icon_remove_roomer);
            }
        }
    }

    /**
     * In onAddRoomerClick, relatedRoomPosition is the index in the order's room list; in the other
     * callbacks it is the outer row position.
     */
    public interface ViewEventEnmitListener {
        void onClickRemoveRoomer(int relatedOrderPosition, int relatedRoomPosition, int relatedMemberPosition, OrderDetailEntity.OrdersRoomsEntity.RoomEntity.DistributeListEntity roomer);

        void onAddRoomerClick(int relatedRoomPosition, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity, OrderDetailEntity.OrdersRoomsEntity.RoomEntity roomEntity);

        void onGotoSettleRoomer(int relatedRoomPosition, View v, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity);

        void onGotoSelectRoomCLick(int relatedRoomPosition, OrderDetailEntity.OrdersRoomsEntity ordersRoomsEntity);

        void onRoomsCountChange(int relatedRoomPosition, int currentCount, int targetCount);
    }

    /**
     * Carries member and room positions from the room level up to the outer adapter.
     */
    public interface OnRoomerItemClickListener {
        void onRoomerItemClick(int relatedMemberPosition, int relatedRoomPosition, View itemView);
    }
}
