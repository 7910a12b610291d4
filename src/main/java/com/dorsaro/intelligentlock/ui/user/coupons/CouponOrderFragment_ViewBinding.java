/*
 * Binds the coupon order fragment's refresh layout and RecyclerView to its fields through Butter
 * Knife, and clears them in unbind.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class CouponOrderFragment_ViewBinding implements Unbinder {
  private CouponOrderFragment target;

  /**
   * Only this two-argument form exists, so the caller must pass the view that holds both ids.
   */
  @UiThread
  public CouponOrderFragment_ViewBinding(CouponOrderFragment target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field.
    target.refreshLayoutBridge = Utils.findRequiredViewAsType(source, R.id.refresh_layout_bridge, "field 'refreshLayoutBridge'", BridgeRefreshLayout.class);
    target.rvCouponOrder = Utils.findRequiredViewAsType(source, R.id.rvCouponOrder, "field 'rvCouponOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOrderFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutBridge = null;
    target.rvCouponOrder = null;
  }
}
