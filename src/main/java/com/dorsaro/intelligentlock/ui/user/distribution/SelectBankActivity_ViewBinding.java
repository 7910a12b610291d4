/*
 * Binds the bank screen's toolbar and list to fields, routes clicks on the search icon to
 * onViewClicked, and undoes all of it on unbind. The clicked view is kept in a field only so that
 * unbind can remove its listener.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  private View view2131231522;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131231522 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been reset,
    // so a quick double tap normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvBank = null;

    // Removing the listener releases the anonymous class that holds target, which would otherwise
    // keep the activity reachable through the view.
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
  }
}
