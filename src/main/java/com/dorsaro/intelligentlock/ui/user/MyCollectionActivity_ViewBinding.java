/*
 * Binds the activity's RecyclerView from its layout on construction and clears it again in unbind,
 * so the activity no longer holds the view after unbinding.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity or
    // the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.myCollectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_collection_recycler_view, "field 'myCollectionRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRecyclerView = null;
  }
}
