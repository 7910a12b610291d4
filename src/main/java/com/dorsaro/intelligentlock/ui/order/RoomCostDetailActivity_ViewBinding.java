/*
 * Butter Knife binding that looks up the cost list RecyclerView in RoomCostDetailActivity's window
 * and clears it again on unbind.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomCostDetailActivity_ViewBinding implements Unbinder {
  private RoomCostDetailActivity target;

  @UiThread
  public RoomCostDetailActivity_ViewBinding(RoomCostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomCostDetailActivity_ViewBinding(RoomCostDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView; the
    // quoted field name appears in that error.
    target.costDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.cost_recycler_view, "field 'costDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomCostDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.costDetailRecyclerView = null;
  }
}
