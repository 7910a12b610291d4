/*
 * Ties a MyRoomDetailFragment to its inflated layout. It looks up nineteen views by id and stores
 * them in the fragment's fields. It also routes taps on five views to the fragment's single
 * onClick: the power on and power off texts, the open-door text, the check-out button and the
 * connect-wifi row. A missing id or a wrong view type throws during construction, so the fields
 * are usable only after a successful bind. unbind reverses both steps once and fails if called
 * again.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MyRoomDetailFragment_ViewBinding implements Unbinder {
  private MyRoomDetailFragment target;

  private View view2131230852;

  private View view2131231638;

  private View view2131231637;

  private View view2131231169;

  private View view2131231627;

  @UiThread
  public MyRoomDetailFragment_ViewBinding(final MyRoomDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and names the field in the message.
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.hotel_name_tv, "field 'tvHotelName'", TextView.class);
    target.roomNumberTv = Utils.findRequiredViewAsType(source, R.id.room_number_tv, "field 'roomNumberTv'", TextView.class);
    target.enableCheckingInDateTv = Utils.findRequiredViewAsType(source, R.id.enable_checking_in_date_tv, "field 'enableCheckingInDateTv'", TextView.class);
    // Found as a plain View, so this field accepts any view type in the layout.
    target.flLockNet = Utils.findRequiredView(source, R.id.fl_lock_net, "field 'flLockNet'");
    target.networkErrorLayout = Utils.findRequiredView(source, R.id.network_error_ll, "field 'networkErrorLayout'");
    target.lockOutlineNoteTv = Utils.findRequiredViewAsType(source, R.id.tv_lock_outline_note, "field 'lockOutlineNoteTv'", TextView.class);
    // One lookup serves both the field and the click listener. castView checks the type, and the
    // same view is kept in this class's own field so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_power_on, "field 'tvPowerOn' and method 'onClick'");
    target.tvPowerOn = Utils.castView(view, R.id.tv_power_on, "field 'tvPowerOn'", TextView.class);
    view2131231638 = view;
    // Debounced, so a tap that arrives before the listener re-enables on the next main-thread pass
    // is ignored; for example, a double tap on the power-on text calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_off, "field 'tvPowerOff' and method 'onClick'");
    target.tvPowerOff = Utils.castView(view, R.id.tv_power_off, "field 'tvPowerOff'", TextView.class);
    view2131231637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The open-door view also gets a field here, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_open_door, "field 'tvOpenDoor' and method 'onClick'");
    target.tvOpenDoor = Utils.castView(view, R.id.tv_open_door, "field 'tvOpenDoor'", TextView.class);
    view2131231627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConnectableWifiAmount = Utils.findRequiredViewAsType(source, R.id.tv_connectable_wifi_amount, "field 'tvConnectableWifiAmount'", TextView.class);
    target.llLockPassword = Utils.findRequiredView(source, R.id.ll_lock_password, "field 'llLockPassword'");
    target.tvLockPassword = Utils.findRequiredViewAsType(source, R.id.tv_lock_passowrd, "field 'tvLockPassword'", TextView.class);
    target.contentViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentViewGroup'", ViewGroup.class);
    target.ivLoadAnimDisplay = Utils.findRequiredViewAsType(source, R.id.iv_load_anim_display, "field 'ivLoadAnimDisplay'", ImageView.class);
    target.stateViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_state_view_container, "field 'stateViewContainer'", ViewGroup.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btnCheckOut' and method 'onClick'");
    target.btnCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'btnCheckOut'", Button.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvRoomFeature = Utils.findRequiredViewAsType(source, R.id.rv_room_feature, "field 'rvRoomFeature'", RecyclerView.class);
    // Bound for clicks only: the connect-wifi row gets no field on the fragment, just this
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_connect_wifi, "method 'onClick'");
    view2131231169 = view;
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
    // Copied to a local so the field can be cleared first; a second unbind then finds null and
    // throws.
    MyRoomDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to views of the old layout.
    target.tvHotelName = null;
    target.roomNumberTv = null;
    target.enableCheckingInDateTv = null;
    target.flLockNet = null;
    target.networkErrorLayout = null;
    target.lockOutlineNoteTv = null;
    target.tvPowerOn = null;
    target.tvPowerOff = null;
    target.tvOpenDoor = null;
    target.tvConnectableWifiAmount = null;
    target.llLockPassword = null;
    target.tvLockPassword = null;
    target.contentViewGroup = null;
    target.ivLoadAnimDisplay = null;
    target.stateViewContainer = null;
    target.tvMessage = null;
    target.viewTag = null;
    target.btnCheckOut = null;
    target.rvRoomFeature = null;

    // Clearing the listeners drops their reference to the fragment. The click views are reached
    // through this class's own fields, because the connect-wifi row has no fragment field and the
    // fragment's other fields were just nulled.
    view2131231638.setOnClickListener(null);
    view2131231638 = null;
    view2131231637.setOnClickListener(null);
    view2131231637 = null;
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
  }
}
