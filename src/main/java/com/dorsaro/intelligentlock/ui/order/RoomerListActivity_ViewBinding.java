/*
 * Butter Knife binding that finds RoomerListActivity's member RecyclerView when constructed and
 * clears that field on unbind.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomerListActivity_ViewBinding implements Unbinder {
  private RoomerListActivity target;

  @UiThread
  public RoomerListActivity_ViewBinding(RoomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomerListActivity_ViewBinding(RoomerListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.room_member_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.recyclerView = null;
  }
}
