/*
 * Connects a BannerViewDelegate to the views under a source view. The constructor fills the banner
 * field and sends debounced clicks on the photo album button to onClick. unbind undoes both steps
 * and may run only once per binding.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity$BannerViewDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.BannerViewDelegate target;

  private View view7f08024b;

  @UiThread
  public HotelDetailActivity$BannerViewDelegate_ViewBinding(final HotelDetailActivity.BannerViewDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a BGABanner. The quoted
    // text only names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_hotel_image, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.photo_album_btn, "method 'onClick'");
    view7f08024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity.BannerViewDelegate target = this.target;
    // target is cleared before the fields, so a second unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
  }
}
