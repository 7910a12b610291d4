/*
 * Binds MyCouponsActivity's views and releases them again. The constructor looks up each view by
 * id under a root view, stores it in the activity's fields and routes clicks on the add button to
 * onViewClicked; unbind clears those fields and the click listener. Binding must run after the
 * activity's layout is set, because every lookup is required and ButterKnife throws when an id is
 * missing.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  private MyCouponsActivity target;

  private View imgbAddView;

  @UiThread
  public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgb_add, "field 'imgbAdd' and method 'onViewClicked'");
    target.imgbAdd = Utils.castView(view, R.id.imgb_add, "field 'imgbAdd'", ImageButton.class);
    // Kept so that unbind can still detach the click listener after the activity's field has been
    // nulled.
    imgbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayoutBridge = Utils.findRequiredViewAsType(source, R.id.refresh_layout_bridge, "field 'refreshLayoutBridge'", BridgeRefreshLayout.class);
    target.tvMyCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvMyCouponsCount'", TextView.class);
    target.tvMyIncomeLavelTv = Utils.findRequiredViewAsType(source, R.id.tv_income_label, "field 'tvMyIncomeLavelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsActivity target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
    target.imgbAdd = null;
    target.refreshLayoutBridge = null;
    target.tvMyCouponsCount = null;
    target.tvMyIncomeLavelTv = null;

    imgbAddView.setOnClickListener(null);
    imgbAddView = null;
  }
}
