/*
 * Binds the views of a RoomTypeDetailActivity layout to the activity's fields, wires the reserve
 * button to onReserveClick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form accepts any root view. Every lookup is
 * required, so a missing id or a view of the wrong class throws during binding instead of leaving
 * a null field. The binding keeps the target and the button so unbind can clear the fields and
 * detach the listener once.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class RoomTypeDetailActivity_ViewBinding implements Unbinder {
  private RoomTypeDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener. The activity has no field for the
   * reserve button.
   */
  private View reserveBtnView;

  @UiThread
  public RoomTypeDetailActivity_ViewBinding(RoomTypeDetailActivity target) {
    // The decor view contains the activity's layout only after the content view has been set, so
    // this constructor relies on that having happened first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomTypeDetailActivity_ViewBinding(final RoomTypeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
    // Bound as a plain View with no type check, unlike the other fields, so any view class is
    // accepted for this id.
    target.contentLayout = Utils.findRequiredView(source, R.id.room_type_content_layout, "field 'contentLayout'");
    target.roomCoverIv = Utils.findRequiredViewAsType(source, R.id.room_cover_iv, "field 'roomCoverIv'", ImageView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.hotelNameTv = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'hotelNameTv'", TextView.class);
    target.stayTimeTv = Utils.findRequiredViewAsType(source, R.id.stay_time_tv, "field 'stayTimeTv'", TextView.class);
    target.roomAreaTv = Utils.findRequiredViewAsType(source, R.id.room_area_tv, "field 'roomAreaTv'", TextView.class);
    target.roomBedTypeTv = Utils.findRequiredViewAsType(source, R.id.room_bed_type_tv, "field 'roomBedTypeTv'", TextView.class);
    target.roomLimitPeopleTv = Utils.findRequiredViewAsType(source, R.id.room_limit_people_tv, "field 'roomLimitPeopleTv'", TextView.class);
    target.roomFloorTv = Utils.findRequiredViewAsType(source, R.id.room_floor_tv, "field 'roomFloorTv'", TextView.class);
    target.roomBreakfastTv = Utils.findRequiredViewAsType(source, R.id.room_breakfast_tv, "field 'roomBreakfastTv'", TextView.class);
    target.roomRemarkTv = Utils.findRequiredViewAsType(source, R.id.room_remark_tv, "field 'roomRemarkTv'", TextView.class);
    target.roomPriceTv = Utils.findRequiredViewAsType(source, R.id.room_price_tv, "field 'roomPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reserve_btn, "method 'onReserveClick'");
    reserveBtnView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap calls onReserveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTypeDetailActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of running again on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.contentLayout = null;
    target.roomCoverIv = null;
    target.roomNameTv = null;
    target.hotelNameTv = null;
    target.stayTimeTv = null;
    target.roomAreaTv = null;
    target.roomBedTypeTv = null;
    target.roomLimitPeopleTv = null;
    target.roomFloorTv = null;
    target.roomBreakfastTv = null;
    target.roomRemarkTv = null;
    target.roomPriceTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer holds it.
    reserveBtnView.setOnClickListener(null);
    reserveBtnView = null;
  }
}
