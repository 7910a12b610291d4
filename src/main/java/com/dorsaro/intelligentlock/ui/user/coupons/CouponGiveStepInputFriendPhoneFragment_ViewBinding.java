/*
 * Binds CouponGiveStepInputFriendPhoneFragment's phone field and give button by id and routes
 * button clicks to onViewClicked. The constructor fails if a required view is missing or has the
 * wrong type. unbind nulls the fields and removes the click listener, and it may be called only
 * once.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

/**
 * CouponGiveStepInputFriendPhoneFragment的视图绑定
 */
public class CouponGiveStepInputFriendPhoneFragment_ViewBinding implements Unbinder {
  private CouponGiveStepInputFriendPhoneFragment target;

  private View btnGiveToFriendView;

  @UiThread
  public CouponGiveStepInputFriendPhoneFragment_ViewBinding(
      final CouponGiveStepInputFriendPhoneFragment target, View source) {
    this.target = target;

    target.etPhoneInput = Utils.findRequiredViewAsType(source, R.id.et_phone_input, "field 'etPhoneInput'", EditText.class);
    View view;
    // The same view becomes both the button field and the click target, hence the combined name in
    // the failure message.
    view = Utils.findRequiredView(source, R.id.btn_give_to_friend, "field 'btnGiveToFriend' and method 'onViewClicked'");
    target.btnGiveToFriend = Utils.castView(view, R.id.btn_give_to_friend, "field 'btnGiveToFriend'", Button.class);
    // Held apart from the fragment field so unbind can still reach the view after that field is
    // cleared.
    btnGiveToFriendView = view;
    // The debouncing listener swallows a second tap that arrives before the first is handled, so a
    // double tap forwards the number once.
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
    CouponGiveStepInputFriendPhoneFragment target = this.target;
    // Throws on a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneInput = null;
    target.btnGiveToFriend = null;

    btnGiveToFriendView.setOnClickListener(null);
    btnGiveToFriendView = null;
  }
}
