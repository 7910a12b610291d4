/*
 * Connects an IconAlertDialogFragmentDialog to the views of its inflated layout. The constructor
 * looks up each view by id, assigns it to the matching field, and routes clicks on both buttons to
 * the dialog's onClick. unbind reverses this by clearing the fields and the click listeners, so
 * the dialog no longer holds its views. The dialog reaches this class through ButterKnife.bind,
 * which it calls in onCreateView.
 */
package com.dorsaro.intelligentlock.ui.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class IconAlertDialogFragmentDialog_ViewBinding implements Unbinder {
  private IconAlertDialogFragmentDialog target;

  private View cancelBtnView;
  private View confirmBtnView;

  @UiThread
  public IconAlertDialogFragmentDialog_ViewBinding(final IconAlertDialogFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, throws at once, and the quoted text names the
    // field in the error message.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    // The raw view is kept so unbind can detach its listener later.
    cancelBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAlertDialogFragmentDialog target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.ivIcon = null;

    // Detaching the listeners stops a late click from reaching a dialog whose fields are now null.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
