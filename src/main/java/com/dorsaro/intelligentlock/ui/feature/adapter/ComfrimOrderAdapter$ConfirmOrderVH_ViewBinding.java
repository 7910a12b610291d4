/*
 * Binds eight views of a confirm-order row into ComfrimOrderAdapter.ConfirmOrderVH. These are the
 * date, room type name, price and total money texts, the reduce and add images around the
 * roomCount2Tv count text, and the untyped roomCountEditll container. unbind nulls all eight and
 * refuses to run twice.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ComfrimOrderAdapter$ConfirmOrderVH_ViewBinding implements Unbinder {
  private ComfrimOrderAdapter.ConfirmOrderVH target;

  @UiThread
  public ComfrimOrderAdapter$ConfirmOrderVH_ViewBinding(ComfrimOrderAdapter.ConfirmOrderVH target,
      View source) {
    this.target = target;

    // Every lookup searches under source, the row view. Any absent id or wrong view class throws
    // IllegalStateException with the quoted field name.
    target.tvInOutDate = Utils.findRequiredViewAsType(source, R.id.tv_in_out_date, "field 'tvInOutDate'", TextView.class);
    target.roomTypeNameTv = Utils.findRequiredViewAsType(source, R.id.room_type_name_tv, "field 'roomTypeNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.roomTypeTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.room_type_total_money_tv, "field 'roomTypeTotalMoneyTv'", TextView.class);
    target.reduceIv = Utils.findRequiredViewAsType(source, R.id.reduce_iv, "field 'reduceIv'", ImageView.class);
    target.roomCount2Tv = Utils.findRequiredViewAsType(source, R.id.room_count2_tv, "field 'roomCount2Tv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    // This is typed as a plain View, so the container's class can change in the layout without
    // breaking this line.
    target.roomCountEditll = Utils.findRequiredView(source, R.id.room_count_edit_ll, "field 'roomCountEditll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfrimOrderAdapter.ConfirmOrderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInOutDate = null;
    target.roomTypeNameTv = null;
    target.priceTv = null;
    target.roomTypeTotalMoneyTv = null;
    target.reduceIv = null;
    target.roomCount2Tv = null;
    target.addIv = null;
    target.roomCountEditll = null;
  }
}
