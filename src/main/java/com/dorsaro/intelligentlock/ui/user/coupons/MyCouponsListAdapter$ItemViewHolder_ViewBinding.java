/*
 * Binds the ten views of one coupon list row into the fields of
 * MyCouponsListAdapter.ItemViewHolder, and clears them again on unbind. The constructor looks up
 * each view by id under the row's root view. Every lookup is required, so a row layout missing any
 * of these ids makes ButterKnife throw while the holder is built. No listeners are set here; the
 * adapter attaches the button clicks after binding.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.LeanTextView;

public class MyCouponsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyCouponsListAdapter.ItemViewHolder target;

  /**
   * Reached from ItemViewHolder's constructor through ButterKnife.bind, with the row view as
   * source.
   */
  @UiThread
  public MyCouponsListAdapter$ItemViewHolder_ViewBinding(MyCouponsListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.btnSell = Utils.findRequiredViewAsType(source, R.id.btn_sell, "field 'btnSell'", Button.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btnUse'", Button.class);
    target.btnGiveTo = Utils.findRequiredViewAsType(source, R.id.btn_give_to, "field 'btnGiveTo'", Button.class);
    target.llActionBtns = Utils.findRequiredViewAsType(source, R.id.ll_action_btns, "field 'llActionBtns'", LinearLayout.class);
    // The status view is cast to LeanTextView, so the layout element with this id must be that
    // widget or a subclass of it.
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", LeanTextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvCouponTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type_label, "field 'tvCouponTypeLabel'", TextView.class);
    target.tvCouponStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status_desc, "field 'tvCouponStatusDesc'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivCouponUseStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_use_status_bg, "field 'ivCouponUseStatusBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsListAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSell = null;
    target.btnUse = null;
    target.btnGiveTo = null;
    target.llActionBtns = null;
    target.tvCouponStatus = null;
    target.tvCouponNumber = null;
    target.tvCouponTypeLabel = null;
    target.tvCouponStatusDesc = null;
    target.tvPhone = null;
    target.ivCouponUseStatusBg = null;
  }
}
