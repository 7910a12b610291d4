/*
 * Connects a TopBarViewDelegate to the title bar. The constructor binds the title, root and bar
 * layout fields and gives four views debounced listeners that all call onClick with the clicked
 * view. unbind clears the three fields, then detaches and drops all four listener views.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity$TopBarViewDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.TopBarViewDelegate target;

  private View view7f080165;

  private View view7f0801ac;

  private View view7f0802e7;

  private View view7f0800d3;

  @UiThread
  public HotelDetailActivity$TopBarViewDelegate_ViewBinding(
      final HotelDetailActivity.TopBarViewDelegate target, View source) {
    this.target = target;

    View view;
    // hotel_name_tv is both a bound field and a click target. It is looked up once as a plain View
    // and then cast, so that one instance serves both roles.
    view = Utils.findRequiredView(source, R.id.hotel_name_tv, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.hotel_name_tv, "field 'title'", TextView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_rl, "field 'topBarLayout'", RelativeLayout.class);
    // The back, share and collect views are not fields on the delegate. They are held here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_iv, "method 'onClick'");
    view7f0800d3 = view;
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
    HotelDetailActivity.TopBarViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rootView = null;
    target.topBarLayout = null;

    // Each stored view loses its listener before its reference is dropped, so none of them keeps
    // calling the delegate.
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
  }
}
