/*
 * Connects PayActivity's ButterKnife-annotated fields and click handler to the inflated layout.
 * The one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id fails at bind time with the field or method name in the message. The three clickable
 * views all call target.onClick, and unbind reverses this by nulling the fields and removing the
 * listeners.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View wxPayLayoutView;

  private View aliplayLayoutView;

  private View payBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'orderTotalMoneyTv'", TextView.class);
    target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
    target.actualMoneyTv = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'actualMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onClick'");
    wxPayLayoutView = view;
    // The debouncing listener merges taps that arrive together into one onClick call, which also
    // applies to pay_btn below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliplay_layout, "method 'onClick'");
    aliplayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The array order, Alipay then WeChat, follows @BindViews and is the order switchCheckBoxCheck
    // loops over.
    target.payCheckBoxs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.alipay_check_box, "field 'payCheckBoxs'"), 
        Utils.findRequiredView(source, R.id.wx_pay_check_box, "field 'payCheckBoxs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call to unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberTv = null;
    target.orderTotalMoneyTv = null;
    target.discountsTv = null;
    target.actualMoneyTv = null;
    target.payCheckBoxs = null;

    // The three clickable views are kept only so their listeners can be removed here.
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    aliplayLayoutView.setOnClickListener(null);
    aliplayLayoutView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
