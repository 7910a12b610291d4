/*
 * Binds the order-confirmation views of a ConfirmOrderActivity (hotel name, room list, contact
 * details, order state, amounts and the pay button) and routes pay-button clicks to the activity's
 * onClick. Every lookup is required and typed, so a missing id or a wrong view class throws during
 * binding. The pay button is stored in payOrderBtn and also held in view2131231356, so that unbind
 * can detach its listener after nulling the activity's fields. Calling unbind a second time
 * throws.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Holds the pay button only so that unbind can remove its listener.
   */
  private View view2131231356;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    target.orderContactNameTv = Utils.findRequiredViewAsType(source, R.id.order_contact_name_tv, "field 'orderContactNameTv'", TextView.class);
    target.orderContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_tv, "field 'orderContactPhoneTv'", TextView.class);
    target.orderStateHintTv = Utils.findRequiredViewAsType(source, R.id.order_state_hint_tv, "field 'orderStateHintTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'orderTotalMoneyTv'", TextView.class);
    target.actualMoneyTv = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'actualMoneyTv'", TextView.class);
    // The button is found once as a plain View and then cast to Button for the field. The click
    // listener is attached to that same view object.
    view = Utils.findRequiredView(source, R.id.pay_order_btn, "field 'payOrderBtn' and method 'onClick'");
    target.payOrderBtn = Utils.castView(view, R.id.pay_order_btn, "field 'payOrderBtn'", Button.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can tell which view fired. From this
        // binding, that view is the pay button.
        target.onClick(p0);
      }
    });
    // Looked up after the button. The order does not matter, since every lookup searches the same
    // source view.
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelNameTv = null;
    target.rvRooms = null;
    target.orderContactNameTv = null;
    target.orderContactPhoneTv = null;
    target.orderStateHintTv = null;
    target.orderStateTv = null;
    target.orderTotalMoneyTv = null;
    target.actualMoneyTv = null;
    target.payOrderBtn = null;
    target.totalMoneyTv = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
  }
}
