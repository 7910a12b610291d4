/*
 * Finds the guide activity's image view by id, stores it in the activity's field, and clears that
 * field again on unbind.
 */
package com.dorsaro.intelligentlock.ui.user.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorsaro.intelligentlock.R;

public class AppProfileGuideActivity_ViewBinding implements Unbinder {
  private AppProfileGuideActivity target;

  @UiThread
  public AppProfileGuideActivity_ViewBinding(AppProfileGuideActivity target) {
    // Uses the window's decor view as the search root, so display_iv must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppProfileGuideActivity_ViewBinding(AppProfileGuideActivity target, View source) {
    this.target = target;

    // Throws if display_iv is missing or is not a SubsamplingScaleImageView; the quoted text names
    // the field in that error.
    target.displayIv = Utils.findRequiredViewAsType(source, R.id.display_iv, "field 'displayIv'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppProfileGuideActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayIv = null;
  }
}
