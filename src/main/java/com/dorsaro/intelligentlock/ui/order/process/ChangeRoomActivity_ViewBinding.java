/*
 * Connects ChangeRoomActivity's reason EditText and its two submit buttons to the layout. Both
 * buttons get debouncing listeners that forward to target.onClick, which tells them apart by view
 * id.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ChangeRoomActivity_ViewBinding implements Unbinder {
  private ChangeRoomActivity target;

  private View view2131230943;

  private View view2131230942;

  @UiThread
  public ChangeRoomActivity_ViewBinding(ChangeRoomActivity target) {
    // Without an explicit root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRoomActivity_ViewBinding(final ChangeRoomActivity target, View source) {
    this.target = target;

    View view;
    // The reason field is required, so a layout without reason_tv makes the lookup throw.
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_without_reason_btn, "method 'onClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_with_reason_btn, "method 'onClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRoomActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReason = null;

    // Both listeners are detached so the buttons stop referencing the activity.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}
