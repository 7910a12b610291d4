/*
 * Connects MyRoomListFragment to its layout: it looks up the RecyclerView and BridgeRefreshLayout
 * by id and stores them in the fragment's fields. It also routes clicks on the coupon button to
 * onViewClicked through a debouncing listener. unbind undoes this by clearing those fields and the
 * click listener, and it may be called only once.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class MyRoomListFragment_ViewBinding implements Unbinder {
  private MyRoomListFragment target;

  private View imgbCouponView;

  @UiThread
  public MyRoomListFragment_ViewBinding(MyRoomListFragment target, View source) {
    this.target = target;

    View view;
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.my_room_recyler_view, "field 'rvRoom'", RecyclerView.class);
    target.bridgeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'bridgeRefreshLayout'", BridgeRefreshLayout.class);
    // findRequiredView throws if the layout has no view with this id, so the coupon button must be
    // present in the fragment layout.
    view = Utils.findRequiredView(source, R.id.imgb_coupon, "method 'onViewClicked'");
    imgbCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoomListFragment target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoom = null;
    target.bridgeRefreshLayout = null;

    imgbCouponView.setOnClickListener(null);
    imgbCouponView = null;
  }
}
