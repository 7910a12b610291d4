/*
 * Binds the switch and the reset row of GesturePasswordActivity by id, casts them to the field
 * types and sends clicks on both to the activity's single onClick. The views are also kept here so
 * unbind can detach their listeners and null the activity fields; unbind may run only once.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
  private GesturePasswordActivity target;

  private View lockSwitchView;
  private View resetGesturePasswordView;

  @UiThread
  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target) {
    // Looks up ids under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.lock_switch, "field 'lockSwitch' and method 'onClick'");
    target.lockSwitch = Utils.castView(view, R.id.lock_switch, "field 'lockSwitch'", SwitchCompat.class);
    // Kept so unbind can remove the listener later.
    lockSwitchView = view;
    // The debouncing base filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_gesture_password, "field 'resetGesturePassword' and method 'onClick'");
    target.resetGesturePassword = Utils.castView(view, R.id.reset_gesture_password, "field 'resetGesturePassword'", ViewGroup.class);
    resetGesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above rather than touching nulled views.
    this.target = null;

    target.lockSwitch = null;
    target.resetGesturePassword = null;

    lockSwitchView.setOnClickListener(null);
    lockSwitchView = null;
    resetGesturePasswordView.setOnClickListener(null);
    resetGesturePasswordView = null;
  }
}
