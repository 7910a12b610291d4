/*
 * Fills ToolBarUIDelegateImp's view fields and hooks the back icon's click to its onClick, then
 * undoes both on unbind. The whole binding happens in the constructor. The target's fields stay
 * filled until unbind clears them.
 */
package com.dorsaro.intelligentlock.uidalegate;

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

public class ToolBarUIDelegateImp_ViewBinding implements Unbinder {
  private ToolBarUIDelegateImp target;

  private View ivToolbarBackView;

  @UiThread
  public ToolBarUIDelegateImp_ViewBinding(final ToolBarUIDelegateImp target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing from source or the view has the wrong
    // type, so the toolbar layout must contain all six ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The back icon serves as both a field and a click source, so its View is kept to remove the
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbarContent'", RelativeLayout.class);
    target.llToolbarMenuView = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_menu, "field 'llToolbarMenuView'", LinearLayout.class);
    target.ivBottomLine = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom_line, "field 'ivBottomLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolBarUIDelegateImp target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.toolbarContent = null;
    target.llToolbarMenuView = null;
    target.ivBottomLine = null;

    // Removing the click listener lets go of the anonymous listener, which holds the target.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
  }
}
