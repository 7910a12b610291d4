/*
 * Lists the room types on an order confirmation screen. Each row shows the stay dates, the unit
 * price, the row total and the number of rooms. The check-in and check-out times and the numEnable
 * flag are held by the adapter and are the same for every row. The minus and plus buttons do not
 * change the count here. They only report the row position and direction to the listener, and the
 * count shown changes only when the row is bound again.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.utils.DateUtil;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import java.util.List;

public class ComfrimOrderAdapter extends ClassicAdapter<ConfirmOrderWrapper.RoomTypeListEntity, ComfrimOrderAdapter.ConfirmOrderVH> {

    /**
     * Check-in and check-out times in milliseconds, set once in the constructor.
     */
    private long startTime;
    private long endTime;
    /**
     * When false, the count editor is hidden on every row.
     */
    private boolean numEnable;
    private OnRoomCountChangeListener mListener;

    public ComfrimOrderAdapter(Context context, List<ConfirmOrderWrapper.RoomTypeListEntity> list, long startTime, long endTime, boolean numEnable, OnRoomCountChangeListener listener) {
        super(context, list);
        this.startTime = startTime;
        this.endTime = endTime;
        this.numEnable = numEnable;
        this.mListener = listener;
    }

    @Override
    protected void setListener(ViewGroup parent, com.zhy.adapter.recyclerview.base.ViewHolder holder, int viewType) {
        super.setListener(parent, holder, viewType);
        if (holder instanceof ConfirmOrderVH) {

        }
    }

    @Override
    protected ConfirmOrderVH createViewHolder(Context context, View itemView) {
        final ConfirmOrderVH holder = new ConfirmOrderVH(context, itemView);
        // The position is read at tap time; false marks a decrease and true an increase.
        holder.reduceIv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRoomCountChange(holder.getAdapterPosition(), false);
            }
        });
        holder.addIv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRoomCountChange(holder.getAdapterPosition(), true);
            }
        });
        return holder;
    }

    @Override
    protected void convert(ConfirmOrderVH holder, ConfirmOrderWrapper.RoomTypeListEntity entity, int position) {
        String price = AppInnerUtil.praseDisplayYuanString(entity.payPrice);
        // Each date is formatted as month-day followed by a short weekday in parentheses, and the
        // two results fill the in-out string resource.
        String dateDesc = String.format(mContext.getString(R.string.format_in_out_date),
                TimeUtils.milliseconds2String(startTime, "MM-dd") + "(" + DateUtil.getWeekStringSimple(startTime) + ")",
                TimeUtils.milliseconds2String(endTime, "MM-dd") + "(" + DateUtil.getWeekStringSimple(endTime) + ")");
        holder.tvInOutDate.setText(dateDesc);
            holder.roomTypeNameTv.setText(entity.getRoomName());
        holder.roomCount2Tv.setText(String.valueOf(entity.number));
        // The minus button is enabled only above one. A count of 1 disables it, so the count
        // cannot be lowered to zero from this row.
        holder.reduceIv.setEnabled(entity.number > 1);
        // The unit price comes from basePrice, while the row total comes from payPrice.
        holder.priceTv.setText(mContext.getString(R.string.format_unit_price, AppInnerUtil.praseYuan(entity.basePrice)));
        holder.roomTypeTotalMoneyTv.setText(price);
        // GONE is used so that rows without the editor keep no space for it.
        holder.roomCountEditll.setVisibility(numEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_confrim_order;
    }

    static class ConfirmOrderVH extends com.zhy.adapter.recyclerview.base.ViewHolder {
        @BindView(R.id.tv_in_out_date)
        TextView tvInOutDate;
        @BindView(R.id.room_type_name_tv)
        TextView roomTypeNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.room_type_total_money_tv)
        TextView roomTypeTotalMoneyTv;
        @BindView(R.id.reduce_iv)
        ImageView reduceIv;
        @BindView(R.id.room_count2_tv)
        TextView roomCount2Tv;
        @BindView(R.id.add_iv)
        ImageView addIv;
        @BindView(R.id.room_count_edit_ll)
        View roomCountEditll;

        public ConfirmOrderVH(Context mContext, View itemView) {
            super(mContext, itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRoomCountChangeListener {
        void onRoomCountChange(int position, boolean isAdd);
    }
}
