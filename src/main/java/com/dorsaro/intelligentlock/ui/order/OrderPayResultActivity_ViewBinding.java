/*
 * Routes clicks on OrderPayResultActivity's go-to-order and select-room buttons to its onClick,
 * using debounced listeners. It keeps both button views so unbind can detach their listeners. No
 * fields are injected, so unbind only clears those listeners and the target, and it throws if
 * called twice.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  private OrderPayResultActivity target;

  private View view2131296397;

  private View view2131297449;

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
    // Searches the activity's whole window for the two button ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayResultActivity_ViewBinding(final OrderPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_goto_order, "method 'onClick'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onClick, which switches on the tapped view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_room_btn, "method 'onClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayResultActivity target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listeners stops later taps from reaching a finished activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
