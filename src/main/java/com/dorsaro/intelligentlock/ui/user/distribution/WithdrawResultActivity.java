/*
 * Shows the result of a withdrawal: the amount, converted from cents to yuan, and the receiving
 * card, with a button that closes the page. bankDesc is also used by the withdraw form to describe
 * the bound card.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;

/**
 * 提现结果: 提现金额与到账的银行卡
 */
@Route(path = "/user/withdraw/onResult")
public class WithdrawResultActivity extends BaseTopBarActivity {

    @Autowired(name = "bank_name")
    String bankName;
    @Autowired(name = "bankcard_numb")
    String bankcardNumb;
    /**
     * 单位分
     */
    @Autowired(name = "amount")
    int amount;

    /**
     * 例如 "工商银行 (尾号1234)"
     */
    static String bankDesc(String bankName, String bankcardNumb) {
        // Keeps the last four characters of the card. A shorter card is kept whole and a null card
        // gives "". For example, bankDesc("X", "12") gives "X (尾号12)" and bankDesc(null, null)
        // gives " (尾号)".
        String tail = bankcardNumb == null ? "" : bankcardNumb.substring(Math.max(0, bankcardNumb.length() - 4));
        return (bankName == null ? "" : bankName) + " (尾号" + tail + ")";
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills the three fields before initView reads them.
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("提现结果");
        ((TextView) findViewById(R.id.tv_amount)).setText(AppInnerUtil.praseDisplayYuanString((long) amount));
        ((TextView) findViewById(R.id.tv_bank_info)).setText("到账银行卡: " + bankDesc(bankName, bankcardNumb));
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
    }
}
