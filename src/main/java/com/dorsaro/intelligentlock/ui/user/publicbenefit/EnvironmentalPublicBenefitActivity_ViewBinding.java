/*
 * Binds the activity's five view fields and the year row's click handler to views found by id
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup throws if the id is missing or the view has the
 * wrong type, and the exception message names the field or method being bound.
 */
package com.dorsaro.intelligentlock.ui.user.publicbenefit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class EnvironmentalPublicBenefitActivity_ViewBinding implements Unbinder {
  private EnvironmentalPublicBenefitActivity target;

  private View yearInfoLlView;

  @UiThread
  public EnvironmentalPublicBenefitActivity_ViewBinding(EnvironmentalPublicBenefitActivity target) {
    // The content layout must already be set, because every id is looked up inside the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentalPublicBenefitActivity_ViewBinding(final EnvironmentalPublicBenefitActivity target,
      View source) {
    this.target = target;

    View view;
    target.userHeadImgIv = Utils.findRequiredViewAsType(source, R.id.user_head_img_iv, "field 'userHeadImgIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameTv'", TextView.class);
    target.yearInfoTv = Utils.findRequiredViewAsType(source, R.id.year_info_tv, "field 'yearInfoTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", BridgeRefreshLayout.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    // The year row is kept so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.year_info_ll, "method 'onViewClicked'");
    yearInfoLlView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentalPublicBenefitActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.userHeadImgIv = null;
    target.userNameTv = null;
    target.yearInfoTv = null;
    target.refreshLayout = null;
    target.recordRv = null;

    // Removing the listener drops the click handler's reference to the activity.
    yearInfoLlView.setOnClickListener(null);
    yearInfoLlView = null;
  }
}
