/*
 * Binds RoomConsumeOrderActivity's page indicator and view pager to views in its layout, and
 * clears both fields again on unbind.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomConsumeOrderActivity_ViewBinding implements Unbinder {
  private RoomConsumeOrderActivity target;

  @UiThread
  public RoomConsumeOrderActivity_ViewBinding(RoomConsumeOrderActivity target) {
    // Searches the whole window by using the decor view as the root of the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomConsumeOrderActivity_ViewBinding(RoomConsumeOrderActivity target, View source) {
    this.target = target;

    // Throws if the view id is missing or the view is not of the expected type, so a layout change
    // that drops either view fails here.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are cleared, so a second unbind() throws "Bindings
    // already cleared." instead of running twice.
    RoomConsumeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.viewPager = null;
  }
}
