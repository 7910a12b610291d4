/*
 * Binds a FoundFragment to its layout. The constructor finds four views by id inside the given
 * root, stores them in the fragment, and routes clicks on the search hotel layout to
 * onSearchHotelClick. unbind reverses this exactly once: it nulls the fields and detaches the
 * listener, and a second call throws.
 */
package com.dorsaro.intelligentlock.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View searchHotelLayoutView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.bridgeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'bridgeRefreshLayout'", BridgeRefreshLayout.class);
    target.foundButtonRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_button_recycler_view, "field 'foundButtonRecyclerView'", RecyclerView.class);
    target.hotHotelTitleTv = Utils.findRequiredViewAsType(source, R.id.hot_hotel_title_tv, "field 'hotHotelTitleTv'", TextView.class);
    target.hotHotelRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_hotel_recycler_view, "field 'hotHotelRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_hotel_layout, "method 'onSearchHotelClick'");
    searchHotelLayoutView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it after the
    // current one, so onSearchHotelClick is not run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchHotelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.bridgeRefreshLayout = null;
    target.foundButtonRecyclerView = null;
    target.hotHotelTitleTv = null;
    target.hotHotelRecyclerView = null;

    // The anonymous listener holds the fragment, so removing it drops that reference even if the
    // view lives on.
    searchHotelLayoutView.setOnClickListener(null);
    searchHotelLayoutView = null;
  }
}
