/*
 * Connects an UpdateDialog to the views of its layout. The constructor finds each view by id,
 * stores it in the dialog's matching field, and sends clicks on both buttons to onViewClick.
 * unbind clears those fields and detaches the click listeners, and it throws if it has already run
 * once. UpdateDialog binds through the two-argument constructor, passing its inflated content
 * view.
 */
package com.dorsaro.intelligentlock.ui.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View cancelBtnView;
  private View confirmBtnView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the dialog window's whole decor view, which contains the content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // Rapid repeat taps are collapsed into one, so a double tap does not run a listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.titleTv = null;

    // Detaching the listeners stops a click that arrives after unbind from reaching the cleared
    // dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
