/*
 * Binds UserMessageActivity's four view fields and routes clicks on the avatar, nickname row and
 * phone row to its onClick. The constructor looks up each view in the given root, casts it, stores
 * it in the activity's field and attaches a DebouncingOnClickListener. The clickable views are
 * also kept here so unbind can remove their listeners, and unbind can run only once.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  private View avatarIvView;

  private View nicknameLayoutView;

  private View phoneLayoutView;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // avatar_iv is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onClick'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userNicknameTv = Utils.findRequiredViewAsType(source, R.id.user_nickname_tv, "field 'userNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onClick'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexTv = null;
    target.phoneTv = null;
    target.avatarIv = null;
    target.userNicknameTv = null;

    // Each anonymous listener holds a reference to the activity, so clearing the listeners lets
    // views that outlive this binding stop keeping the activity alive.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
  }
}
