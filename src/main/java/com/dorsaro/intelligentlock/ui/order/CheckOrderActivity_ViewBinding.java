/*
 * Binds the hotel name, room type, room count and location text views of a CheckOrderActivity and
 * nulls them in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Each lookup throws if its id is absent or the view is not a
 * TextView. No listeners are attached, so unbind only clears fields.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CheckOrderActivity_ViewBinding implements Unbinder {
  private CheckOrderActivity target;

  @UiThread
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderActivity_ViewBinding(CheckOrderActivity target, View source) {
    this.target = target;

    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.roomTypeTv = Utils.findRequiredViewAsType(source, R.id.room_type_tv, "field 'roomTypeTv'", TextView.class);
    target.roomCountTv = Utils.findRequiredViewAsType(source, R.id.room_count_tv, "field 'roomCountTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrderActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelNameTv = null;
    target.roomTypeTv = null;
    target.roomCountTv = null;
    target.locationTv = null;
  }
}
