/*
 * Shows a list of points records in a recycler list, one row per record, through the
 * BaseClassicAdapter template. The base class asks getLayoutId for the row layout,
 * createViewHolder for a holder whose views ButterKnife fills in, and convert to fill that holder
 * for each position. Each row shows the record's description, its creation time and its score,
 * with a divider between rows.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.BaseClassicAdapter;
import com.dorsaro.intelligentlock.model.UserPointsEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UserPointsAdapter extends BaseClassicAdapter<UserPointsEntity.MemberScoreRecordListEntity, UserPointsAdapter.ItemViewHolder> {
    public UserPointsAdapter(Context mContext, List<UserPointsEntity.MemberScoreRecordListEntity> mDatas) {
        super(mContext, mDatas);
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
    protected void convert(ItemViewHolder holder, UserPointsEntity.MemberScoreRecordListEntity userPointsEntity, int position) {
        holder.hotelNameTv.setText(userPointsEntity.description);
        // createTime is passed to TimeUtils as milliseconds and shown to the minute using the
        // pattern given here.
        holder.timeTv.setText(TimeUtils.milliseconds2String(userPointsEntity.createTime, "yyyy-MM-dd HH:mm"));
        // The score always gets a leading plus sign, so a score of 20 shows as +20.
        holder.saveTimeTv.setText(String.format("+%1$s", userPointsEntity.score));
        // Only the last row drops its divider. With five records, position 4 hides it and
        // positions 0 to 3 show it. mDatas is the base adapter's list, so the check follows that
        // list's current size.
        holder.dividerLineView.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
    }

    static class ItemViewHolder extends ViewHolder {
        @BindView(R.id.hotel_name_tv)
        TextView hotelNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.save_time_tv)
        TextView saveTimeTv;
        @BindView(R.id.divider_line_view)
        View dividerLineView;

        ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Binding fills the four annotated fields that convert writes to.
            ButterKnife.bind(this, itemView);
        }

        public static int getLayout() {
            return R.layout.item_public_benefit_record;
        }
    }
}
