/*
 * Connects a HotelMessageViewDelegate to the hotel summary views. The constructor looks up eleven
 * required views by id, casts each one to its declared type, and gives the check-in/out row a
 * debounced listener that passes the clicked view to onClick. unbind drops the delegate reference
 * first, so a repeated call throws. It then nulls every bound field and detaches the listener,
 * which leaves the delegate holding no views.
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
import com.dorsaro.intelligentlock.widget.StarsView;

public class HotelDetailActivity$HotelMessageViewDelegate_ViewBinding implements Unbinder {
  private HotelDetailActivity.HotelMessageViewDelegate target;

  private View view7f0800c1;

  @UiThread
  public HotelDetailActivity$HotelMessageViewDelegate_ViewBinding(
      final HotelDetailActivity.HotelMessageViewDelegate target, View source) {
    this.target = target;

    View view;
    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name2_tv, "field 'hotelNameTv'", TextView.class);
    target.hotelStarTv = Utils.findRequiredViewAsType(source, R.id.hotel_star_tv, "field 'hotelStarTv'", TextView.class);
    target.checkOutDateTv = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'checkOutDateTv'", TextView.class);
    target.checkingInDayCountTv = Utils.findRequiredViewAsType(source, R.id.checking_in_day_count_tv, "field 'checkingInDayCountTv'", TextView.class);
    target.checkingInDateTv = Utils.findRequiredViewAsType(source, R.id.tv_checking_in_date, "field 'checkingInDateTv'", TextView.class);
    target.hotelLocationTv = Utils.findRequiredViewAsType(source, R.id.hotel_location_tv, "field 'hotelLocationTv'", TextView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.starsView = Utils.findRequiredViewAsType(source, R.id.stars_view, "field 'starsView'", StarsView.class);
    target.commentScoreTv = Utils.findRequiredViewAsType(source, R.id.comment_score_tv, "field 'commentScoreTv'", TextView.class);
    target.checkingInWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_checking_in_week, "field 'checkingInWeekTv'", TextView.class);
    target.checkOutWeekTv = Utils.findRequiredViewAsType(source, R.id.tv_check_out_week, "field 'checkOutWeekTv'", TextView.class);
    // The row is not stored on the delegate. Only this binding holds it, in view7f0800c1, which
    // unbind needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.checking_in_and_out_time_rl, "method 'onClick'");
    view7f0800c1 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the date picker
    // only once.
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
    HotelDetailActivity.HotelMessageViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call fails fast instead of clearing the fields twice.
    this.target = null;

    target.hotelNameTv = null;
    target.hotelStarTv = null;
    target.checkOutDateTv = null;
    target.checkingInDayCountTv = null;
    target.checkingInDateTv = null;
    target.hotelLocationTv = null;
    target.commentCountTv = null;
    target.starsView = null;
    target.commentScoreTv = null;
    target.checkingInWeekTv = null;
    target.checkOutWeekTv = null;

    // The listener is removed from the stored row so it stops calling into a delegate that has
    // already been unbound.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
  }
}
