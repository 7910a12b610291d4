/*
 * Binds SearchByCityActivity to its layout with Butter Knife: the constructor finds the four bound
 * views by id, casts them into the activity's fields, and routes clicks on the cancel, clear and
 * current-location views to the activity's onClick. unbind undoes all of this and may run only
 * once per binding.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.HolderScrollListView;

public class SearchByCityActivity_ViewBinding implements Unbinder {
  private SearchByCityActivity target;

  /**
   * Clicked views are kept in these fields so unbind can remove the listeners it set.
   */
  private View view2131230892;

  private View view2131230925;

  private View view2131230959;

  @UiThread
  public SearchByCityActivity_ViewBinding(SearchByCityActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchByCityActivity_ViewBinding(final SearchByCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // a different view type, so layout changes surface here at bind time.
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'cityRecyclerView'", RecyclerView.class);
    target.holderScrollListView = Utils.findRequiredViewAsType(source, R.id.holder_scroll_list_view, "field 'holderScrollListView'", HolderScrollListView.class);
    target.holderScrollIndicatorTv = Utils.findRequiredViewAsType(source, R.id.holder_scroll_indicator_tv, "field 'holderScrollIndicatorTv'", TextView.class);
    target.currentLocationTv = Utils.findRequiredViewAsType(source, R.id.current_location_tv, "field 'currentLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
    view2131230892 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick, so
    // one quick double tap does not, for example, call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_location_layout, "method 'onClick'");
    view2131230959 = view;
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
    SearchByCityActivity target = this.target;
    // A second unbind throws instead of silently passing, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the binding is
    // released.
    target.cityRecyclerView = null;
    target.holderScrollListView = null;
    target.holderScrollIndicatorTv = null;
    target.currentLocationTv = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
