/*
 * Connects UserFragment's view fields to views in its inflated layout and routes taps on ten views
 * to onViewClick. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the fragment. Each clickable view is also kept in a private field here, so unbind
 * can detach its listener later. unbind may run once per binding: it nulls every view field on the
 * fragment and every listener, and throws if it is called again.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

/**
 * 用户模块
 */

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private UserFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; imgbMySettingView has no matching
   * field on the fragment.
   */
  private View tvUserNameView;
  private View ivUserAvatarView;
  private View tvLabelCheckInfoView;
  private View tvLabelBalanceView;
  private View tvBalanceView;
  private View tvEarningLabelView;
  private View tvCouponsLabelView;
  private View tvPointsLabelView;
  private View imgbTopbarSettingView;
  private View imgbMySettingView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the raw view is also needed for
    // the listener field.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has
    // finished, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClick'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call and are not stored here.
    target.rvfeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvfeature'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_info_label, "field 'tvLabelCheckInfo' and method 'onViewClick'");
    target.tvLabelCheckInfo = Utils.castView(view, R.id.tv_check_info_label, "field 'tvLabelCheckInfo'", TextView.class);
    tvLabelCheckInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_balance, "field 'tvLabelBalance' and method 'onViewClick'");
    target.tvLabelBalance = Utils.castView(view, R.id.tv_label_balance, "field 'tvLabelBalance'", TextView.class);
    tvLabelBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earning_label, "field 'tvEarningLabel' and method 'onViewClick'");
    target.tvEarningLabel = Utils.castView(view, R.id.tv_earning_label, "field 'tvEarningLabel'", TextView.class);
    tvEarningLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons_label, "field 'tvCouponsLabel' and method 'onViewClick'");
    target.tvCouponsLabel = Utils.castView(view, R.id.tv_coupons_label, "field 'tvCouponsLabel'", TextView.class);
    tvCouponsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_label, "field 'tvPointsLabel' and method 'onViewClick'");
    target.tvPointsLabel = Utils.castView(view, R.id.tv_points_label, "field 'tvPointsLabel'", TextView.class);
    tvPointsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvVerify = Utils.findRequiredViewAsType(source, R.id.rv_verify, "field 'rvVerify'", RecyclerView.class);
    target.tvTopbarUserName = Utils.findRequiredViewAsType(source, R.id.tvTopbarUserName, "field 'tvTopbarUserName'", TextView.class);
    target.ivTopbarUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivTopbarUserAvatar, "field 'ivTopbarUserAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgbTopbarSetting, "field 'imgbTopbarSetting' and method 'onViewClick'");
    target.imgbTopbarSetting = Utils.castView(view, R.id.imgbTopbarSetting, "field 'imgbTopbarSetting'", ImageButton.class);
    imgbTopbarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flUserInfoExplanded = Utils.findRequiredViewAsType(source, R.id.flUserInfoExplanded, "field 'flUserInfoExplanded'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Looked up only to attach the click handler, because the fragment declares no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.imgb_my_setting, "method 'onViewClick'");
    imgbMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be nulled at once, so a repeated unbind hits the guard and throws
    // instead of unbinding twice.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the fragment is null, so fragment code that touches
    // them must not run past this point.
    target.tvUserName = null;
    target.ivUserAvatar = null;
    target.rvfeature = null;
    target.tvLabelCheckInfo = null;
    target.tvLabelBalance = null;
    target.tvBalance = null;
    target.tvEarningLabel = null;
    target.tvCouponsLabel = null;
    target.tvPointsLabel = null;
    target.rvVerify = null;
    target.tvTopbarUserName = null;
    target.ivTopbarUserAvatar = null;
    target.imgbTopbarSetting = null;
    target.flUserInfoExplanded = null;
    target.toolbar = null;
    target.appBarLayout = null;

    // Listeners are removed as well because each one holds the fragment, and the stored view
    // references are then dropped.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    tvLabelCheckInfoView.setOnClickListener(null);
    tvLabelCheckInfoView = null;
    tvLabelBalanceView.setOnClickListener(null);
    tvLabelBalanceView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvEarningLabelView.setOnClickListener(null);
    tvEarningLabelView = null;
    tvCouponsLabelView.setOnClickListener(null);
    tvCouponsLabelView = null;
    tvPointsLabelView.setOnClickListener(null);
    tvPointsLabelView = null;
    imgbTopbarSettingView.setOnClickListener(null);
    imgbTopbarSettingView = null;
    imgbMySettingView.setOnClickListener(null);
    imgbMySettingView = null;
  }
}
