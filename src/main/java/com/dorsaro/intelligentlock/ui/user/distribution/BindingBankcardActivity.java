/*
 * Collects a card holder name, a bank chosen on a separate screen and a card number, checks them
 * in that order, and submits them with the route's distribution id. The chosen bank name comes
 * back through onActivityResult and is held in mBankName until commit. On success it opens the
 * withdrawal screen and finishes; server errors are shown as toasts.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.content.Intent;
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
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.request.BindingBankcardRequestEntity;

/**
 * 绑定银行卡: 持卡人、在 {@link SelectBankActivity} 选的银行和卡号。
 * 提现拦截器在没有绑卡时打开本页, 绑定成功后接着去提现。
 */
@Route(path = "/user/binding_bankcard", extras = 1)
public class BindingBankcardActivity extends BaseTopBarActivity {

    /**
     * Marks the bank picker's result in onActivityResult; results with other request codes are
     * ignored there.
     */
    private static final int REQUEST_CODE_SELECT_BANK = 0x201;

    /**
     * Stays 0 if the route supplied no distribution_id, and is sent in the request as it stands.
     */
    @Autowired(name = "distribution_id")
    long distributionId;

    private EditText etRealName;
    private TextView tvBank;
    private EditText etBankcardNumb;
    /**
     * Null until a bank is picked; commit treats null as "no bank chosen".
     */
    private String mBankName;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_binding_bankcard;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before the user can commit, because commit sends distributionId.
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("绑定银行卡");
        etRealName = findViewById(R.id.et_real_name);
        tvBank = findViewById(R.id.tv_bank);
        etBankcardNumb = findViewById(R.id.et_bankcard_numb);
        tvBank.setOnClickListener(v -> SelectBankActivity.start(this, REQUEST_CODE_SELECT_BANK));
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or null data leaves any earlier choice in place. A returned Intent
        // without the bank name extra sets mBankName back to null, so commit will ask for a bank
        // again.
        if (requestCode == REQUEST_CODE_SELECT_BANK && resultCode == RESULT_OK && data != null) {
            mBankName = data.getStringExtra(SelectBankActivity.EXTRA_BANK_NAME);
            tvBank.setText(mBankName);
        }
    }

    private void commit() {
        // The name is trimmed, but the card number only has spaces removed: "1234 5678" is sent as
        // "12345678". No length or digit check is made.
        String realName = etRealName.getText().toString().trim();
        String bankcardNumb = etBankcardNumb.getText().toString().replace(" ", "");
        // Checks run name, bank, then number; the first failure shows its toast and stops the
        // commit.
        if (realName.isEmpty()) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (mBankName == null) {
            showToast("请选择银行");
            return;
        }
        if (bankcardNumb.isEmpty()) {
            showToast("请输入银行卡号");
            return;
        }
        // The request entity takes distributionId, the trimmed name, the picked bank name and the
        // space-free number.
        getApplicationComponent().userServer()
                .bindingBankcard("v3", new BindingBankcardRequestEntity(distributionId, realName, mBankName, bankcardNumb))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        showToast("绑定成功");
                        // 提现拦截器会取最新的分销信息, 这里不用传
                        Navigator.withdrawOprateActivity(null).navigation(mContext);
                        // Finishing after starting the withdrawal screen removes this form from
                        // the back stack, so going back from withdrawal does not return here.
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // The failing response's message is shown, and the form stays open with
                        // its inputs so the user can correct them and resubmit.
                        showToast(msg);
                    }
                });
    }
}
