/*
 * Connects AddMemberFromContactsFragment to its layout. The constructor looks up the name and
 * phone EditTexts in the root view and sends taps on the add and contacts views to the fragment's
 * onClick. unbind undoes all of this, so the fragment no longer holds its views.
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

public class AddMemberFromContactsFragment_ViewBinding implements Unbinder {
  private AddMemberFromContactsFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131230804;

  private View view2131230949;

  @UiThread
  public AddMemberFromContactsFragment_ViewBinding(final AddMemberFromContactsFragment target,
      View source) {
    this.target = target;

    View view;
    target.memberNameEt = Utils.findRequiredViewAsType(source, R.id.member_name_et, "field 'memberNameEt'", EditText.class);
    target.roomMemberPhoneEt = Utils.findRequiredViewAsType(source, R.id.room_member_phone_et, "field 'roomMemberPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_member_iv, "method 'onClick'");
    view2131230804 = view;
    // DebouncingOnClickListener ignores taps that come in too soon after one it has just handled,
    // so a double tap adds the member only once.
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
    AddMemberFromContactsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberNameEt = null;
    target.roomMemberPhoneEt = null;

    // Removing the listeners means a view that is still alive can no longer call back into the
    // released fragment.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
