/*
 * Connects CouponGiveResultErrorFragment's view fields to the views in its layout and sends
 * invite-button clicks to onViewClicked. The constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. unbind undoes every assignment and the click listener,
 * and the binding cannot be used after that.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

/**
 * CouponGiveResultErrorFragment的视图绑定
 */
public class CouponGiveResultErrorFragment_ViewBinding implements Unbinder {
  private CouponGiveResultErrorFragment target;

  private View btnInviteFriendView;

  @UiThread
  public CouponGiveResultErrorFragment_ViewBinding(CouponGiveResultErrorFragment target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // One lookup serves both the button field and the click handler, hence the combined
    // description used in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onViewClicked'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    // Kept separately so unbind can detach the click listener after the fragment's button field
    // has been nulled.
    btnInviteFriendView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap calls onViewClicked once.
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
    CouponGiveResultErrorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMessage = null;
    target.btnInviteFriend = null;

    btnInviteFriendView.setOnClickListener(null);
    btnInviteFriendView = null;
  }
}
