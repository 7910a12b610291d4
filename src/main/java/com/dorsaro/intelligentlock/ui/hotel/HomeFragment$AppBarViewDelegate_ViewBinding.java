/*
 * Connects the app-bar delegate's fields to views in an inflated layout, sends clicks on six views
 * to the delegate's one onClick handler, and undoes all of that later. The constructor finds each
 * view by resource id under source and casts it to the field's declared type. For clickable views
 * it also keeps its own reference, so that unbind can later remove the listener. unbind nulls the
 * delegate's view fields and detaches every listener, and it may run only once: a second call
 * throws because target has already been cleared.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.widget.RollBackCoordinatorLayout;

public class HomeFragment$AppBarViewDelegate_ViewBinding implements Unbinder {
  private HomeFragment.AppBarViewDelegate target;

  /**
   * These references are held apart from target's fields so that unbind can still detach click
   * listeners. This matters for clear_all_search_tv, which has no field on the delegate at all.
   */
  private View viewFoldAppBarIv;

  private View viewSearchWhereLayout;

  private View viewSearchWhenCheckingInLayout;

  private View viewSearchHotelLayout;

  private View viewUnfoldAppBarSwitcherLayout;

  private View viewClearAllSearchTv;

  @UiThread
  public HomeFragment$AppBarViewDelegate_ViewBinding(final HomeFragment.AppBarViewDelegate target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not under source, so a
    // layout without this view breaks at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.fold_app_bar_iv, "field 'foldAppBarIv' and method 'onClick'");
    target.foldAppBarIv = Utils.castView(view, R.id.fold_app_bar_iv, "field 'foldAppBarIv'", ImageView.class);
    viewFoldAppBarIv = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches target.onClick once rather than opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click binding, so they are found and cast in one step, and this class
    // keeps no reference to them.
    target.searchCityTv = Utils.findRequiredViewAsType(source, R.id.search_city_tv, "field 'searchCityTv'", TextView.class);
    target.searchDateTv = Utils.findRequiredViewAsType(source, R.id.search_date_tv, "field 'searchDateTv'", TextView.class);
    target.searchTabTv = Utils.findRequiredViewAsType(source, R.id.search_tab_tv, "field 'searchTabTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_where_layout, "field 'searchWhereLayout' and method 'onClick'");
    target.searchWhereLayout = Utils.castView(view, R.id.search_where_layout, "field 'searchWhereLayout'", LinearLayout.class);
    viewSearchWhereLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_when_checking_in_layout, "field 'searchWhenCheckingInLayout' and method 'onClick'");
    target.searchWhenCheckingInLayout = Utils.castView(view, R.id.search_when_checking_in_layout, "field 'searchWhenCheckingInLayout'", LinearLayout.class);
    viewSearchWhenCheckingInLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_hotel_layout, "field 'searchHotelLayout' and method 'onClick'");
    target.searchHotelLayout = Utils.castView(view, R.id.search_hotel_layout, "field 'searchHotelLayout'", LinearLayout.class);
    viewSearchHotelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarExplandLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_expland_layout, "field 'appBarExplandLayout'", LinearLayout.class);
    // The description names the field unfoldLayoutSwitcherLayout, which differs from the resource
    // id, because the text describes the Java field rather than the layout.
    view = Utils.findRequiredView(source, R.id.unfold_app_bar_switcher_layout, "field 'unfoldLayoutSwitcherLayout' and method 'onClick'");
    target.unfoldLayoutSwitcherLayout = Utils.castView(view, R.id.unfold_app_bar_switcher_layout, "field 'unfoldLayoutSwitcherLayout'", LinearLayout.class);
    viewUnfoldAppBarSwitcherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.foldedLayout = Utils.findRequiredView(source, R.id.folded_layout, "field 'foldedLayout'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_layout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    // The fragment binds this same id as roomView, so both references point at one coordinator
    // view.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.home_root_view, "field 'coordinatorLayout'", RollBackCoordinatorLayout.class);
    // Only the click listener is bound here; the delegate has no field for this view, so
    // viewClearAllSearchTv is the only reference to it.
    view = Utils.findRequiredView(source, R.id.clear_all_search_tv, "method 'onClick'");
    viewClearAllSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is nulled before any cleanup, so a repeated
    // unbind throws instead of nulling fields twice.
    HomeFragment.AppBarViewDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the delegate from holding views of a layout that is being torn
    // down.
    target.foldAppBarIv = null;
    target.searchCityTv = null;
    target.searchDateTv = null;
    target.searchTabTv = null;
    target.searchWhereLayout = null;
    target.searchWhenCheckingInLayout = null;
    target.searchHotelLayout = null;
    target.appBarExplandLayout = null;
    target.unfoldLayoutSwitcherLayout = null;
    target.foldedLayout = null;
    target.appBarLayout = null;
    target.collapsingToolBarLayout = null;
    target.coordinatorLayout = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the delegate after unbind.
    viewFoldAppBarIv.setOnClickListener(null);
    viewFoldAppBarIv = null;
    viewSearchWhereLayout.setOnClickListener(null);
    viewSearchWhereLayout = null;
    viewSearchWhenCheckingInLayout.setOnClickListener(null);
    viewSearchWhenCheckingInLayout = null;
    viewSearchHotelLayout.setOnClickListener(null);
    viewSearchHotelLayout = null;
    viewUnfoldAppBarSwitcherLayout.setOnClickListener(null);
    viewUnfoldAppBarSwitcherLayout = null;
    viewClearAllSearchTv.setOnClickListener(null);
    viewClearAllSearchTv = null;
  }
}
