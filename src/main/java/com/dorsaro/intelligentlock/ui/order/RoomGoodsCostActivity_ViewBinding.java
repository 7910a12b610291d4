/*
 * Butter Knife binding that finds RoomGoodsCostActivity's room cost RecyclerView when constructed
 * and clears that field on unbind.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomGoodsCostActivity_ViewBinding implements Unbinder {
  private RoomGoodsCostActivity target;

  @UiThread
  public RoomGoodsCostActivity_ViewBinding(RoomGoodsCostActivity target) {
    // The one-argument form searches the activity's decor view, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomGoodsCostActivity_ViewBinding(RoomGoodsCostActivity target, View source) {
    this.target = target;

    target.roomCostRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_cost_recycler_view, "field 'roomCostRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGoodsCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.roomCostRecyclerView = null;
  }
}
