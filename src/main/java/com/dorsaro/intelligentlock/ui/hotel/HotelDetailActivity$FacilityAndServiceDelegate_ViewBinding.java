/*
 * Connects a HotelDetailActivity.FacilityAndServiceDelegate to its facility RecyclerView, found in
 * the given source view, and releases that reference in unbind. The constructor must run before
 * unbind. unbind works once only: it nulls target, so a second call throws IllegalStateException.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity$FacilityAndServiceDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.FacilityAndServiceDelegate target;

  @UiThread
  public HotelDetailActivity$FacilityAndServiceDelegate_ViewBinding(HotelDetailActivity.FacilityAndServiceDelegate target,
      View source) {
    this.target = target;

    // ButterKnife throws here, at bind time, if the id is missing from source or the view found is
    // not a RecyclerView.
    target.facilityRV = Utils.findRequiredViewAsType(source, R.id.hotel_server_recycler_view, "field 'facilityRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity.FacilityAndServiceDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facilityRV = null;
  }
}
