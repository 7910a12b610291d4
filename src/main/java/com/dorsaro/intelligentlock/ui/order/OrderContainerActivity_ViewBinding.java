/*
 * Binds OrderContainerActivity's pager and indicator fields from the window's decor view and
 * routes the back-arrow click to onViewClicked. The click view is kept so unbind can remove its
 * listener and null every bound field, after which the binding refuses a second unbind.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderContainerActivity_ViewBinding implements Unbinder {
  private OrderContainerActivity target;

  private View view2131296555;

  @UiThread
  public OrderContainerActivity_ViewBinding(OrderContainerActivity target) {
    // Without an explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContainerActivity_ViewBinding(final OrderContainerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", MagicIndicator.class);
    // Kept in a field only so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296555 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked fires only once per burst.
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
    OrderContainerActivity target = this.target;
    // unbind clears target, so a second call fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
