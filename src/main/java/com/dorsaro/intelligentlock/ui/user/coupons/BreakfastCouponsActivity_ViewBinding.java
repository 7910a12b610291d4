/*
 * Binds the breakfast coupon screen's refresh layout, RecyclerView and Toolbar to
 * BreakfastCouponsActivity's fields through Butter Knife, and sets them back to null in unbind.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class BreakfastCouponsActivity_ViewBinding implements Unbinder {
  private BreakfastCouponsActivity target;

  @UiThread
  public BreakfastCouponsActivity_ViewBinding(BreakfastCouponsActivity target) {
    // Looks views up from the decor view, so they must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakfastCouponsActivity_ViewBinding(BreakfastCouponsActivity target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field; each of the three views is
    // required.
    target.bridgeWrapperLayout = Utils.findRequiredViewAsType(source, R.id.bridge_wrapper_layout, "field 'bridgeWrapperLayout'", BridgeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastCouponsActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWrapperLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
