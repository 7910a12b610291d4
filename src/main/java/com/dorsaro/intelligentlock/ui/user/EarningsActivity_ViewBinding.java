/*
 * Binds the earnings activity's recycler view and bridge refresh layout to views looked up by id,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * Butter Knife's required lookup throws if a view is missing or has the wrong type. The target
 * reference doubles as the "still bound" flag.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    // The description string is only used in the exception message when the lookup fails.
    target.rvEarning = Utils.findRequiredViewAsType(source, R.id.rv_earning, "field 'rvEarning'", RecyclerView.class);
    target.refreshLayoutBridge = Utils.findRequiredViewAsType(source, R.id.refresh_layout_bridge, "field 'refreshLayoutBridge'", BridgeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // fails.
    this.target = null;

    target.rvEarning = null;
    target.refreshLayoutBridge = null;
  }
}
