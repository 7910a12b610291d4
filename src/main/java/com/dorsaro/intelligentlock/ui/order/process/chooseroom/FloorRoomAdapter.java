/*
 * Renders the floor list for ChooseRoomActivity, with one four-column room grid nested in each
 * floor row. setListener builds each row's grid once and wires its cell clicks to report the row
 * position and the cell position. convert copies the floor's rooms into that grid, and RoomAdapter
 * draws each room from its selected flag. The adapter never changes a selection itself; the
 * activity flips the flags and calls notifyDataSetChanged, which rebinds every row and so every
 * grid.
 */
package com.dorsaro.intelligentlock.ui.order.process.chooseroom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.HotelFloorRoomEntity;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选房列表：一行一个楼层，行内是该楼层空房的四列网格。点击房间时报告楼层行和房间的位置，
 * 选中与否由页面改写房间的 selected 后刷新。
 */
class FloorRoomAdapter extends CommonAdapter<HotelFloorRoomEntity> {

    /**
     * May be null, in which case room clicks are ignored.
     */
    private OnRoomClickListener mListener;

    FloorRoomAdapter(Context context, List<HotelFloorRoomEntity> datas, OnRoomClickListener listener) {
        super(context, R.layout.item_choose_room_floor, datas);
        mListener = listener;
    }

    @Override
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        // 房间网格每个行视图只建一次，convert 里只换数据
        RecyclerView roomRecyclerView = viewHolder.getView(R.id.room_recycler_view);
        // Four rooms per grid row; a floor with 6 rooms takes two rows, four and then two.
        roomRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Nested scrolling is off so the inner grid does not scroll by itself inside the outer
        // list.
        roomRecyclerView.setNestedScrollingEnabled(false);
        // Each row starts with its own empty list, which convert fills on every bind.
        roomRecyclerView.setAdapter(new RoomAdapter(mContext, new ArrayList<>(), roomPosition -> {
            if (mListener != null) {
                // 楼层位置在点击时读取，行视图复用后仍然正确
                mListener.onRoomClick(viewHolder.getAdapterPosition(), roomPosition);
            }
        }));
    }

    @Override
    protected void convert(ViewHolder holder, HotelFloorRoomEntity floorRoomEntity, int position) {
        holder.setText(R.id.floor_name_tv, String.format("%s层", floorRoomEntity.getFloor()));
        RecyclerView roomRecyclerView = holder.getView(R.id.room_recycler_view);
        // The cast relies on setListener having put a RoomAdapter on this grid.
        RoomAdapter roomAdapter = (RoomAdapter) roomRecyclerView.getAdapter();
        roomAdapter.getDatas().clear();
        // A null room list leaves the grid empty instead of failing.
        if (floorRoomEntity.getRoomList() != null) {
            roomAdapter.getDatas().addAll(floorRoomEntity.getRoomList());
        }
        roomAdapter.notifyDataSetChanged();
    }

    interface OnRoomClickListener {
        void onRoomClick(int floorPosition, int roomPosition);
    }

    private interface OnCellClickListener {
        void onCellClick(int position);
    }

    /**
     * 一个楼层的房间，选中的房间用黄色边框和主色文字
     */
    private static class RoomAdapter extends CommonAdapter<HotelFloorRoomEntity.RoomEntity> {

        private OnCellClickListener mCellClickListener;

        RoomAdapter(Context context, List<HotelFloorRoomEntity.RoomEntity> datas, OnCellClickListener listener) {
            super(context, R.layout.second_item_choose_room, datas);
            mCellClickListener = listener;
        }

        @Override
        protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
            // The cell position is read at click time, so a recycled cell reports the room it
            // shows now.
            viewHolder.getConvertView().setOnClickListener(v -> mCellClickListener.onCellClick(viewHolder.getAdapterPosition()));
        }

        @Override
        protected void convert(ViewHolder holder, HotelFloorRoomEntity.RoomEntity roomEntity, int position) {
            TextView roomNoTv = holder.getView(R.id.room_no_tv);
            roomNoTv.setText(roomEntity.getRoomNo());
            // The flag is read on every bind, so a change only shows after the outer adapter is
            // refreshed.
            roomNoTv.setBackgroundResource(roomEntity.selected ? R.drawable.border_bg_yellow : R.drawable.border_bg_gary);
            roomNoTv.setTextColor(ResHelper.getColor(mContext, roomEntity.selected ? R.color.main_orange_D4 : R.color.gray_main_1));
        }
    }
}
