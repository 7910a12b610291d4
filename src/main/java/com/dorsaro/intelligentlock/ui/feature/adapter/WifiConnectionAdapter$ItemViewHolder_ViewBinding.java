/*
 * Connects a WifiConnectionAdapter.ItemViewHolder to its row. The state icon is found as an
 * ImageView and the name as a TextView, and unbind nulls both.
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

public class WifiConnectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WifiConnectionAdapter.ItemViewHolder target;

  /**
   * Either lookup throws when its id is absent or the view has another type.
   */
  @UiThread
  public WifiConnectionAdapter$ItemViewHolder_ViewBinding(WifiConnectionAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivWifiConnectionState = Utils.findRequiredViewAsType(source, R.id.iv_wifi_connection_state, "field 'ivWifiConnectionState'", ImageView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
  }

  /**
   * target is cleared first, so only the first unbind call succeeds.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiConnectionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWifiConnectionState = null;
    target.tvWifiName = null;
  }
}
