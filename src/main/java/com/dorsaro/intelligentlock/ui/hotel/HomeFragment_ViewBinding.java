/*
 * Binds three views from a HomeFragment's layout into its fields by id, and unbind clears them
 * exactly once; a second unbind throws. No listeners are set, so unbinding only has to null the
 * fields.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.RollBackCoordinatorLayout;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, and the quoted text names the field in that
    // message.
    target.bridgeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'bridgeRefreshLayout'", BridgeRefreshLayout.class);
    target.roomView = Utils.findRequiredViewAsType(source, R.id.home_root_view, "field 'roomView'", RollBackCoordinatorLayout.class);
    target.hotelListRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotel_list_recycler_view, "field 'hotelListRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.bridgeRefreshLayout = null;
    target.roomView = null;
    target.hotelListRecyclerView = null;
  }
}
