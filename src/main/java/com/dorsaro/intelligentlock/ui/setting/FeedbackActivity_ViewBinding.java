/*
 * Binds FeedbackActivity's views by id in the ButterKnife pattern: the constructor looks up each
 * required view under a root view, casts it and stores it on the target, and routes btn_logout
 * clicks through a debouncing listener to onClick. unbind reverses this by nulling the fields and
 * removing that listener.
 */
package com.dorsaro.intelligentlock.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.FlowLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can detach the listener after the target's field has been cleared.
   */
  private View btnLogoutView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.flTable = Utils.findRequiredViewAsType(source, R.id.fl_table, "field 'flTable'", FlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tvContentSize'", TextView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than run against already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTable = null;
    target.etContent = null;
    target.tvContentSize = null;
    target.llImgs = null;
    target.btnLogout = null;
    target.etPhone = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
