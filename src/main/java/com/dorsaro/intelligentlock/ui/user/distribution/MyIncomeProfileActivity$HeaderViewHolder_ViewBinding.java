/*
 * Looks up the income page's header views inside a given root view, stores them in the fields of a
 * MyIncomeProfileActivity.HeaderViewHolder, and sets those fields back to null on unbind. All
 * lookups happen in the constructor, so the header layout must already be inflated under source
 * when it runs. unbind reverses the binding and works only once.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class MyIncomeProfileActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyIncomeProfileActivity.HeaderViewHolder target;

  @UiThread
  public MyIncomeProfileActivity$HeaderViewHolder_ViewBinding(MyIncomeProfileActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted field name only labels that error, so one missing view fails the whole
    // binding instead of leaving a single field null.
    target.btnMakeMoney = Utils.findRequiredViewAsType(source, R.id.btn_make_money, "field 'btnMakeMoney'", Button.class);
    target.tvEnableBalance = Utils.findRequiredViewAsType(source, R.id.tv_enable_balance, "field 'tvEnableBalance'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    // The field tvUserTypeDesc is bound to the id tv_user_type, so renaming one side does not
    // carry over to the other.
    target.tvUserTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserTypeDesc'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRecommendationInfo = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_info, "field 'tvRecommendationInfo'", TextView.class);
    target.tvMyEarningTab = Utils.findRequiredViewAsType(source, R.id.tv_my_earning_tab, "field 'tvMyEarningTab'", TextView.class);
    target.tvEarningLabel = Utils.findRequiredViewAsType(source, R.id.tv_earning_label, "field 'tvEarningLabel'", TextView.class);
    target.tvEarningTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_earning_time_label, "field 'tvEarningTimeLabel'", TextView.class);
    target.tvRecommendedUserTab = Utils.findRequiredViewAsType(source, R.id.tv_recommended_user_tab, "field 'tvRecommendedUserTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeProfileActivity.HeaderViewHolder target = this.target;
    // A second call fails here instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared here; the views themselves stay attached to their
    // parent layout.
    target.btnMakeMoney = null;
    target.tvEnableBalance = null;
    target.btnWithdraw = null;
    target.ivUserAvatar = null;
    target.tvUserTypeDesc = null;
    target.tvUserName = null;
    target.tvRecommendationInfo = null;
    target.tvMyEarningTab = null;
    target.tvEarningLabel = null;
    target.tvEarningTimeLabel = null;
    target.tvRecommendedUserTab = null;
  }
}
