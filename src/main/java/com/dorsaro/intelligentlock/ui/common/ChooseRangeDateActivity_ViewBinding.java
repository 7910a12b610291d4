/*
 * Binds the month list and the summary text of ChooseRangeDateActivity, and routes confirm_btn
 * clicks to onConfirmClick through a debouncing listener. unbind clears the fields and detaches
 * that listener.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class ChooseRangeDateActivity_ViewBinding implements Unbinder {
  private ChooseRangeDateActivity target;

  /**
   * Kept only so that unbind can remove the button's click listener.
   */
  private View confirmBtnView;

  @UiThread
  public ChooseRangeDateActivity_ViewBinding(ChooseRangeDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRangeDateActivity_ViewBinding(final ChooseRangeDateActivity target, View source) {
    this.target = target;

    View view;
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.month_recycler_view, "field 'monthRecyclerView'", RecyclerView.class);
    target.selectedDateTv = Utils.findRequiredViewAsType(source, R.id.selected_date_tv, "field 'selectedDateTv'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the quoted string
    // names the member in that message.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmClick'");
    confirmBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRangeDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthRecyclerView = null;
    target.selectedDateTv = null;

    // Detaching the listener lets the button drop the anonymous class, which holds a reference to
    // the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
