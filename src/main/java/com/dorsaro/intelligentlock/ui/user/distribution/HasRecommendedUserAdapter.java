/*
 * Binds each RecommendedUserEntity to one list row: a dashed mobile number, a minute-precision
 * timestamp, a recommended-user count, a recommended or not-recommended label, and an avatar
 * picked by distribution type. ClassicAdapter asks createViewHolder for an ItemViewHolder built on
 * the getLayoutId layout. It then calls convert with that holder, the entity and its position to
 * fill the bound views. The click listener given to the constructor is handed to the superclass,
 * which dispatches item clicks.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.utils.TimeUtils;

import java.util.List;

public class HasRecommendedUserAdapter extends ClassicAdapter<RecommendedUserEntity, HasRecommendedUserAdapter.ItemViewHolder> {


    public HasRecommendedUserAdapter(Context context, List<RecommendedUserEntity> datas, OnItemSingleClickListener onItemClickListener) {
        super(context, datas);
        setOnItemSingleClickListener(onItemClickListener);
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected void convert(ItemViewHolder holder, RecommendedUserEntity data, int position) {
        // "-".charAt(0) yields the single char '-' that separatMobile places between digit groups.
        String mobile = separatMobile(data.getMobile(), "-".charAt(0));
        holder.tvUserMobile.setText(mobile);

        // The pattern stops at minutes, so two records within the same minute show the same date
        // text.
        holder.tvDate.setText(TimeUtils.milliseconds2String(data.getTime(), "yyyy-MM-dd HH:mm"));
        holder.tvHasRecommendedUserCount.setText(String.valueOf(data.getRecommendedUserCount()));
        // The label text comes from string resources and is chosen only by hasRecommendedUser, not
        // by the count shown above it.
        holder.tvRecommendedState.setText((data.hasRecommendedUser() ? mContext.getString(R.string.has_recommended_user) : mContext.getString(R.string.has_not_recommended_user)));


        //设置头像
        holder.ivUserAvatar.setImageResource(getDistributionTypeAvatarRes(data.getDistributionType()));

    }
    /**
     * Splits the number into 3-4-rest groups, e.g. "13812345678" with '-' gives "138-1234-5678".
     * Null gives an empty string, and anything shorter than 11 chars is returned unchanged. Longer
     * input keeps every char from index 7 onward in the last group.
     */
    private String separatMobile(@Nullable String mobile, char separator) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) +
                separator +
                mobile.substring(3, 7) +
                separator +

                mobile.substring(7);
    }

    private @DrawableRes
    int getDistributionTypeAvatarRes(@UserGeneralizationInfoEntity.DistributionType int distributionType) {
        // Types 1 and 4 share the agent avatar and 2 uses the org avatar. Any other value falls
        // through to the normal-user avatar.
        switch (distributionType) {
            case 1:
            case 4:
                return R.drawable.ic_avatar_agent;
            case 2:
                return R.drawable.ic_avatar_org;
            default:
                return R.drawable.ic_avatar_normal_user;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_has_recommended_user;
    }

    /**
     * Each field is looked up by id in the row view; dividerLineView is bound but convert never
     * changes it.
     */
    static class ItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_user_mobile)
        TextView tvUserMobile;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_has_recommended_user_count)
        TextView tvHasRecommendedUserCount;
        @BindView(R.id.tv_recommended_state)
        TextView tvRecommendedState;
        @BindView(R.id.divider_line_view)
        View dividerLineView;

        ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Binding in the constructor makes the view fields non-null before convert first runs
            // on this holder.
            ButterKnife.bind(this, itemView);
        }


    }


}
