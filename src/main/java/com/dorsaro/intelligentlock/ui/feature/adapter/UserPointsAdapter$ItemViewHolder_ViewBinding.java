/*
 * Connects a UserPointsAdapter.ItemViewHolder to its row. The constructor fills three TextView
 * fields and a divider field from views found by id, and unbind releases all four.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class UserPointsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserPointsAdapter.ItemViewHolder target;

  /**
   * The divider is looked up as a plain View with no type check. The other three lookups throw if
   * the view is missing or is not a TextView.
   */
  @UiThread
  public UserPointsAdapter$ItemViewHolder_ViewBinding(UserPointsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.saveTimeTv = Utils.findRequiredViewAsType(source, R.id.save_time_tv, "field 'saveTimeTv'", TextView.class);
    target.dividerLineView = Utils.findRequiredView(source, R.id.divider_line_view, "field 'dividerLineView'");
  }

  /**
   * Unbinding twice throws IllegalStateException, since the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserPointsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelNameTv = null;
    target.timeTv = null;
    target.saveTimeTv = null;
    target.dividerLineView = null;
  }
}
