/*
 * Connects a CouponOrderListItemViewHolder to one coupon order row. The constructor finds five
 * TextViews in the row by id and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CouponOrderListAdapter$CouponOrderListItemViewHolder_ViewBinding implements Unbinder {
  private CouponOrderListAdapter.CouponOrderListItemViewHolder target;

  /**
   * Every lookup must succeed. A missing id, or a view that is not a TextView, makes
   * findRequiredViewAsType throw with the quoted field name in the message, so the row layout and
   * the holder fields must stay in step.
   */
  @UiThread
  public CouponOrderListAdapter$CouponOrderListItemViewHolder_ViewBinding(CouponOrderListAdapter.CouponOrderListItemViewHolder target,
      View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
  }

  /**
   * The binding drops its holder before nulling the fields, so a second call finds target null and
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponOrderListAdapter.CouponOrderListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvCouponName = null;
    target.tvCouponPrice = null;
  }
}
