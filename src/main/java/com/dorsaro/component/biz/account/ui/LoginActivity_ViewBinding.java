/*
 * Connects LoginActivity's bound fields and click handler to its views. The constructor looks up
 * each view by id, stores four of them in the activity, and routes clicks on six views to
 * LoginActivity.onClick; unbind reverses this. The click views are also kept here so their
 * listeners can be detached later.
 */
package com.dorsaro.component.biz.account.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.component.biz.account.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private LoginActivity target;

  private View agreementTvView;

  private View closeIvView;

  private View loginAlipayView;

  private View loginBySinaView;

  private View loginByWxView;

  private View loginByQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field or method from the
    // description string.
    target.otherLoginLayout = Utils.findRequiredView(source, R.id.other_login_layout, "field 'otherLoginLayout'");
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'registerAgreementTv' and method 'onClick'");
    // agreement_tv is both a field and a click target, so the same view is cast to TextView and
    // also given a listener.
    target.registerAgreementTv = Utils.castView(view, R.id.agreement_tv, "field 'registerAgreementTv'", TextView.class);
    agreementTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.netAgreementLayout = Utils.findRequiredView(source, R.id.net_agreement_ll, "field 'netAgreementLayout'");
    target.protocalCb = Utils.findRequiredViewAsType(source, R.id.account_cb_protocol, "field 'protocalCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_alipay_imgbtn, "method 'onClick'");
    loginAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_wx_imgbtn, "method 'onClick'");
    loginByWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_qq_imgbtn, "method 'onClick'");
    loginByQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_sinablog_imgbtn, "method 'onClick'");
    loginBySinaView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherLoginLayout = null;
    target.registerAgreementTv = null;
    target.netAgreementLayout = null;
    target.protocalCb = null;

    // Listeners are removed and references dropped so the views no longer call back into, or keep
    // alive, the activity.
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    loginAlipayView.setOnClickListener(null);
    loginAlipayView = null;
    loginByWxView.setOnClickListener(null);
    loginByWxView = null;
    loginByQqView.setOnClickListener(null);
    loginByQqView = null;
    loginBySinaView.setOnClickListener(null);
    loginBySinaView = null;
  }
}
