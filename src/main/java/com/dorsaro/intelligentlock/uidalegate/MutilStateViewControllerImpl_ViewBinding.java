/*
 * Binds the state_tv text view and the btn_reload button of a MutilStateViewControllerImpl from a
 * supplied root view. unbind clears both fields together.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MutilStateViewControllerImpl_ViewBinding implements Unbinder {
  private MutilStateViewControllerImpl target;

  @UiThread
  public MutilStateViewControllerImpl_ViewBinding(MutilStateViewControllerImpl target,
      View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    // Each lookup fails on its own if the id is missing or the view has a different type, so the
    // layout must contain both views.
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutilStateViewControllerImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.btnReload = null;
  }
}
