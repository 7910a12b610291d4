/*
 * Shows one row per room with its number and room type, and inside each row a three-column grid of
 * the members assigned to that room. The inner grid and its adapter are built once per row holder.
 * Each bind then swaps in the room's members and refreshes the grid. Taps in the grid flow from
 * the inner adapter through OnEventListener to this adapter, which adds the room's current
 * position and calls EventListener.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CheckingInMemberAdapter extends CommonAdapter<CheckingInEntity> {

    /**
     * Receives add and remove taps together with the room position; may be null.
     */
    private EventListener mListener;

    public CheckingInMemberAdapter(Context context, int layoutId, List<CheckingInEntity> datas,
                                   EventListener listener) {
        super(context, layoutId, datas);
        this.mListener = listener;
    }


    /**
     * Runs once when a row holder is made, so the nested grid is not set up again on each bind.
     */
    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        RecyclerView rvMember = viewHolder.getView(R.id.added_member_recycler_view);
        rvMember.setHasFixedSize(true);
        rvMember.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMember.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the grid does not scroll on its own inside the outer list.
        rvMember.setNestedScrollingEnabled(false);
        // The inner adapter starts with an empty list, which convert fills on every bind.
        rvMember.setAdapter(new MemberAdapter(mContext, R.layout.second_item_added_member,
                new ArrayList<>(), viewHolder.getAdapterPosition(), new OnEventListener() {

            @Override
            public void onClickAdd() {
                if (mListener != null) {
                    // The room position is read at tap time from the outer holder, so it matches
                    // where the row is now.
                    mListener.onClickAdd(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onClickRemove(int superPosition, int position) {
                if (mListener != null) {
                    // The superPosition argument from the inner adapter is not passed on. The
                    // outer holder's current position is used instead, together with the member's
                    // position in the grid.
                    mListener.onClickRemove(viewHolder.getAdapterPosition(), position);
                }
            }
        }));
    }


    @Override
    protected void convert(ViewHolder holder, CheckingInEntity entity, int position) {
        holder.setText(R.id.room_number_tv, entity.getRoomNo() + "  " + entity.getRoomTypeName());
        RecyclerView rvMember = holder.getView(R.id.added_member_recycler_view);
        // The cast relies on setListener having put a MemberAdapter on this grid when the holder
        // was made.
        MemberAdapter adapter = (MemberAdapter) rvMember.getAdapter();
        // Clearing before adding stops a reused grid from keeping the members of the room it
        // showed before.
        adapter.getDatas().clear();
        adapter.getDatas().addAll(entity.getDistributeList());
        adapter.setRoomEnable(entity.isRoomEnable());
        adapter.notifyDataSetChanged();
    }

    public interface EventListener {
        void onClickAdd(int superPosition);

        void onClickRemove(int superPosition, int position);
    }

    public interface OnEventListener {
        void onClickAdd();

        void onClickRemove(int superPosition, int position);
    }

    /**
     * Binds the members of one room. An entry whose isAddBtn flag is set is drawn as an add tile
     * instead of a person.
     */
    private static class MemberAdapter extends CommonAdapter<CheckingInEntity.DistributeListEntity> {

        /**
         * The room position given at creation, passed back with remove taps.
         */
        private int superPosition;
        private OnEventListener mListener;
        /**
         * Set from each room entity in the outer convert before the refresh.
         */
        private boolean roomEnable = true;

        MemberAdapter(Context context, int layoutId, List<CheckingInEntity.DistributeListEntity> datas, int parent, OnEventListener listener) {
            super(context, layoutId, datas);
            this.superPosition = parent;
            this.mListener = listener;
        }

        public boolean isRoomEnable() {
            return roomEnable;
        }

        public void setRoomEnable(boolean roomEnable) {
            this.roomEnable = roomEnable;
        }

        @Override
        protected void setListener(ViewGroup parent, ViewHolder holder, int viewType) {
            super.setListener(parent, holder, viewType);
            // The tag icon acts as the remove control; the position sent is the member's place in
            // this grid at tap time.
            holder.setOnClickListener(R.id.iv_checking_in_tag, view -> {
                if (mListener != null) {
                    int position = holder.getAdapterPosition();
                    mListener.onClickRemove(superPosition, position);
                }
            });
            holder.getConvertView().setOnClickListener(v -> {
                // A tap on the whole tile counts only when its entry is the add tile; taps on
                // member tiles are dropped here.
                if (mListener != null && mDatas.get(holder.getAdapterPosition()).isAddBtn) {
                    mListener.onClickAdd();
                }
            });

        }

        @Override
        protected void convert(ViewHolder holder,
                               CheckingInEntity.DistributeListEntity entity, int position) {
            if (entity.isAddBtn) {
                // INVISIBLE keeps the name's space, so the add tile lines up with the member
                // tiles.
                holder.getView(R.id.member_name_tv).setVisibility(View.INVISIBLE);
                holder.setImageResource(R.id.member_head_icon_iv, R.drawable.ic_add_1);
            } else {
                holder.getView(R.id.member_name_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.member_name_tv, entity.nickName);
                ImageLoaderHelper.loadAvatar(mContext, entity.headerImg, (ImageView) holder.getView(R.id.member_head_icon_iv));
            }

            // The add tile has no tag. On members the tag shows either a checked-in mark or a
            // remove icon, depending on isMemberCheckingIn.
            holder.setVisible(R.id.iv_checking_in_tag, !entity.isAddBtn);
            holder.setImageResource(R.id.iv_checking_in_tag, entity.isMemberCheckingIn() ? R.drawable.order_icon_roomer_checking_in_tag : R.drawable.order_icon_remove_roomer);
        }

    }

}
