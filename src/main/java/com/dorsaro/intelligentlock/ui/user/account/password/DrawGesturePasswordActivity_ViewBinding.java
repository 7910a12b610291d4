/*
 * Connects the gesture-password screen's lock view and hint text to the activity's fields through
 * Butter Knife, and sets them back to null in unbind.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.leo.gesturelibray.view.CustomLockView;

public class DrawGesturePasswordActivity_ViewBinding implements Unbinder {
  private DrawGesturePasswordActivity target;

  @UiThread
  public DrawGesturePasswordActivity_ViewBinding(DrawGesturePasswordActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content layout
    // must already be in the window when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawGesturePasswordActivity_ViewBinding(DrawGesturePasswordActivity target, View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the field; both views are required.
    target.lvLock = Utils.findRequiredViewAsType(source, R.id.lv_lock, "field 'lvLock'", CustomLockView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawGesturePasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLock = null;
    target.tvHint = null;
  }
}
