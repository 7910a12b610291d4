/*
 * Connects SearchPriceActivity to its layout. The constructor looks up the seek bar and price
 * label into the activity's fields and routes clicks on the cancel and clear views to its onClick,
 * and unbind undoes all of it. The two clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.RangeSeekBar;

public class SearchPriceActivity_ViewBinding implements Unbinder {
  private SearchPriceActivity target;

  private View cancelIvView;

  private View clearTvView;

  @UiThread
  public SearchPriceActivity_ViewBinding(SearchPriceActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPriceActivity_ViewBinding(final SearchPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of the wrong type; the quoted text
    // names the field in that error.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.priceRangeTv = Utils.findRequiredViewAsType(source, R.id.price_range_tv, "field 'priceRangeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
    cancelIvView = view;
    // Both clickable views filter rapid repeat clicks before passing the view on to the activity's
    // single onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onClick'");
    clearTvView = view;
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
    SearchPriceActivity target = this.target;
    // A second call throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the activity and its views
    // once unbind has run.
    target.rangeSeekBar = null;
    target.priceRangeTv = null;

    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
