/*
 * Connects AccountSecurityActivity to its layout by looking up the fingerprint row and switch into
 * the activity's fields. It sends clicks on the switch and on the two setting rows to the
 * activity's onClick. It keeps the three clicked views so unbind can detach their listeners and
 * drop every reference, and it refuses a second unbind.
 */
package com.dorsaro.intelligentlock.ui.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Each of these three fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131230908;

  private View view2131230996;

  private View view2131231506;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails with the quoted description if the layout lacks the view or it has another
    // type.
    target.rlFingerPrinter = Utils.findRequiredViewAsType(source, R.id.rl_finger_printer, "field 'rlFingerPrinter'", RelativeLayout.class);
    // The switch is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.switch_finger_printer, "field 'fingerPrinterSwitch' and method 'onClick'");
    target.fingerPrinterSwitch = Utils.castView(view, R.id.switch_finger_printer, "field 'fingerPrinterSwitch'", SwitchCompat.class);
    view2131231506 = view;
    // Clicks pass through the debouncing listener before reaching onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "method 'onClick'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_gesture_lock_layout, "method 'onClick'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // target doubles as the bound flag; because it is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFingerPrinter = null;
    target.fingerPrinterSwitch = null;

    // The stored views stay reachable after the activity's fields are nulled, so their listeners
    // can still be removed.
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
