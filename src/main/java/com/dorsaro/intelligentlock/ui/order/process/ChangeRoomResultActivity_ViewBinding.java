/*
 * Attaches a debouncing click listener to ChangeRoomResultActivity's check_btn and detaches it in
 * unbind. No fields are set on the activity, so binding consists only of this listener.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ChangeRoomResultActivity_ViewBinding implements Unbinder {
  private ChangeRoomResultActivity target;

  private View view2131230909;

  @UiThread
  public ChangeRoomResultActivity_ViewBinding(ChangeRoomResultActivity target) {
    // The decor view serves as the root when the constructor is given only the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRoomResultActivity_ViewBinding(final ChangeRoomResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_btn, "method 'onClick'");
    view2131230909 = view;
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
    // A second unbind throws because target has already been set to null. Since no activity fields
    // were bound, only the listener is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the activity.
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
