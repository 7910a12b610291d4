/*
 * Binds MainActivity's bottomNavigationLayout field to the LinearLayout with id
 * bottom_navigation_layout, and clears it on unbind. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set.
 */
package com.dorsaro.intelligentlock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationLayout = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_layout, "field 'bottomNavigationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationLayout = null;
  }
}
