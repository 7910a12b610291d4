/*
 * Binds nine views of a consume-order row into ConsumeOrderAdapter.ConsumeOrderItemViewHolder.
 * These are the status, hotel name, goods, order number, sum and time texts, the actions
 * LinearLayout, the pay Button and the untyped devider view. All are found under the row view
 * given as source. unbind clears the holder's fields and throws if called again.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ConsumeOrderAdapter$ConsumeOrderItemViewHolder_ViewBinding implements Unbinder {
  private ConsumeOrderAdapter.ConsumeOrderItemViewHolder target;

  @UiThread
  public ConsumeOrderAdapter$ConsumeOrderItemViewHolder_ViewBinding(ConsumeOrderAdapter.ConsumeOrderItemViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from the row layout, or bound to a view of another class, makes its lookup
    // throw IllegalStateException naming the field.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    target.btnPayOrder = Utils.findRequiredViewAsType(source, R.id.btn_pay_order, "field 'btnPayOrder'", Button.class);
    // devider has no type check, so any View with that id is accepted.
    target.devider = Utils.findRequiredView(source, R.id.devider, "field 'devider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeOrderAdapter.ConsumeOrderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.tvOrderStatus = null;
    target.tvHotelName = null;
    target.tvGoods = null;
    target.tvOrderNo = null;
    target.tvOrderSum = null;
    target.tvOrderTime = null;
    target.llActions = null;
    target.btnPayOrder = null;
    target.devider = null;
  }
}
