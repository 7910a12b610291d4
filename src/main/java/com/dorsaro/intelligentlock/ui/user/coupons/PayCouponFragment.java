/*
 * A payment-method picker with two mutually exclusive options, Wx and Alipay. Each option has a
 * checkbox inside a clickable row. There is also a protocol-agreement checkbox and a pay button.
 * initView ticks the protocol and selects Wx, so the screen opens ready to pay. Every click passes
 * through onViewClicked. The toggle methods and the protocol click each end in
 * checkCanDoPayAction, which keeps the button's enabled state in step with the checkboxes. Pay and
 * protocol-link clicks go to an ActionListener set by the host.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;

/*
    这个类提供一个支付界面
 */
public class PayCouponFragment extends BaseExplandFragment {
    @BindView(R.id.cbWxPay)
    CheckBox cbWxPay;
    @BindView(R.id.rlWxPay)
    RelativeLayout rlWxPay;
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;
    @BindView(R.id.rlAliplay)
    RelativeLayout rlAliplay;
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * May be null; every use is null-checked, so pay and protocol clicks do nothing until
     * setActionListener is called.
     */
    private ActionListener actionListener;
    /**
     * Codes handed to clickPay. Any state where the Wx box is not checked is reported as
     * PAY_TYPE_ALI.
     */
    public final static int PAY_TYPE_WX = 1;
    public final static int PAY_TYPE_ALI = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.user_coupon_fragment_pay;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // With the protocol pre-ticked and Wx selected, checkCanDoPayAction enables the pay button
        // right away.
        cbProtocol.setChecked(true);
        toggleToWxPlatformPay();
    }

    private void toggleToWxPlatformPay() {
        // A CheckBox toggles itself before its click listener runs. Tapping an already checked Wx
        // box first unchecks it, and this guard re-checks it, so a selection can't be cleared by
        // tapping it again.
        if (!cbWxPay.isChecked()) {
            cbWxPay.setChecked(true);
        }
        cbAlipay.setChecked(false);

        // The selected row stops taking clicks and the other row takes them, so tapping the row
        // only ever switches options.
        rlWxPay.setClickable(false);
        rlAliplay.setClickable(true);
        checkCanDoPayAction();
    }

    private void toggleToAlipayPlatformPay() {
        if (!cbAlipay.isChecked()) {
            cbAlipay.setChecked(true);
        }
        cbWxPay.setChecked(false);

        rlWxPay.setClickable(true);
        rlAliplay.setClickable(false);
        checkCanDoPayAction();
    }

    private void checkCanDoPayAction() {
        // Needs one method plus the protocol. For example, Alipay checked and protocol unticked
        // gives true && false, so the button is disabled.
        boolean enable = cbWxPay.isChecked() || cbAlipay.isChecked();
        enable = enable && cbProtocol.isChecked();
        btnPay.setEnabled(enable);
    }

    @OnClick({R.id.cbWxPay, R.id.rlWxPay, R.id.cbAlipay, R.id.rlAliplay, R.id.cbProtocol, R.id.btnPay, R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbWxPay:
            case R.id.rlWxPay:
                //微信
                //到微信平台支付
                toggleToWxPlatformPay();
                break;
            case R.id.cbAlipay:
            case R.id.rlAliplay:
                //支付宝
                //到支付宝平台支付
                toggleToAlipayPlatformPay();
                break;
            // The checkbox has already flipped its own state by this point, so the recheck sees
            // the new value.
            case R.id.cbProtocol:
                //选择已读相关协议
                checkCanDoPayAction();
                break;
            case R.id.tvProtocol:
                //相关协议
                if (actionListener != null) {
                    actionListener.clickProtocol();
                }
                break;
            case R.id.btnPay:
                //支付
                if (actionListener != null) {
                    // The button is enabled only when a method is checked, so the ternary's Alipay
                    // branch means Alipay was selected.
                    actionListener.clickPay(cbWxPay.isChecked() ? PAY_TYPE_WX : PAY_TYPE_ALI);
                }
                break;
        }
    }

    /**
     * Implemented by the host to handle the protocol link and the actual payment for the chosen
     * type code.
     */
    public interface ActionListener {
        //查看相关协议
        void clickProtocol();

        //支付
        void clickPay(int chekPayType);

    }
}
