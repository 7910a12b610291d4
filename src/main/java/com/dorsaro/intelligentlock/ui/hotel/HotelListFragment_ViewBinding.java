/*
 * Binds HotelListFragment's refresh layout and list RecyclerView by id from the fragment's view
 * and nulls both in unbind. These fields are non-null only between the constructor and unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class HotelListFragment_ViewBinding implements Unbinder {
  private HotelListFragment target;

  @UiThread
  public HotelListFragment_ViewBinding(HotelListFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view is of the wrong class, so
    // the layout must contain both.
    target.bridgeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'bridgeRefreshLayout'", BridgeRefreshLayout.class);
    target.hotelListRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotel_list_recycler_view, "field 'hotelListRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeRefreshLayout = null;
    target.hotelListRecyclerView = null;
  }
}
