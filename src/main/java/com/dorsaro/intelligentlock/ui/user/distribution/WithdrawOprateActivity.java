/*
 * Lets the user withdraw an amount, up to the usable balance, to the bound bank card.
 * autoInjectParams in initData fills userGeneralizationInfoEntity from the route. initView then
 * reads that entity to show the card and the balance, so the entity must be injected before
 * initView runs. On submit, withdraw() turns the typed yuan into cents and checks it against the
 * balance. It then posts the cents, bank name and card number; on success it signals the change,
 * opens the result page with the same three values and closes this screen.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现: 把不超过可提现余额的金额提到绑定的银行卡。分销信息由提现拦截器
 * ({@link com.dorsaro.intelligentlock.base.router.WithdrawInterceptor}) 取最新的交给本页。
 * 成功后通知余额变化并打开提现结果页。
 */
@Route(path = "/user/withdraw_oprate", extras = 1)
public class WithdrawOprateActivity extends BaseTopBarActivity {

    /**
     * Filled from the extra "user_generalization_info_entity". initView and withdraw both
     * dereference it, so it must be non-null before initView runs.
     */
    @Autowired(name = "user_generalization_info_entity")
    UserGeneralizationInfoEntity userGeneralizationInfoEntity;

    private EditText etAmount;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_withdraw_oprate;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Copies the route extras into the autowired field before initView reads it.
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("提现");
        // Local alias that the "withdraw all" lambda below captures.
        UserGeneralizationInfoEntity entity = userGeneralizationInfoEntity;
        ((TextView) findViewById(R.id.tv_bank_info)).setText(WithdrawResultActivity.bankDesc(
                entity.getDistributorBankBranchTypeString(), entity.getDistributorBankCard()));
        ((TextView) findViewById(R.id.tv_usable_balance)).setText("可提现余额 " + AppInnerUtil.praseDisplayYuanString(entity.getUsableBalance()));
        etAmount = findViewById(R.id.et_amount);
        // "Withdraw all" writes the balance back as yuan text, so it goes through the same
        // yuan-to-cents parsing in withdraw() as typed input.
        findViewById(R.id.tv_withdraw_all).setOnClickListener(v -> etAmount.setText(AppInnerUtil.praseYuan(entity.getUsableBalance())));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> withdraw());
    }

    private void withdraw() {
        String input = etAmount.getText().toString().trim();
        if (input.isEmpty()) {
            showToast("请输入提现金额");
            return;
        }
        // 输入的是元, 提交的是分
        long amount;
        try {
            // movePointRight(2) turns yuan into cents exactly, so "12.34" becomes 1234.
            // longValueExact throws ArithmeticException if a fraction of a cent remains ("12.345"
            // gives 1234.5) or if the value does not fit in a long. Text that is not a decimal
            // number throws NumberFormatException.
            amount = new BigDecimal(input).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // Rejects zero and negatives after conversion: "0.00" gives 0 and "-1" gives -100.
        if (amount <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        // The cent value is compared directly with getUsableBalance(); an amount equal to the
        // balance passes.
        if (amount > userGeneralizationInfoEntity.getUsableBalance()) {
            showToast("超出可提现余额");
            return;
        }
        // Read once here so the request body and the result page get identical bank values.
        String bankName = userGeneralizationInfoEntity.getDistributorBankBranchTypeString();
        String bankcard = userGeneralizationInfoEntity.getDistributorBankCard();
        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("bankName", bankName);
        body.put("bankcardNumb", bankcard);
        // bindUntilDestroy drops the response if the activity is destroyed first, so the callbacks
        // below never touch a finished screen.
        getApplicationComponent().userServer().withdraw("v3", body)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        EventHelper.notifyWithdrawSuccess();
                        // The result route takes the amount as an int, so the long cent value is
                        // cast. The amount is already bounded by the usable balance.
                        Navigator.withdrawResultActivity(bankName, bankcard, (int) amount).navigation(mContext);
                        // Closing this form means going back from the result page does not return
                        // to an already submitted form.
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure the server message is shown and the form stays open with its
                        // input, so the user can retry.
                        showToast(msg);
                    }
                });
    }
}
