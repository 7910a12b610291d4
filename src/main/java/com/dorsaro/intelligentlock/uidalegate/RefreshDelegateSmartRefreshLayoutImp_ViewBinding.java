/*
 * Attaches the smart_refresh_layout view from the supplied root to
 * RefreshDelegateSmartRefreshLayoutImp.refreshLayout and releases it on unbind.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshDelegateSmartRefreshLayoutImp_ViewBinding implements Unbinder {
  private RefreshDelegateSmartRefreshLayoutImp target;

  @UiThread
  public RefreshDelegateSmartRefreshLayoutImp_ViewBinding(RefreshDelegateSmartRefreshLayoutImp target,
      View source) {
    this.target = target;

    // The view must be a SmartRefreshLayout. Any other type under this id makes the lookup fail.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshDelegateSmartRefreshLayoutImp target = this.target;
    // Clearing target first makes any later unbind hit the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
