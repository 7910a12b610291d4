/*
 * Connects a MultiStateOrderAdapter.OrderBaseInfoViewHolder to the base-info part of an order row.
 * The constructor finds seven TextViews by id and writes them into the holder's fields, and unbind
 * sets them back to null, after which the binding cannot be unbound again.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MultiStateOrderAdapter$OrderBaseInfoViewHolder_ViewBinding implements Unbinder {
  private MultiStateOrderAdapter.OrderBaseInfoViewHolder target;

  /**
   * The quoted field names only appear in the exception message when a view is absent or has the
   * wrong type. The lookups themselves go by the R.id constants alone.
   */
  @UiThread
  public MultiStateOrderAdapter$OrderBaseInfoViewHolder_ViewBinding(MultiStateOrderAdapter.OrderBaseInfoViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvInOutTime = Utils.findRequiredViewAsType(source, R.id.tv_in_out_time, "field 'tvInOutTime'", TextView.class);
    target.tvRooms = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRooms'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
  }

  /**
   * Clearing target first makes a repeated call fail fast with IllegalStateException instead of
   * touching the holder again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultiStateOrderAdapter.OrderBaseInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvHotelName = null;
    target.tvInOutTime = null;
    target.tvRooms = null;
    target.tvOrderSum = null;
  }
}
