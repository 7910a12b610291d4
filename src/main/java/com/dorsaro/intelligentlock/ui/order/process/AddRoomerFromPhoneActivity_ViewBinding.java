/*
 * Connects AddRoomerFromPhoneActivity's two EditText fields and two clickable views to the layout,
 * and undoes this in unbind. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each view by id, fills the fields and attaches click
 * listeners, both of which forward to target.onClick. The listeners are of the debouncing kind, so
 * rapid repeat taps are filtered before they reach onClick.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class AddRoomerFromPhoneActivity_ViewBinding implements Unbinder {
  private AddRoomerFromPhoneActivity target;

  /**
   * Holds the add_member_iv view so unbind can detach its listener.
   */
  private View view2131230804;

  private View view2131230949;

  @UiThread
  public AddRoomerFromPhoneActivity_ViewBinding(AddRoomerFromPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomerFromPhoneActivity_ViewBinding(final AddRoomerFromPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, naming the field in the given
    // description.
    target.memberNameEt = Utils.findRequiredViewAsType(source, R.id.member_name_et, "field 'memberNameEt'", EditText.class);
    target.roomMemberPhoneEt = Utils.findRequiredViewAsType(source, R.id.room_member_phone_et, "field 'roomMemberPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_member_iv, "method 'onClick'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts_tv, "method 'onClick'");
    view2131230949 = view;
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
    AddRoomerFromPhoneActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberNameEt = null;
    target.roomMemberPhoneEt = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
