/*
 * Renders each breakfast coupon row with its valid time window, and picks one of four looks from
 * the coupon's state: used, usable now, expired, or not yet usable. convert first hides the action
 * button and the status tag. It then calls one state method, which turns on only what that state
 * needs, so a recycled row never keeps an old look. Taps on the use button and on the row body go
 * to the listener with the coupon at the row's current position.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.BreakfastCouponsEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.ruffian.library.RTextView;

import java.util.List;

public class BreakfastCouponsAdapter extends ClassicAdapter<BreakfastCouponsEntity, BreakfastCouponsAdapter.ItemViewHolder> {
    /**
     * Callbacks for the two taps on a row; each receives the coupon the row shows at the moment of
     * the tap.
     */
    public interface UseBreakfastCouponsListener {
        void useIt(BreakfastCouponsEntity breakfastCoupons);

        void displayBreakfastCoupons(BreakfastCouponsEntity data);
    }

    /**
     * May be null; each click handler checks it before calling.
     */
    private UseBreakfastCouponsListener mUseBreakfastCouponsListener;

    public BreakfastCouponsAdapter(Context context, List<BreakfastCouponsEntity> list, UseBreakfastCouponsListener useBreakfastCouponsListener) {
        super(context, list);
        mUseBreakfastCouponsListener = useBreakfastCouponsListener;
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        final ItemViewHolder holder = new ItemViewHolder(context, itemView);
        // The position is read when the row is tapped, not when it is bound, so the coupon passed
        // matches the row's place in the list at that moment.
        holder.tvUseIt.setOnClickListener(v -> {
            if (mUseBreakfastCouponsListener != null) {
                mUseBreakfastCouponsListener.useIt(mDatas.get(holder.getAdapterPosition()));
            }
        });
        holder.contentView.setOnClickListener(v -> {
            if (mUseBreakfastCouponsListener != null) {
                mUseBreakfastCouponsListener.displayBreakfastCoupons(mDatas.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    protected void convert(ItemViewHolder holder, BreakfastCouponsEntity entity, int position) {

        // The begin time is shown with full date and time, and the end time only with hour and
        // minute, joined by a hyphen, so only one date appears in the text.
        holder.tvLimitTime.setText(String.format("%s-%s",
                TimeUtils.milliseconds2String(entity.getBeginTime(), "yyyy年MM月dd日 HH:mm"),
                TimeUtils.milliseconds2String(entity.getUntilTime(), "HH:mm")));

        resetVisible(holder);

        // The checks run in this order, so a used coupon shows as used even if it has also
        // expired. The not-yet state is reached only when none of the other three holds.
        if (entity.hasUsed()) {
            convertHasUsed(holder, entity, position);
        } else if (entity.usableNow()) {
            convertUsableNowItem(holder, entity, position);
        } else if (entity.hasPast()) {
            convertHasPastItem(holder, entity, position);

        } else {
            //未到可用时间
            convertUsableButNotNowItem(holder, entity, position);

        }

    }

    /**
     * Both views are hidden here because holders are reused; without this a row could keep the
     * button or tag of the coupon it showed before.
     */
    private void resetVisible(ItemViewHolder holder) {
        holder.tvUseIt.setVisibility(View.GONE);
        holder.ivUsableTag.setVisibility(View.GONE);
    }

    private void convertUsableNowItem(ItemViewHolder holder, BreakfastCouponsEntity entity, int position) {
        //能用
        holder.tvUseIt.setVisibility(View.VISIBLE);
        // Only this state shows the use button, so useIt can only be triggered from a coupon that
        // is usable now.
        holder.contentView.setBackgroundResource(R.drawable.img_breakfast_coupons_usable);
    }

    private void convertHasPastItem(ItemViewHolder holder, BreakfastCouponsEntity entity, int position) {
        //过时
        holder.ivUsableTag.setVisibility(View.VISIBLE);
        holder.ivUsableTag.setImageResource(R.drawable.img_has_pass);
        // Expired and used coupons share the same greyed background and differ only in the tag
        // image.
        holder.contentView.setBackgroundResource(R.drawable.img_breakfast_coupons_unuable);
    }

    private void convertUsableButNotNowItem(ItemViewHolder holder, BreakfastCouponsEntity entity, int position) {
        //未到可用时间
        holder.ivUsableTag.setVisibility(View.VISIBLE);
        holder.ivUsableTag.setImageResource(R.drawable.img_unusable_but_now);
        holder.contentView.setBackgroundResource(R.drawable.img_breakfast_coupons_usable_but_now);
    }

    private void convertHasUsed(ItemViewHolder holder, BreakfastCouponsEntity entity, int position) {
        //已使用
        holder.ivUsableTag.setVisibility(View.VISIBLE);
        holder.ivUsableTag.setImageResource(R.drawable.img_has_used);
        holder.contentView.setBackgroundResource(R.drawable.img_breakfast_coupons_unuable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_breakfast_coupons;
    }

    /**
     * ButterKnife binds the fields in the constructor, so they are ready before createViewHolder
     * attaches the click listeners.
     */
    static class ItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

        @BindView(R.id.tv_limit_time)
        TextView tvLimitTime;
        @BindView(R.id.iv_usable_tag)
        ImageView ivUsableTag;
        @BindView(R.id.tv_use_it)
        RTextView tvUseIt;
        @BindView(R.id.rl_content)
        View contentView;

        public ItemViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
