/*
 * Looks up holder_scroll_list_view under the given source view and stores it in
 * HolderListViewDelegate, then sets that field to null on unbind. There is no single-argument
 * constructor, so the caller must supply the root view.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.HolderScrollListView;

public class HolderListViewDelegate_ViewBinding implements Unbinder {
  private HolderListViewDelegate target;

  @UiThread
  public HolderListViewDelegate_ViewBinding(HolderListViewDelegate target, View source) {
    this.target = target;

    target.holderScrollListView = Utils.findRequiredViewAsType(source, R.id.holder_scroll_list_view, "field 'holderScrollListView'", HolderScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderListViewDelegate target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderScrollListView = null;
  }
}
