/*
 * Connects the reception dialog's cancel and confirm buttons to the fragment's onClick, and undoes
 * this on unbind. The constructor runs on the UI thread with the inflated view, and unbind may run
 * only once.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CallReceptionDialogFragment_ViewBinding implements Unbinder {
  private CallReceptionDialogFragment target;

  private View view2131230891;

  private View view2131230945;

  @UiThread
  public CallReceptionDialogFragment_ViewBinding(final CallReceptionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names what needed it
    // in the error.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
    view2131230891 = view;
    // The debouncing listener drops a tap that arrives before it re-enables on the next
    // main-thread pass, so a quick double tap calls dismiss once.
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
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their reference to the fragment.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
