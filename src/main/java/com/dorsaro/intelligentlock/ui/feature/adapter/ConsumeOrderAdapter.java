/*
 * Shows consumption orders with hotel, order number, sum, time and up to two lines of goods. The
 * status text and the action area come from the order type given to the constructor, so every row
 * in one adapter shares the same status. Taps on the pay button and on the row pass the order at
 * the row's current position to the listener.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.ConsumeOrderEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import java.util.List;

public class ConsumeOrderAdapter extends ClassicAdapter<ConsumeOrderEntity, ConsumeOrderAdapter.ConsumeOrderItemViewHolder> {
    /**
     * 1 marks orders waiting to pay and shows the pay action; 2 marks paid orders and hides it.
     */
    private int orderType;
    /**
     * Read only when a holder is created, so a listener assigned later applies only to holders
     * made after that.
     */
    public OnEventEmitListener mListener;

    public ConsumeOrderAdapter(Context context, int orderType, List<ConsumeOrderEntity> list, OnEventEmitListener listener) {
        super(context, list);
        this.orderType = orderType;
        this.mListener = listener;
    }

    @Override
    protected ConsumeOrderItemViewHolder createViewHolder(Context context, View itemView) {
        final ConsumeOrderItemViewHolder holder = new ConsumeOrderItemViewHolder(context, itemView);
        // If there is no listener at creation time, the holder gets no click handlers at all.
        if (mListener != null) {
            holder.btnPayOrder.setOnClickListener(v -> mListener.clickPayOrder(mDatas.get(holder.getAdapterPosition())));
            holder.getConvertView().setOnClickListener(v -> mListener.onItemClick(mDatas.get(holder.getAdapterPosition())));
        }

        return holder;
    }

    @Override
    protected void convert(ConsumeOrderItemViewHolder holder, ConsumeOrderEntity entity, int position) {
        holder.tvHotelName.setText(entity.getHotelName());
        // The order number label is built in code rather than from a string resource.
        holder.tvOrderNo.setText(String.format("订单号：%s", entity.getOrderNo()));
        holder.tvOrderSum.setText(AppInnerUtil.praseDisplayYuanString(entity.getTotalPrice()));
        holder.tvOrderTime.setText(TimeUtils.milliseconds2String(entity.getOrderTime(), "yyyy-MM-dd  HH:mm"));
        StringBuilder textBuilder = new StringBuilder();
        // Counts items so the goods text stops after two lines.
        int limit = 0;
        for (ConsumeOrderEntity.ConsumeItemEntity item : entity.getConsumeDetailList()) {
            limit++;
            // Worked example: with four items, the first two each add a "name ×num" line ending in
            // a newline, the third adds "..." and the loop stops. With two items no ellipsis is
            // added and the text ends with a newline. An empty list leaves the text empty.
            if (limit > 2) {
                textBuilder.append("...");
                break;
            } else {
                textBuilder.append(item.getName());
                textBuilder.append(" ×");
                textBuilder.append(String.valueOf(item.getNum()));
                textBuilder.append("\n");
            }
        }
        holder.tvGoods.setText(textBuilder.toString());
        // For any other value neither branch runs, so the status text and visibility stay as the
        // reused view last had them.
        if (orderType == 1) {
            holder.tvOrderStatus.setText(mContext.getString(R.string.wait_to_pay));
            holder.llActions.setVisibility(View.VISIBLE);
            // The divider is shown and hidden together with the action row.
            holder.devider.setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            holder.tvOrderStatus.setText(mContext.getString(R.string.has_pay));
            holder.llActions.setVisibility(View.GONE);
            holder.devider.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_room_consume;
    }

    public interface OnEventEmitListener {
        void clickPayOrder(ConsumeOrderEntity consumeOrderEntity);

        void onItemClick(ConsumeOrderEntity consumeOrderEntity);
    }

    static class ConsumeOrderItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_hotel_name)
        TextView tvHotelName;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_sum)
        TextView tvOrderSum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.ll_actions)
        LinearLayout llActions;
        @BindView(R.id.btn_pay_order)
        Button btnPayOrder;
        @BindView(R.id.devider)
        View devider;

        public ConsumeOrderItemViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
