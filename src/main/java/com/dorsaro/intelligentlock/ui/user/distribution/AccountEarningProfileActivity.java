/*
 * Shows a distribution account summary that arrives as a serialized entity: usable balance, user
 * name, direct and indirect referral counts and the bound bank card. It also links to the
 * withdrawal record list. initView reads the entity without a null check, so it depends on
 * autoInjectParams in initData having filled it first.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

/**
 * 账户收益: 显示我的收入页传来的分销信息 (可提现余额、推荐人数、绑定的银行卡), 可查看提现记录
 */
@Route(path = "/user/earning_profile", extras = 1)
public class AccountEarningProfileActivity extends BaseTopBarActivity {

    /**
     * This name must match the extra key the injector reads, spelling included.
     */
    @Autowired(name = "user_generalization_info_intity")
    UserGeneralizationInfoEntity userGeneralizationInfoEntity;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_account_earning_profile;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Populates userGeneralizationInfoEntity from the launching Intent, for initView to read.
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("账户收益");
        // A missing extra or absent SerializationService leaves entity null, and the next line
        // throws. A null or empty bank card, tested with TextUtils.isEmpty, shows the unbound
        // label. Otherwise WithdrawResultActivity.bankDesc formats the branch type and the card.
        UserGeneralizationInfoEntity entity = userGeneralizationInfoEntity;
        ((TextView) findViewById(R.id.tv_usable_balance)).setText(AppInnerUtil.praseDisplayYuanString(entity.getUsableBalance()));
        ((TextView) findViewById(R.id.tv_user_name)).setText(entity.getUserName());
        ((TextView) findViewById(R.id.tv_recommendation_info)).setText(getString(R.string.format_ralative_recommend_user_label,
                entity.getDirectRecommendUserCount(), entity.getIndirectRecommendUserCount()));
        ((TextView) findViewById(R.id.tv_bank_info)).setText(TextUtils.isEmpty(entity.getDistributorBankCard()) ? "未绑定银行卡"
                : WithdrawResultActivity.bankDesc(entity.getDistributorBankBranchTypeString(), entity.getDistributorBankCard()));
        // The record list opens for the current user's id from the app component's user cache, not
        // for an id carried in the entity.
        findViewById(R.id.tv_withdraw_record).setOnClickListener(v -> Navigator.withdrawRecordActivity(
                UserInfoHelper.getUserId(getApplicationComponent().userCache())).navigation(this));
    }
}
