/*
 * Binds HotelMapActivity's three text views by id and routes clicks on the navigate button to
 * onNavigateClick. The one-argument constructor searches the window's decor view. unbind nulls the
 * text views, detaches the button listener, and throws IllegalStateException if it runs again.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelMapActivity_ViewBinding implements Unbinder {
  private HotelMapActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View navigateBtnView;

  @UiThread
  public HotelMapActivity_ViewBinding(HotelMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelMapActivity_ViewBinding(final HotelMapActivity target, View source) {
    this.target = target;

    View view;
    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.hotelAddressTv = Utils.findRequiredViewAsType(source, R.id.hotel_address_tv, "field 'hotelAddressTv'", TextView.class);
    target.hotelPositionTv = Utils.findRequiredViewAsType(source, R.id.hotel_position_tv, "field 'hotelPositionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigate_btn, "method 'onNavigateClick'");
    navigateBtnView = view;
    // The debounced listener drops a click that comes while the previous one is still being
    // handled, so a double tap does not start two map intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelNameTv = null;
    target.hotelAddressTv = null;
    target.hotelPositionTv = null;

    // The listener is cleared first, so the button can no longer call into the unbound activity.
    navigateBtnView.setOnClickListener(null);
    navigateBtnView = null;
  }
}
