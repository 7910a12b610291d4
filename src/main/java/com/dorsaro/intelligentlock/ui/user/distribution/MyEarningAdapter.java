/*
 * Shows earning records as a list, each row giving a day and an amount. ClassicAdapter creates an
 * ItemViewHolder for each row on the getLayoutId layout. It then calls convert to fill the
 * holder's two text views from an EarningRecordBean. The click listener given to the constructor
 * is handed to the superclass.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import java.util.List;

public class MyEarningAdapter extends ClassicAdapter<EarningRecordBean, MyEarningAdapter.ItemViewHolder> {



    public MyEarningAdapter(Context context, List<EarningRecordBean> datas, OnItemSingleClickListener onItemClickListener) {
        super(context, datas);
        setOnItemSingleClickListener(onItemClickListener);

    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected void convert(ItemViewHolder holder, EarningRecordBean data, int position) {
        // Only the date is shown, so the day-level time value loses any hour or minute part.
        holder.tvDate.setText(TimeUtils.milliseconds2String(data.getDayTime(), "yyyy-MM-dd"));
        // The earning amount is turned into its display string by
        // AppInnerUtil.praseDisplayYuanString before it is set on the row.
        holder.tvMoneyYuan.setText(AppInnerUtil.praseDisplayYuanString(data.getEarningMoney()));
    }





    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_my_income_profile_my_earning;
    }

    static class ItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money_yuan)
        TextView tvMoneyYuan;

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Binding in the constructor makes tvDate and tvMoneyYuan non-null before convert uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
