/*
 * Binds the activity's myCollectionRecyclerView field to the view with id recycler_view and clears
 * it on unbind. The one-argument constructor looks the view up in the window's decor view.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomExtensionRecordActivity_ViewBinding implements Unbinder {
  private RoomExtensionRecordActivity target;

  @UiThread
  public RoomExtensionRecordActivity_ViewBinding(RoomExtensionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomExtensionRecordActivity_ViewBinding(RoomExtensionRecordActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not a RecyclerView. The quoted field name is
    // used in the message.
    target.myCollectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'myCollectionRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomExtensionRecordActivity target = this.target;
    // The first unbind nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRecyclerView = null;
  }
}
