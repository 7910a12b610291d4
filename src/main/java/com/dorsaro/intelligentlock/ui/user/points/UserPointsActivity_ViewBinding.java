/*
 * Binds UserPointsActivity's six view fields by id from a root view and routes clicks on
 * year_info_ll, through a DebouncingOnClickListener, to onViewClicked. Only that clickable view is
 * kept, so unbind can remove its listener. unbind nulls the activity's fields and listener and
 * throws if it is called a second time.
 */
package com.dorsaro.intelligentlock.ui.user.points;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.BounceNumberView;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class UserPointsActivity_ViewBinding implements Unbinder {
  private UserPointsActivity target;

  private View yearInfoLlView;

  @UiThread
  public UserPointsActivity_ViewBinding(UserPointsActivity target) {
    // Searches the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPointsActivity_ViewBinding(final UserPointsActivity target, View source) {
    this.target = target;

    View view;
    target.yearInfoTv = Utils.findRequiredViewAsType(source, R.id.year_info_tv, "field 'yearInfoTv'", TextView.class);
    target.bounceNumberView = Utils.findRequiredViewAsType(source, R.id.bounce_number_tv, "field 'bounceNumberView'", BounceNumberView.class);
    target.userHeadImgIv = Utils.findRequiredViewAsType(source, R.id.user_head_img_iv, "field 'userHeadImgIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameTv'", TextView.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", BridgeRefreshLayout.class);
    // year_info_ll has no field of its own; it is looked up only so its click can be forwarded and
    // later removed.
    view = Utils.findRequiredView(source, R.id.year_info_ll, "method 'onViewClicked'");
    yearInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPointsActivity target = this.target;
    // Because target is set to null on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearInfoTv = null;
    target.bounceNumberView = null;
    target.userHeadImgIv = null;
    target.userNameTv = null;
    target.recordRv = null;
    target.refreshLayout = null;

    // The listener holds the activity, so clearing it stops the view from keeping the activity
    // reachable.
    yearInfoLlView.setOnClickListener(null);
    yearInfoLlView = null;
  }
}
