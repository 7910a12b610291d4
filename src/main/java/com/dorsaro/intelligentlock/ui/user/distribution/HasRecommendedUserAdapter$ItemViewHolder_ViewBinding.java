/*
 * Binds six child views of a recommended-user list item to its view holder's fields when
 * constructed, and clears them on unbind. Each lookup must find a view of the stated type under
 * its id in source, or binding fails.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HasRecommendedUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HasRecommendedUserAdapter.ItemViewHolder target;

  @UiThread
  public HasRecommendedUserAdapter$ItemViewHolder_ViewBinding(HasRecommendedUserAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field name, if the id is missing or the view is
    // of another type.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHasRecommendedUserCount = Utils.findRequiredViewAsType(source, R.id.tv_has_recommended_user_count, "field 'tvHasRecommendedUserCount'", TextView.class);
    target.tvRecommendedState = Utils.findRequiredViewAsType(source, R.id.tv_recommended_state, "field 'tvRecommendedState'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is checked.
    target.dividerLineView = Utils.findRequiredView(source, R.id.divider_line_view, "field 'dividerLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HasRecommendedUserAdapter.ItemViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing fields also marks this binding as spent.
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserMobile = null;
    target.tvDate = null;
    target.tvHasRecommendedUserCount = null;
    target.tvRecommendedState = null;
    target.dividerLineView = null;
  }
}
