/*
 * Wires CheckingInDepositFragmentDialog to its inflated view. The constructor fills the two
 * checkbox fields and routes clicks on the credit row, the quick row and the confirm button to
 * onViewClicked, and unbind clears all of them. The three clickable views are kept so that unbind
 * can remove their listeners.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CheckingInDepositFragmentDialog_ViewBinding implements Unbinder {
  private CheckingInDepositFragmentDialog target;

  private View rlCheckingInCreditView;

  private View rlCheckingInQuecklyView;

  private View btnConfirmView;

  @UiThread
  public CheckingInDepositFragmentDialog_ViewBinding(final CheckingInDepositFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is absent or is not a CheckBox, naming the field in the
    // message.
    target.cbCheckingInCredit = Utils.findRequiredViewAsType(source, R.id.cb_checking_in_credit, "field 'cbCheckingInCredit'", CheckBox.class);
    target.cbCheckingInQueckly = Utils.findRequiredViewAsType(source, R.id.cb_checking_in_queckly, "field 'cbCheckingInQueckly'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_checking_in_credit, "method 'onViewClicked'");
    rlCheckingInCreditView = view;
    // All three click listeners call the same onViewClicked, which tells the views apart by id,
    // and each listener filters rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checking_in_queckly, "method 'onViewClicked'");
    rlCheckingInQuecklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingInDepositFragmentDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the dialog and its views after
    // unbind.
    target.cbCheckingInCredit = null;
    target.cbCheckingInQueckly = null;

    rlCheckingInCreditView.setOnClickListener(null);
    rlCheckingInCreditView = null;
    rlCheckingInQuecklyView.setOnClickListener(null);
    rlCheckingInQuecklyView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
