/*
 * Binds ChangePasswordActivity to its layout by finding the phone, code and password inputs, the
 * send-code label, the confirm button and the two step layouts. Clicks on the label and the button
 * go to the activity's onClick through debouncing listeners. The two clickable views are also kept
 * here, so unbind can remove their listeners after clearing all seven fields, and unbind may run
 * only once.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the send-code label and, in the next field, the confirm button, so unbind can remove
   * their listeners.
   */
  private View view2131231652;

  private View view2131230946;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted text naming the field when the view is absent or has
    // another type.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'authCodeEt'", EditText.class);
    // A clickable view is found once, cast into its field, stored and given a listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'getAuthCodeTv' and method 'onClick'");
    target.getAuthCodeTv = Utils.castView(view, R.id.tv_send_auth_code, "field 'getAuthCodeTv'", TextView.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confrim_btn, "field 'confrimBtn' and method 'onClick'");
    target.confrimBtn = Utils.castView(view, R.id.confrim_btn, "field 'confrimBtn'", Button.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two step layouts are bound only as fields and get no click handling.
    target.stepFirstLayout = Utils.findRequiredViewAsType(source, R.id.step_first_layout, "field 'stepFirstLayout'", LinearLayout.class);
    target.stepNextLayout = Utils.findRequiredViewAsType(source, R.id.step_next_layout, "field 'stepNextLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A cleared target means unbind already ran, so the second call throws instead of touching
    // views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.authCodeEt = null;
    target.getAuthCodeTv = null;
    target.passwordEt = null;
    target.confrimBtn = null;
    target.stepFirstLayout = null;
    target.stepNextLayout = null;

    // Listeners are removed after the fields are cleared; these stored references keep the views
    // reachable until then.
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
  }
}
