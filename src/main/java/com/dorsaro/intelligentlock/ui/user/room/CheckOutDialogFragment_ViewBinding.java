/*
 * Routes the check-out dialog's cancel and confirm taps to CheckOutDialogFragment.onClick, and
 * clears those listeners when the fragment unbinds in onDestroyView.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CheckOutDialogFragment_ViewBinding implements Unbinder {
  private CheckOutDialogFragment target;

  private View view2131230891;

  private View view2131230945;

  @UiThread
  public CheckOutDialogFragment_ViewBinding(final CheckOutDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no cancel_btn, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131230945 = view;
    // Debounced, so a quick repeated tap on confirm is dropped before it reaches onClick.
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
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops their reference to the fragment.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
