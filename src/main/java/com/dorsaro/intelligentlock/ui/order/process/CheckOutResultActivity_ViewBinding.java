/*
 * Attaches a debouncing click listener to CheckOutResultActivity's ok_btn that forwards to the
 * public onClick. Binding sets no fields on the activity, and unbind clears only this listener.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CheckOutResultActivity_ViewBinding implements Unbinder {
  private CheckOutResultActivity target;

  private View view2131231261;

  @UiThread
  public CheckOutResultActivity_ViewBinding(CheckOutResultActivity target) {
    // Binds from the window's decor view when the constructor is given only the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutResultActivity_ViewBinding(final CheckOutResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing ok_btn in the layout makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    view2131231261 = view;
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
    // unbind may run only once; the target check rejects a second call with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
  }
}
