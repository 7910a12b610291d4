/*
 * Binds the contacts screen's refresh layout and RecyclerView to MyContactsActivity's fields
 * through Butter Knife, and releases them in unbind.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class MyContactsActivity_ViewBinding implements Unbinder {
  private MyContactsActivity target;

  @UiThread
  public MyContactsActivity_ViewBinding(MyContactsActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContactsActivity_ViewBinding(MyContactsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is not in the layout, and fails if
    // the view found is not of the requested type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", BridgeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
