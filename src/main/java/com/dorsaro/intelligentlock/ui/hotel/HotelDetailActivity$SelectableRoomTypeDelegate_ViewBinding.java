/*
 * Looks up the selectable-room RecyclerView in the source view and stores it on a
 * HotelDetailActivity.SelectableRoomTypeDelegate; unbind later nulls that field. Calling unbind a
 * second time throws IllegalStateException, because target is already null.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity$SelectableRoomTypeDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.SelectableRoomTypeDelegate target;

  @UiThread
  public HotelDetailActivity$SelectableRoomTypeDelegate_ViewBinding(HotelDetailActivity.SelectableRoomTypeDelegate target,
      View source) {
    this.target = target;

    target.selectableRoomRV = Utils.findRequiredViewAsType(source, R.id.selectable_room_recycler_view, "field 'selectableRoomRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity.SelectableRoomTypeDelegate target = this.target;
    // Copying target to a local lets the binding's own field be cleared first, and the guard still
    // catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectableRoomRV = null;
  }
}
