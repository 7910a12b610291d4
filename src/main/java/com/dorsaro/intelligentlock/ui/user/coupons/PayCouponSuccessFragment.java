/*
 * Shows a purchase-success message built from three arguments: price, coupon type name and coupon
 * code. The host calls setArgs to store them in the argument bundle. initData then runs
 * autoInjectParams to copy them into the @Autowired fields. initView formats those fields into
 * tvHint. The "my coupons" button is forwarded to an ActionListener that may not be set.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;

/*
    展示购买点券成功页面，展示信息包括付款金额、类型与点券编号
 */
public class PayCouponSuccessFragment extends BaseExplandFragment {

    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Null until setActionListener is called; the click handler checks for that.
     */
    private ActionListener actionListener;

    private static final String ARGS_COUPON_PRICE = "couponPrice";
    private static final String ARGS_COUPON_TYPE_NAME = "couponTypeName";
    private static final String ARGS_COUPON_NO = "couponNo";

    @Autowired(name = ARGS_COUPON_PRICE, required = true)
    int couponPrice;
    @Autowired(name = ARGS_COUPON_TYPE_NAME, required = true)
    String couponTypeName;
    @Autowired(name = ARGS_COUPON_NO, required = true)
    String couponNo;

    /**
     * The empty public constructor lets Android recreate the fragment; arguments travel in the
     * bundle, not in constructor parameters.
     */
    public PayCouponSuccessFragment() {
    }

    /**
     * Writes into the bundle from getArgs. autoInjectParams reads these values back in initData,
     * so call this before the fragment reaches that step.
     */
    public void setArgs(int couponPrice, String couponTypeName, String couponNo) {
        Bundle bundle = getArgs();
        bundle.putInt(ARGS_COUPON_PRICE, couponPrice);
        bundle.putString(ARGS_COUPON_TYPE_NAME, couponTypeName);
        bundle.putString(ARGS_COUPON_NO, couponNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_coupon_fragment_pay_success;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills couponPrice, couponTypeName and couponNo, which initView then reads.
        autoInjectParams();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The price comes from praseMoneyAbsentFloatIfDoNeed, and the type name is appended
        // directly after it. A line break, " KEY：" and the code follow. With type "X" and code
        // "A1", the text is "￥", then the formatted price, then "X\n KEY：A1".
        tvHint.setText(String.format("￥%s%s\n KEY：%s",
                AppInnerUtil.praseMoneyAbsentFloatIfDoNeed(couponPrice),
                couponTypeName,
                couponNo));
    }

    @OnClick(R.id.btnMyCoupon)
    public void onViewClicked() {
        if (actionListener != null) {
            actionListener.clickMyCoupon();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        //查看我的点券
        void clickMyCoupon();
    }
}
