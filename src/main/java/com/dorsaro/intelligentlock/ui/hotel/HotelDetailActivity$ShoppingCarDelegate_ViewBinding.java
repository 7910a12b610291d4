/*
 * Connects a ShoppingCarDelegate to the cart panel. The constructor binds five required views and
 * gives the cart icon and the settle button one debounced listener each. Both listeners forward
 * the clicked view to the same onClick, which tells them apart by id. unbind nulls the fields and
 * detaches both listeners.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity$ShoppingCarDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.ShoppingCarDelegate target;

  private View view7f0802e3;

  private View view7f0802ea;

  @UiThread
  public HotelDetailActivity$ShoppingCarDelegate_ViewBinding(
      final HotelDetailActivity.ShoppingCarDelegate target, View source) {
    this.target = target;

    View view;
    target.reserveRoomCountTv = Utils.findRequiredViewAsType(source, R.id.reserve_room_count, "field 'reserveRoomCountTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.shoppingCarExpandedLayout = Utils.findRequiredViewAsType(source, R.id.shopping_car_expanded_ll, "field 'shoppingCarExpandedLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.shopping_car_container_layout, "field 'layout'", LinearLayout.class);
    target.mShoppingCarRV = Utils.findRequiredViewAsType(source, R.id.shopping_car_recycler_view, "field 'mShoppingCarRV'", RecyclerView.class);
    // The cart icon and the settle button share one handler, so the View argument is the only way
    // onClick can tell which was tapped.
    view = Utils.findRequiredView(source, R.id.shopping_car_iv, "method 'onClick'");
    view7f0802ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable view is reused, so each clickable view is saved in its own field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.settle_accounts_btn, "method 'onClick'");
    view7f0802e3 = view;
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
    HotelDetailActivity.ShoppingCarDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reserveRoomCountTv = null;
    target.orderPriceTv = null;
    target.shoppingCarExpandedLayout = null;
    target.layout = null;
    target.mShoppingCarRV = null;

    // Both clickable views are kept in fields only so their listeners can be detached here.
    view7f0802ea.setOnClickListener(null);
    view7f0802ea = null;
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
  }
}
