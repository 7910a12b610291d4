/*
 * Binds CouponGiveStepConfirmGiveFragment's two text views by id and routes confirm-button clicks
 * to onViewClicked. unbind nulls those fields and removes the click listener, and it can run only
 * once.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

/**
 * CouponGiveStepConfirmGiveFragment的视图绑定
 */
public class CouponGiveStepConfirmGiveFragment_ViewBinding implements Unbinder {
  private CouponGiveStepConfirmGiveFragment target;

  private View btnConfirmView;

  @UiThread
  public CouponGiveStepConfirmGiveFragment_ViewBinding(final CouponGiveStepConfirmGiveFragment target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Only the click is bound here, since the fragment keeps no field for the confirm button. The
    // view is held solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so onConfirm is not fired twice by a double tap.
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
    CouponGiveStepConfirmGiveFragment target = this.target;
    // Guards against a second unbind: target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
