/*
 * Connects VerifyResultActivity to its layout. The constructor looks up the four views under the
 * given root, assigns them to the activity's fields and routes clicks on both buttons to
 * onViewClicked. It keeps references to those two buttons so that unbind can later detach their
 * listeners.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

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

public class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  private View view2131230838;

  private View view2131230865;

  @UiThread
  public VerifyResultActivity_ViewBinding(VerifyResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyResultActivity_ViewBinding(final VerifyResultActivity target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout, so a layout without
    // bottom_btn fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", Button.class);
    view2131230838 = view;
    // The debouncing listener ignores a tap that follows another in quick succession, so a double
    // tap cannot start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_my_room, "field 'gotoMyRoomBtn' and method 'onViewClicked'");
    target.gotoMyRoomBtn = Utils.castView(view, R.id.btn_goto_my_room, "field 'gotoMyRoomBtn'", Button.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.verifyStatusTv = Utils.findRequiredViewAsType(source, R.id.verify_status_tv, "field 'verifyStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyResultActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.bottomBtn = null;
    target.gotoMyRoomBtn = null;
    target.verifyStatusTv = null;

    // Each anonymous listener holds target, so removing the listeners stops the buttons from
    // keeping the activity reachable.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
