/*
 * Binds the income activity's toolbar, refresh layout, root view and recycler view to its fields,
 * and clears them on unbind. The one-argument constructor searches the whole window through the
 * decor view, so it must run after the content view is set.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;

public class MyIncomeProfileActivity_ViewBinding implements Unbinder {
  private MyIncomeProfileActivity target;

  @UiThread
  public MyIncomeProfileActivity_ViewBinding(MyIncomeProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeProfileActivity_ViewBinding(MyIncomeProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id refresh_layout_bridge must be a RefreshDelegate, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_bridge, "field 'refreshLayout'", RefreshDelegate.class);
    // rootView is fetched as a plain View, so its type is not checked.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeProfileActivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.recyclerView = null;
  }
}
