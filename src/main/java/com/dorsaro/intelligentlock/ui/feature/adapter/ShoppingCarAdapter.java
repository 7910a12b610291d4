/*
 * Lets the user change how many rooms of each type to book. Plus and minus taps adjust
 * reservedCount on the entity in the list, redraw that row and then notify the listener.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 已选房间（购物车）：每行一个房型，显示房型名、单价和预订间数，加减按钮改 reservedCount（最少 0 间），
 * 改后回调 {@link OnReservedChangeListener}
 */
public class ShoppingCarAdapter extends CommonAdapter<HotelDetailEntityWrapper.RoomTypesEntity> {

    /**
     * Optional. When it is null, counts still change but no callback is made.
     */
    private OnReservedChangeListener mListener;

    public ShoppingCarAdapter(Context context, int layoutId, List<HotelDetailEntityWrapper.RoomTypesEntity> datas,
                              OnReservedChangeListener listener) {
        super(context, layoutId, datas);
        this.mListener = listener;
    }

    @Override
    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        // 位置在点击时读取，复用的行也对得上
        viewHolder.setOnClickListener(R.id.reduce_iv, v -> changeReservedCount(viewHolder.getAdapterPosition(), -1));
        // Both buttons go through changeReservedCount with a delta of -1 or +1. Nothing in this
        // class caps the count upward.
        viewHolder.setOnClickListener(R.id.add_iv, v -> changeReservedCount(viewHolder.getAdapterPosition(), 1));
    }

    private void changeReservedCount(int position, int delta) {
        // The entity in mDatas is changed in place, so the callback receives the same object with
        // its count already updated.
        HotelDetailEntityWrapper.RoomTypesEntity bean = mDatas.get(position);
        // 减号在 0 间时不可点，所以不会减到负数
        bean.reservedCount += delta;
        // Redrawing re-runs convert. For example, from 1 a minus tap gives 0, the text shows 0 and
        // reduce_iv is disabled.
        notifyItemChanged(position);
        if (mListener != null) {
            mListener.onReservedChange(bean);
        }
    }

    @Override
    protected void convert(ViewHolder holder, HotelDetailEntityWrapper.RoomTypesEntity bean, int position) {
        holder.setText(R.id.room_type_name_tv, bean.name);
        holder.setText(R.id.price_tv, AppInnerUtil.praseDisplayYuanString((long) bean.basePrice));
        holder.setText(R.id.room_count_tv, String.valueOf(bean.reservedCount));
        holder.getView(R.id.reduce_iv).setEnabled(bean.reservedCount > 0);
    }

    public interface OnReservedChangeListener {
        /**
         * 某个房型的预订间数变了
         */
        void onReservedChange(HotelDetailEntityWrapper.RoomTypesEntity bean);
    }
}
