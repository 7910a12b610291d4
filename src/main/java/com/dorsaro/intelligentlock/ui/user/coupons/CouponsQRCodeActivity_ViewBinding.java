/*
 * Connects the coupon QR code activity's view fields and close-button click to views found under a
 * given root, and later releases them. The constructor looks up each required view by id and
 * assigns it to the activity. A missing view or a view of the wrong type makes the lookup fail at
 * once. unbind clears those fields and the click listener, and it can succeed only once.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.ruffian.library.RTextView;

public class CouponsQRCodeActivity_ViewBinding implements Unbinder {
  private CouponsQRCodeActivity target;

  private View ivCloseView;

  @UiThread
  public CouponsQRCodeActivity_ViewBinding(CouponsQRCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsQRCodeActivity_ViewBinding(final CouponsQRCodeActivity target, View source) {
    this.target = target;

    target.tvUsableTime = Utils.findRequiredViewAsType(source, R.id.tv_usable_time, "field 'tvUsableTime'", TextView.class);
    target.tvUsedTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_used_time_lable, "field 'tvUsedTimeLable'", RTextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.ivHasUed = Utils.findRequiredViewAsType(source, R.id.iv_has_used, "field 'ivHasUed'", ImageView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRcode'", ImageView.class);
    View view;
    // The close button is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops repeated clicks that arrive back to back, then forwards the
    // click and the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsQRCodeActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsableTime = null;
    target.tvUsedTimeLable = null;
    target.tvUsedTime = null;
    target.ivHasUed = null;
    target.ivQRcode = null;

    // Detaching the listener drops the anonymous listener's hold on the activity held through
    // target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
