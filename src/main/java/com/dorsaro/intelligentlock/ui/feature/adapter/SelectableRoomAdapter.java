/*
 * Lists room types with a cover image, name and price. A tap on a row's reserve button reports
 * that row's position and entity to the listener set through setOnReserveClickListener. Taps are
 * ignored while no listener is set.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectableRoomAdapter extends CommonAdapter<HotelDetailEntityWrapper.RoomTypesEntity> {
    private OnReserveClickListener mListener;

    public SelectableRoomAdapter(Context context, int layoutId, List<HotelDetailEntityWrapper.RoomTypesEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        viewHolder.getView(R.id.reserve_tv).setOnClickListener(v -> {
            if (mListener != null) {
                int position = viewHolder.getAdapterPosition();
                // A negative position means the holder is no longer bound, so the tap is dropped
                // instead of indexing mDatas.
                if (position < 0) {
                    return;
                }
                mListener.onReserveClick(position, mDatas.get(position));
            }
        });
    }

    @Override
    protected void convert(ViewHolder viewHolder, HotelDetailEntityWrapper.RoomTypesEntity bean, int position) {
        ImageLoaderHelper.loadCenterCrop(mContext, bean.coverPicture, (ImageView) viewHolder.getView(R.id.room_cover_iv));
        viewHolder.setText(R.id.room_name_tv, bean.name);
        // The price text is built by passing convertMoney's result into the format_money_yuan
        // string resource.
        viewHolder.setText(R.id.room_price_tv, mContext.getResources().getString(R.string.format_money_yuan, convertMoney(bean.basePrice)));
    }

    private String convertMoney(int basePrice) {
        // basePrice is in hundredths. 1250 leaves a remainder and becomes 12.5 by float division,
        // while 1200 has none and becomes 12 by integer division, so no trailing .0 appears.
        return basePrice % 100 > 0 ? String.valueOf(basePrice/100f) : String.valueOf(basePrice/100);
    }

    public void setOnReserveClickListener(OnReserveClickListener listener) {
        mListener = listener;
    }

    public interface OnReserveClickListener {
        void onReserveClick(int position, HotelDetailEntityWrapper.RoomTypesEntity bean);
    }
}
