/*
 * Attaches a click handler to the view with id tv_check_out that calls the activity's onClick().
 * The view is kept so unbind can detach the handler. The one-argument constructor searches the
 * window's decor view.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class SelfHelpCheckOutActivity_ViewBinding implements Unbinder {
  private SelfHelpCheckOutActivity target;

  /**
   * Holds the check-out view so unbind can remove its listener; it is null after unbind.
   */
  private View view2131231250;

  @UiThread
  public SelfHelpCheckOutActivity_ViewBinding(SelfHelpCheckOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHelpCheckOutActivity_ViewBinding(final SelfHelpCheckOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_out, "method 'onClick'");
    view2131231250 = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listener drops the anonymous listener, and with it the reference to the
    // activity it captured.
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
