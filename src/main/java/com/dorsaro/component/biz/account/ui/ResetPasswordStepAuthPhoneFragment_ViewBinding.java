/*
 * Connects the recovery fragment's two step layouts, three inputs and send-code view to its
 * fields, and forwards clicks on send-code, next, confirm and back-to-login to its onClick. unbind
 * nulls the fields and removes the four listeners. Because the lookups are required, a missing id
 * or wrong view type fails during binding.
 */
package com.dorsaro.component.biz.account.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.component.biz.account.R;

public class ResetPasswordStepAuthPhoneFragment_ViewBinding implements Unbinder {
  private ResetPasswordStepAuthPhoneFragment target;

  private View tvSendAuthCodeView;

  private View nextBtnView;

  private View confrimBtnView;

  private View tvBackToLoginView;

  @UiThread
  public ResetPasswordStepAuthPhoneFragment_ViewBinding(final ResetPasswordStepAuthPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // The step layouts are bound as plain View, since the fragment only changes their visibility.
    target.stepAuthPhoneLayout = Utils.findRequiredView(source, R.id.step_first_layout, "field 'stepAuthPhoneLayout'");
    target.stepNewPasswordLayout = Utils.findRequiredView(source, R.id.step_next_layout, "field 'stepNewPasswordLayout'");
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'authCodeEt'", EditText.class);
    // Send-code is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'sendAuthCodeTv' and method 'onClick'");
    target.sendAuthCodeTv = Utils.castView(view, R.id.tv_send_auth_code, "field 'sendAuthCodeTv'", TextView.class);
    tvSendAuthCodeView = view;
    // Each listener passes the clicked view to the same onClick, where its id decides the action;
    // debouncing drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // Next, confirm and back-to-login have no fields, only view references kept for clearing their
    // listeners.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_btn, "method 'onClick'");
    confrimBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_login, "method 'onClick'");
    tvBackToLoginView = view;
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
    ResetPasswordStepAuthPhoneFragment target = this.target;
    // Throws on a second call, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, so the fragment must not touch these
    // views after unbind.
    target.stepAuthPhoneLayout = null;
    target.stepNewPasswordLayout = null;
    target.mobileEt = null;
    target.authCodeEt = null;
    target.sendAuthCodeTv = null;
    target.passwordEt = null;

    tvSendAuthCodeView.setOnClickListener(null);
    tvSendAuthCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    confrimBtnView.setOnClickListener(null);
    confrimBtnView = null;
    tvBackToLoginView.setOnClickListener(null);
    tvBackToLoginView = null;
  }
}
