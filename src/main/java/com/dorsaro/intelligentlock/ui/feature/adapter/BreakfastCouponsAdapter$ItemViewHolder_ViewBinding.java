/*
 * Binds a coupon row's limit time text, usable tag image, tvUseIt RTextView and content view onto
 * BreakfastCouponsAdapter.ItemViewHolder. All four are looked up under the row view passed as
 * source and nulled on unbind.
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
import com.ruffian.library.RTextView;

public class BreakfastCouponsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BreakfastCouponsAdapter.ItemViewHolder target;

  @UiThread
  public BreakfastCouponsAdapter$ItemViewHolder_ViewBinding(BreakfastCouponsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    target.ivUsableTag = Utils.findRequiredViewAsType(source, R.id.iv_usable_tag, "field 'ivUsableTag'", ImageView.class);
    target.tvUseIt = Utils.findRequiredViewAsType(source, R.id.tv_use_it, "field 'tvUseIt'", RTextView.class);
    // contentView uses the untyped findRequiredView, so any View with the rl_content id is
    // accepted. The typed lookups above also fail if the view's class differs.
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastCouponsAdapter.ItemViewHolder target = this.target;
    // Clearing target first means a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimitTime = null;
    target.ivUsableTag = null;
    target.tvUseIt = null;
    target.contentView = null;
  }
}
