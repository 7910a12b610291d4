/*
 * Binds SearchHotelQuerylActivity to its layout with Butter Knife: the constructor finds the tab
 * layout, range slider, price label and name field by id and stores them in the activity. It also
 * routes debounced clicks on the cancel, clear and confirm views to onClick. unbind detaches those
 * listeners and clears the fields, and throws if called a second time.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;
import com.dorsaro.intelligentlock.widget.SearchTabLayout;

public class SearchHotelQuerylActivity_ViewBinding implements Unbinder {
  private SearchHotelQuerylActivity target;

  /**
   * The three clicked views are kept in fields only so unbind can remove their listeners.
   */
  private View view2131230892;

  private View view2131230925;

  private View view2131230945;

  @UiThread
  public SearchHotelQuerylActivity_ViewBinding(SearchHotelQuerylActivity target) {
    // Resolves ids from the window's decor view, so the activity's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHotelQuerylActivity_ViewBinding(final SearchHotelQuerylActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name if the id is absent or the view has another type, so a broken
    // layout fails at bind time rather than on first use.
    target.searchTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'searchTabLayout'", SearchTabLayout.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.priceRangeTv = Utils.findRequiredViewAsType(source, R.id.price_range_tv, "field 'priceRangeTv'", TextView.class);
    target.searchHotelNameEt = Utils.findRequiredViewAsType(source, R.id.search_hotel_name_et, "field 'searchHotelNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
    view2131230892 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap cannot,
    // for example, post the search result twice.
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
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131230945 = view;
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
    SearchHotelQuerylActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of calling methods on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTabLayout = null;
    target.rangeSeekBar = null;
    target.priceRangeTv = null;
    target.searchHotelNameEt = null;

    // Listeners are removed before the view fields are cleared, so later clicks no longer reach
    // the activity.
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
