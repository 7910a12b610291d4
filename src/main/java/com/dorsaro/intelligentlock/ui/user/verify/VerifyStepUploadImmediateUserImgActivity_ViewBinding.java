/*
 * Connects VerifyStepUploadImmediateUserImgActivity to its layout. face_iv is assigned to faceIv
 * and made clickable, while verify_btn is wired for clicks but kept in no activity field. Both
 * clicks reach onClick, which tells them apart by view id, and unbind detaches both listeners.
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

public class VerifyStepUploadImmediateUserImgActivity_ViewBinding implements Unbinder {
  private VerifyStepUploadImmediateUserImgActivity target;

  private View view2131231026;

  private View view2131231705;

  @UiThread
  public VerifyStepUploadImmediateUserImgActivity_ViewBinding(
      VerifyStepUploadImmediateUserImgActivity target) {
    // Uses the decor view as the root, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyStepUploadImmediateUserImgActivity_ViewBinding(
      final VerifyStepUploadImmediateUserImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.face_iv, "field 'faceIv' and method 'onClick'");
    target.faceIv = Utils.castView(view, R.id.face_iv, "field 'faceIv'", ImageView.class);
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_btn, "method 'onClick'");
    view2131231705 = view;
    // The debouncing listener ignores a second tap in quick succession, so one press starts a
    // single upload.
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
    VerifyStepUploadImmediateUserImgActivity target = this.target;
    // Fails on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceIv = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231705.setOnClickListener(null);
    view2131231705 = null;
  }
}
