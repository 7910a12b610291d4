/*
 * Lists coupon purchase orders. It gives ClassicAdapter the row layout id, a factory for a
 * ButterKnife-bound holder, and a convert step that fills the holder's text views from each
 * CouponOrderListDto. The holder keeps its views in fields, so binding is field assignment with no
 * view lookups.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.dto.CouponOrderListDto;

import java.util.List;

public class CouponOrderListAdapter extends ClassicAdapter<CouponOrderListDto, CouponOrderListAdapter.CouponOrderListItemViewHolder> {

    public CouponOrderListAdapter(Context context, List<CouponOrderListDto> list) {
        super(context, list);
    }

    @Override
    protected CouponOrderListItemViewHolder createViewHolder(Context context, View view) {
        return new CouponOrderListItemViewHolder(context, view);
    }

    @Override
    protected void convert(CouponOrderListItemViewHolder holder, CouponOrderListDto dto, int position) {
        holder.tvKey.setText(String.format("KEY：%s", dto.getKey()));
        holder.tvOrderTime.setText(dto.getBuyTime());
        // The status is fixed to "已支付" (paid) for every row, whatever the dto contains.
        holder.tvOrderStatus.setText("已支付");
        holder.tvCouponName.setText(dto.getCouponTypeName());
        // The pay price goes through the shared money formatter and then gets the ￥ prefix.
        holder.tvCouponPrice.setText(String.format("￥%s", AppInnerUtil.praseMoneyAbsentFloatIfDoNeed(dto.getPayPrice())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_coupon_item_coupon_order;
    }

    /**
     * The fields are package-private because ButterKnife's generated binding assigns them directly
     * and cannot reach private fields.
     */
    static class CouponOrderListItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {
        @BindView(R.id.tvKey)
        TextView tvKey;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvCouponName)
        TextView tvCouponName;
        @BindView(R.id.tvCouponPrice)
        TextView tvCouponPrice;

        CouponOrderListItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Binding in the constructor fills every @BindView field before convert can read them;
            // without it those fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
