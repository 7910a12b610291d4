/*
 * Connects a TopbarImpl to an inflated toolbar layout. The constructor looks up each annotated
 * view by id in source, stores it in the matching field and routes back-arrow clicks to onClick;
 * unbind reverses all of it. ButterKnife.bind in TopbarImpl.initialize creates this object.
 */
package com.dorsaro.intelligentlock.base.base.options;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class TopbarImpl_ViewBinding implements Unbinder {
  private TopbarImpl target;

  private View ivToolbarBackView;

  @UiThread
  public TopbarImpl_ViewBinding(final TopbarImpl target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or the view has the wrong type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.llToolbarMenuView = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_menu, "field 'llToolbarMenuView'", LinearLayout.class);
    target.ivBottomLine = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom_line, "field 'ivBottomLine'", ImageView.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopbarImpl target = this.target;
    // A second unbind throws; after the first, TopbarImpl's setters would hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.llToolbarMenuView = null;
    target.ivBottomLine = null;
    target.toolbarContent = null;

    // The back view is kept so its listener can be removed, which drops the listener's reference
    // to target.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
