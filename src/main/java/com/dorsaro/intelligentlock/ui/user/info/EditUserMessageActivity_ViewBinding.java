/*
 * Finds the edit screen's six view fields by id and wires four clickable views to the activity's
 * onClick. It keeps those four views so that unbind can null the fields and detach their
 * listeners.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class EditUserMessageActivity_ViewBinding implements Unbinder {
  private EditUserMessageActivity target;

  /**
   * Each viewNNN field holds one clicked view so unbind can remove its listener; they are set only
   * in the constructor.
   */
  private View view2131230858;

  private View view2131230857;

  private View view2131231372;

  private View view2131231306;

  @UiThread
  public EditUserMessageActivity_ViewBinding(EditUserMessageActivity target) {
    // Searches from the decor view, so every id must be present in the activity window, including
    // the views of the hidden section.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserMessageActivity_ViewBinding(final EditUserMessageActivity target, View source) {
    this.target = target;

    View view;
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nickNameEt'", EditText.class);
    // The row is both stored as a field and given a click listener, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    view2131231372 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, then forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneInputEt = Utils.findRequiredViewAsType(source, R.id.phone_input_et, "field 'phoneInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthcode' and method 'onClick'");
    target.tvSendAuthcode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthcode'", TextView.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'etAuthCode'", EditText.class);
    target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    // The confirm buttons have no field; only their views are kept, in view2131230857 and
    // view2131230858, for detaching.
    view = Utils.findRequiredView(source, R.id.btn_confirm_edit_mobile, "method 'onClick'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_edit_nick_name, "method 'onClick'");
    view2131230858 = view;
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
    EditUserMessageActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEt = null;
    target.llNickname = null;
    target.phoneInputEt = null;
    target.tvSendAuthcode = null;
    target.etAuthCode = null;
    target.llChangePhone = null;

    // Listeners are detached before the references are dropped, so clicks on a view that is still
    // attached no longer call into the activity.
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
  }
}
