/*
 * Binds record rows through BaseClassicAdapter, which takes the layout id and holder factory from
 * this class and calls convert for each row. Each row shows a hotel name, a creation time
 * formatted as yyyy-MM-dd HH:mm, and a saved-time value. A divider separates rows but is left off
 * after the last one.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.BaseClassicAdapter;
import com.dorsaro.intelligentlock.model.PublicBenefitEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PublicBenefitAdapter extends BaseClassicAdapter<PublicBenefitEntity.RoomSavePowerTimeListEntity, PublicBenefitAdapter.ItemViewHolder> {

    public PublicBenefitAdapter(Context context, List<PublicBenefitEntity.RoomSavePowerTimeListEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return ItemViewHolder.getLayout();
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected void convert(ItemViewHolder holder, PublicBenefitEntity.RoomSavePowerTimeListEntity bean, int position) {
        holder.hotelNameTv.setText(bean.hotelName);
        holder.timeTv.setText(TimeUtils.milliseconds2String(bean.createTime, "yyyy-MM-dd HH:mm"));
        // saveTime is printed as it is, followed by h, so 3 reads 3h.
        holder.saveTimeTv.setText(String.format("%1$sh", bean.saveTime));

        // With 5 items, only position 4 hides the divider and positions 0–3 show it; an empty list
        // binds no rows.
        holder.dividerLineView.setVisibility(position == mDatas.size() - 1? View.GONE : View.VISIBLE);
    }

    /**
     * ButterKnife fills these fields in the constructor from the inflated item view.
     */
    static class ItemViewHolder extends ViewHolder {
        @BindView(R.id.hotel_name_tv)
        TextView hotelNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.save_time_tv)
        TextView saveTimeTv;
        @BindView(R.id.divider_line_view)
        View dividerLineView;

        public static int getLayout() {
            return R.layout.item_public_benefit_record;
        }

        ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
