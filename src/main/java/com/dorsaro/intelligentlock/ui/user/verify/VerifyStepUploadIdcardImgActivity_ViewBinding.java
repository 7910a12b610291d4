/*
 * Connects VerifyStepUploadIdcardImgActivity to its layout. The card image view is both assigned
 * to idcardFaceSideIv and made clickable, while the next button is wired for clicks but stored in
 * no activity field. Both clicks reach onClick, which tells them apart by view id.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class VerifyStepUploadIdcardImgActivity_ViewBinding implements Unbinder {
  private VerifyStepUploadIdcardImgActivity target;

  private View view2131231093;

  private View view2131231250;

  @UiThread
  public VerifyStepUploadIdcardImgActivity_ViewBinding(VerifyStepUploadIdcardImgActivity target) {
    // Uses the decor view as the root, so the content view must already be set or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyStepUploadIdcardImgActivity_ViewBinding(final VerifyStepUploadIdcardImgActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.idcard_face_side_iv, "field 'idcardFaceSideIv' and method 'onClick'");
    target.idcardFaceSideIv = Utils.castView(view, R.id.idcard_face_side_iv, "field 'idcardFaceSideIv'", ImageView.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view is kept only in view2131231250, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyStepUploadIdcardImgActivity target = this.target;
    // A second unbind call fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcardFaceSideIv = null;

    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
