/*
 * Wires OrderDetailActivity's views: nineteen fields are looked up by id in the window and
 * assigned directly onto the activity. The three clickable views all forward to the one
 * onClick(View), which tells the sources apart by the view it receives. Each clickable view is
 * remembered in a field here. unbind later detaches those listeners and nulls every field,
 * breaking the references from the activity to its views. unbind works only once, because it
 * clears target first.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.NestedScrollFrameLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view2131297162;

  private View view2131296599;

  /**
   * Unlike the other two click fields, this one is named after its layout id, but it plays the
   * same role: it keeps the view so unbind can remove the listener.
   */
  private View roomGoodsCostLayoutView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The convenience constructor searches the window's decor view, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class, so a
    // layout change shows up as a crash at bind time and not as a later NullPointerException.
    target.roomRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'roomRecyclerView'", RecyclerView.class);
    target.nestedScrollFrameLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'nestedScrollFrameLayout'", NestedScrollFrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderStateHintTv = Utils.findRequiredViewAsType(source, R.id.order_state_hint_tv, "field 'orderStateHintTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    // Fields declared as plain View use findRequiredView, which skips the type check. These are
    // layouts that are only shown, hidden or clicked.
    target.calOrderLayout = Utils.findRequiredView(source, R.id.pay_order_layout, "field 'calOrderLayout'");
    target.noPayLayout = Utils.findRequiredView(source, R.id.no_pay_layout, "field 'noPayLayout'");
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.orderMessageLayout = Utils.findRequiredView(source, R.id.order_message_layout, "field 'orderMessageLayout'");
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNumberTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderContactNameTv = Utils.findRequiredViewAsType(source, R.id.order_contact_name_tv, "field 'orderContactNameTv'", TextView.class);
    target.orderContactPhontTv = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_tv, "field 'orderContactPhontTv'", TextView.class);
    target.rlRefundMoney = Utils.findRequiredView(source, R.id.rl_refund_money, "field 'rlRefundMoney'");
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.orderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'orderTotalMoneyTv'", TextView.class);
    target.actualMoneyTv = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'actualMoneyTv'", TextView.class);
    // All three click targets go through the same onClick. p0 is the tapped view, so the activity
    // must switch on its id.
    view = Utils.findRequiredView(source, R.id.goto_invoice_layout, "method 'onClick'");
    view2131297162 = view;
    // Debounced, so a quick double tap on the invoice entry does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_order_btn, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_goods_cost_layout, "method 'onClick'");
    roomGoodsCostLayoutView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws rather than silently re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once the bindings are
    // cleared.
    target.roomRecyclerView = null;
    target.nestedScrollFrameLayout = null;
    target.nestedScrollView = null;
    target.hotelNameTv = null;
    target.orderStateTv = null;
    target.orderStateHintTv = null;
    target.commentTv = null;
    target.calOrderLayout = null;
    target.noPayLayout = null;
    target.totalMoneyTv = null;
    target.orderMessageLayout = null;
    target.orderNumberTv = null;
    target.orderTimeTv = null;
    target.orderContactNameTv = null;
    target.orderContactPhontTv = null;
    target.rlRefundMoney = null;
    target.tvRefundMoney = null;
    target.orderTotalMoneyTv = null;
    target.actualMoneyTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    roomGoodsCostLayoutView.setOnClickListener(null);
    roomGoodsCostLayoutView = null;
  }
}
