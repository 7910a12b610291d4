/*
 * Binds the login form's views to the fragment's fields and routes clicks on the send-code, login
 * and forgot-password views to its single onClick handler; unbind reverses this. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.dorsaro.component.biz.account.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.component.biz.account.R;

public class LoginFragmentContainer_ViewBinding implements Unbinder {
  private LoginFragmentContainer target;

  private View tvSendAuthCodeView;

  private View btnLoginView;

  private View tvForgotPasswordView;

  @UiThread
  public LoginFragmentContainer_ViewBinding(final LoginFragmentContainer target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error raised when the view is
    // missing or has another type.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'authCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'sendAuthCodeTv' and method 'onClick'");
    target.sendAuthCodeTv = Utils.castView(view, R.id.tv_send_auth_code, "field 'sendAuthCodeTv'", TextView.class);
    tvSendAuthCodeView = view;
    // The debouncing listener ignores a click that follows an already handled one too quickly, so
    // a fast double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Forgot-password has no field, so only the view reference is kept, for clearing its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    tvForgotPasswordView = view;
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
    LoginFragmentContainer target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.authCodeEt = null;
    target.sendAuthCodeTv = null;
    target.loginBtn = null;

    tvSendAuthCodeView.setOnClickListener(null);
    tvSendAuthCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
  }
}
