/*
 * Connects InitBaseUrlActivity to its layout: it finds the input field and the four buttons under
 * the given root view. Each button gets a listener that forwards the clicked view to
 * onViewClicked. It keeps references to the buttons so unbind can later detach their listeners and
 * release the activity.
 */
package com.dorsaro.intelligentlock.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class InitBaseUrlActivity_ViewBinding implements Unbinder {
  private InitBaseUrlActivity target;

  /**
   * Held only so that unbind can remove the listener from each button.
   */
  private View btnPublish;
  private View btnTest;
  private View btnYanshi;
  private View btnChooseInput;

  @UiThread
  public InitBaseUrlActivity_ViewBinding(InitBaseUrlActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the layout
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitBaseUrlActivity_ViewBinding(final InitBaseUrlActivity target, View source) {
    this.target = target;

    View view;
    // The find fails at once if the id is absent, and the description string names the field in
    // that error.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onViewClicked'");
    btnPublish = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
    btnTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yanshi, "method 'onViewClicked'");
    btnYanshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_input, "method 'onViewClicked'");
    btnChooseInput = view;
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
    InitBaseUrlActivity target = this.target;
    // A second call is refused, since target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;

    // Removing the listeners stops the button views from keeping the activity alive through the
    // anonymous classes.
    btnPublish.setOnClickListener(null);
    btnPublish = null;
    btnTest.setOnClickListener(null);
    btnTest = null;
    btnYanshi.setOnClickListener(null);
    btnYanshi = null;
    btnChooseInput.setOnClickListener(null);
    btnChooseInput = null;
  }
}
