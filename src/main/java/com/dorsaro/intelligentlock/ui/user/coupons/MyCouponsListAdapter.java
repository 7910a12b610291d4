/*
 * Shows a user's coupons as list rows and reports row button presses back to the screen that owns
 * the list. Through its ClassicAdapter overrides it names the row layout and builds holders in
 * createViewHolder, which wires the sell, give and use buttons once per holder. It fills rows in
 * convert, which turns the coupon's use status into a background, status texts and the choice of
 * visible parts. Click callbacks carry only the row position, so the listener has to resolve the
 * coupon from that position.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.MyCouponEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.widget.LeanTextView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Locale;

public class MyCouponsListAdapter extends ClassicAdapter<MyCouponEntity, MyCouponsListAdapter.ItemViewHolder> {

    /**
     * Set once in the constructor and shared by the click handlers of all rows.
     */
    private OnCouponActionsClickListener mOnCouponActionsClickListener;
    public interface OnCouponActionsClickListener {
        void onClickSell(int position);

        void onClickGiveTo(int position);

        void onClickUseImmediately(int position);
    }

    public MyCouponsListAdapter(Context context, List<MyCouponEntity> data, OnCouponActionsClickListener listener) {
        super(context, data);

        mOnCouponActionsClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_coupon;
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View convertView) {
        ItemViewHolder viewHolder = new ItemViewHolder(context, convertView);
        // Listeners are attached here, once per holder, not in convert. The position is read at
        // click time, so a recycled holder reports the row it currently shows; it can be
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an item.
        viewHolder.btnSell.setOnClickListener(v -> {
            mOnCouponActionsClickListener.onClickSell(viewHolder.getAdapterPosition());
        });
        viewHolder.btnGiveTo.setOnClickListener(v -> {
            mOnCouponActionsClickListener.onClickGiveTo(viewHolder.getAdapterPosition());
        });
        viewHolder.btnUse.setOnClickListener(v -> {
            mOnCouponActionsClickListener.onClickUseImmediately(viewHolder.getAdapterPosition());
        });
        return viewHolder;
    }

    @Override
    protected void convert(ItemViewHolder holder, MyCouponEntity entity, int position) {
        // These defaults stand for statuses outside the switch: the default branch keeps the
        // orange background and empty texts and hides the description, buttons and phone.
        String statusLabel = "";
        String statusDesc = "";
        boolean showStatusDesc = true;
        boolean showActionBtns = true;
        boolean showPhone = true;
        int bgResId = R.drawable.img_user_my_coupon_bg_orange;

        // 优惠券状态： 0未使用，1已使用，2已转赠，3出售中，6好友赠送
        switch (entity.getUseStatus()) {
            case 0:
                showStatusDesc = false;
                showActionBtns = true;
                showPhone = false;
                bgResId = R.drawable.img_user_my_coupon_bg_orange;

                statusLabel = mContext.getString(R.string.no_used);
                break;
            case 1:
                showStatusDesc = true;
                showActionBtns = false;
                showPhone = false;
                bgResId = R.drawable.img_user_my_coupon_bg_gray;

                statusDesc = "已使用";
                break;
            // Example: status 2 takes the gray background, shows the has_transfered description
            // and the phone number, and hides the action buttons.
            case 2:
                showStatusDesc = true;
                showActionBtns = false;
                showPhone = true;
                bgResId = R.drawable.img_user_my_coupon_bg_gray;

                statusDesc = mContext.getString(R.string.has_transfered);
                break;
            case 3:
                showStatusDesc = true;
                showActionBtns = false;
                showPhone = false;
                bgResId = R.drawable.img_user_my_coupon_bg_orange;

                statusLabel = mContext.getString(R.string.selling);
                statusDesc = mContext.getString(R.string.selling);
                break;
            // Treated like an unused coupon: the buttons stay visible and the label matches case
            // 0, with a description added.
            case 6:
                showStatusDesc = true;
                showActionBtns = true;
                showPhone = false;
                bgResId = R.drawable.img_user_my_coupon_bg_orange;

                statusLabel = mContext.getString(R.string.no_used);
                statusDesc = mContext.getString(R.string.received_from_friend);
                break;
            default:
                showStatusDesc = false;
                showActionBtns = false;
                showPhone = false;
                break;
        }

        // The background goes on the whole row view, so the card colour follows the status: gray
        // for statuses 1 and 2, orange for all others.
        holder.getConvertView().setBackgroundResource(bgResId);
        // Example: a ticket code of A123 is shown as (NO.A123).
        holder.tvCouponNumber.setText(String.format(Locale.getDefault(), "(NO.%s)", entity.getPointTicketCode()));
        holder.tvCouponTypeLabel.setText(entity.getPointTicketName());
        holder.tvCouponStatus.setText(statusLabel);
        // The status label text is still set above, but this view and the status image are hidden
        // for every row, whatever the status.
        holder.tvCouponStatus.setVisibility(View.GONE);
        holder.ivCouponUseStatusBg.setVisibility(View.GONE);
        holder.tvCouponStatusDesc.setText(statusDesc);
        holder.tvCouponStatusDesc.setVisibility(showStatusDesc ? View.VISIBLE : View.GONE);
        // Give-to visibility is decided per coupon by canGiven, separately from the status-driven
        // action row.
        holder.btnGiveTo.setVisibility(entity.canGiven() ? View.VISIBLE : View.GONE);
        holder.llActionBtns.setVisibility(showActionBtns ? View.VISIBLE : View.GONE);
        holder.tvPhone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        holder.tvPhone.setText(entity.getMobile());

    }

    /**
     * Holds one row's views. The constructor binds them before createViewHolder adds the button
     * listeners, so those fields are non-null by then.
     */
    static class ItemViewHolder extends ViewHolder {

        @BindView(R.id.btn_sell)
        Button btnSell;
        @BindView(R.id.btn_use)
        Button btnUse;
        @BindView(R.id.btn_give_to)
        Button btnGiveTo;
        @BindView(R.id.ll_action_btns)
        LinearLayout llActionBtns;
        @BindView(R.id.tv_coupon_status)
        LeanTextView tvCouponStatus;
        @BindView(R.id.tv_coupon_number)
        TextView tvCouponNumber;
        @BindView(R.id.tv_coupon_type_label)
        TextView tvCouponTypeLabel;
        @BindView(R.id.tv_coupon_status_desc)
        TextView tvCouponStatusDesc;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_coupon_use_status_bg)
        ImageView ivCouponUseStatusBg;

        public ItemViewHolder(Context context, View convertView) {
            super(context, convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
