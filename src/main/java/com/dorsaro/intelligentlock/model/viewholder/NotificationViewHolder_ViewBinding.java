package com.dorsaro.intelligentlock.model.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

/**
 * Binds the eight view fields of NotificationViewHolder to the views with matching ids inside the
 * given item view, and clears those fields again when unbind is called.
 */
public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, so the
    // layout must contain all eight ids; the quoted string names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Uses findRequiredView with no cast, so any View type fits here.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released while the holder object itself stays alive.
    target.ivIcon = null;
    target.tvAppName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.viewDivider = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.rlContent = null;
  }
}
