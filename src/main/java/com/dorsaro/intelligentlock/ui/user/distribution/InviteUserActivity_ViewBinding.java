/*
 * Connects InviteUserActivity's QR image, count text and share button to views in its layout, and
 * releases them on unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It wraps the share button in a debouncing click listener that forwards to
 * onViewClicked. unbind nulls those fields and removes the listener, and it can succeed only once.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class InviteUserActivity_ViewBinding implements Unbinder {
  private InviteUserActivity target;

  private View view2131230879;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // With no source given, the window's decor view becomes the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the id is missing or the view has the
    // wrong type.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvHasInviteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_has_invite_user_count, "field 'tvHasInviteUserCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvHasInviteUserCount = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
