/*
 * Lists the user's booked rooms with one row layout and reports row taps to an
 * OnEventEmitListener. Only the normal delegate is registered, matching entities whose isAdd is
 * false. setListener attaches the tap handler once per created holder, and the delegate's convert
 * fills hotel, room, stay dates, check-in status and cover image on each bind.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.MyRoomEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyRoomAdapter extends MultiItemTypeAdapter<MyRoomEntity> {
    /**
     * The only view type registered in the constructor.
     */
    private static final int ITEM_TYPE_NORMAL = 1;
    @Deprecated
    private static final int ITEM_TYPE_ADD_ROOM = 2;

    public MyRoomAdapter(Context context, List<MyRoomEntity> datas, OnEventEmitListener listener) {
        super(context, datas);
        addItemViewDelegate(ITEM_TYPE_NORMAL, new NormalItemDelegate());
        setOnEventEmitListener(listener);
    }

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                // Position is read at tap time so recycled holders report their current row; a
                // null listener makes taps do nothing, and any exception from the list lookup or
                // the callback is caught and only printed.
                viewHolder.getConvertView().setOnClickListener(v -> {
                    int position = viewHolder.getAdapterPosition();
                    if (mListener != null) {
                        try {
                            mListener.onGotoDetailClick(position, mDatas.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Set once by the constructor through the private setter and may be null.
     */
    private OnEventEmitListener mListener;

    private void setOnEventEmitListener(OnEventEmitListener listener) {
        mListener = listener;
    }

    private class NormalItemDelegate implements ItemViewDelegate<MyRoomEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_my_room;
        }

        @Override
        public boolean isForViewType(MyRoomEntity item, int position) {
            return !item.isAdd;
        }

        @Override
        public void convert(ViewHolder holder, MyRoomEntity entity, int position) {
            holder.setText(R.id.hotel_name_tv, entity.hotelName);
            // Type name and room number are joined with no separator inside parentheses, e.g.
            // Deluxe and 302 give (Deluxe302).
            holder.setText(R.id.room_name_tv, String.format("(%s%s)", entity.roomTypeName, entity.roomNo));
            holder.setText(R.id
                    .order_date_tv, String.format("入：%s\n离：%s", TimeUtils.milliseconds2String(entity.checkInTime, "MM-dd(E)"),
                    TimeUtils.milliseconds2String( entity.checkOutTime, "MM-dd(E)")));
            // Text and colour both follow isCheckingIn and are written on every bind, so a
            // recycled row never keeps the previous room's status: main_orange_D4 when checking
            // in, red_main otherwise.
            String checkInText = entity.isCheckingIn() ? mContext.getString(R.string.has_checking_in) : mContext
                    .getString(R.string.no_checking_in);
            int color = entity.isCheckingIn() ? R.color.main_orange_D4 : R.color.red_main;
            holder.setText(R.id.roomer_checking_in_status_tv, checkInText);
            holder.setTextColor(R.id.roomer_checking_in_status_tv, mContext.getResources().getColor(color));

            ImageLoaderHelper.loadCenterCrop(mContext, entity.imageLogo,   (ImageView) holder.getView(R.id.room_cover_iv));
        }

    }

    /**
     * Receives the adapter position and the entity at it for a tapped row.
     */
    public interface OnEventEmitListener {

        void onGotoDetailClick(int position, MyRoomEntity roomInfo);
    }
}
