/*
 * Binds the activity's mRecyclerView to the view with id recycler_view when constructed and clears
 * it on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class OrderStayRoomsActivity_ViewBinding implements Unbinder {
  private OrderStayRoomsActivity target;

  @UiThread
  public OrderStayRoomsActivity_ViewBinding(OrderStayRoomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStayRoomsActivity_ViewBinding(OrderStayRoomsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView. The quoted field name appears
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStayRoomsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
