/*
 * Binds the indicator and view pager fields of an AbstractOrderPagerIndicatorFragment from a given
 * root view and clears them in unbind. Only the two-argument constructor exists, so the caller
 * must pass the fragment's own view. Both lookups throw if the id is absent or the view is of
 * another class, and a second unbind throws because target is nulled on the first.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AbstractOrderPagerIndicatorFragment_ViewBinding implements Unbinder {
  private AbstractOrderPagerIndicatorFragment target;

  @UiThread
  public AbstractOrderPagerIndicatorFragment_ViewBinding(AbstractOrderPagerIndicatorFragment target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractOrderPagerIndicatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
