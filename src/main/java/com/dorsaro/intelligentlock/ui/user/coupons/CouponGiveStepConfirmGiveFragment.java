/*
 * Shows the recipient's name and phone on the confirm-gift step and passes both to a listener when
 * the confirm button is pressed. Values come in through setArguments(name, phone). initData reads
 * them into fields and initView displays them. The listener is dropped in onDestroy.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;

/**
 * 确认赠送页的fragment
 */

public class CouponGiveStepConfirmGiveFragment extends ExplandBaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private static final String ARGS_PHONE = "args_phone";
    private static final String ARGS_NAME = "args_name";
    private String mName;
    private String mPhone;

    private OnConfirmGiveClickListener mConfirmGiveClickListener;

    /**
     * The parameters are ordered name then phone, while OnConfirmGiveClickListener.onConfirm takes
     * phone then name. Swapping them at either call site puts each value in the other's place.
     */
    public void setArguments(String name, String phone){
        Bundle args = getArguments();
        if (args==null){
            args = new Bundle();
        }
        args.putString(ARGS_PHONE, phone);
        args.putString(ARGS_NAME, name);
        setArguments(args);
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        tvName.setText(mName);
        tvPhone.setText(mPhone);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getArguments() must be non-null, so setArguments has to be called before the fragment
        // reaches this step. A missing key yields an empty string.
        mName = getArguments().getString(ARGS_NAME,"");
        mPhone = getArguments().getString(ARGS_PHONE,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_give_step_confirm_give;
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Passes (phone, name) in the listener's order. Does nothing when no listener is set.
        if (mConfirmGiveClickListener!=null) mConfirmGiveClickListener.onConfirm(mPhone, mName);
    }


    public interface OnConfirmGiveClickListener{
        void onConfirm(String phone, String name);
    }

    public void setConfirmGiveClickListener(OnConfirmGiveClickListener confirmGiveClickListener) {
        this.mConfirmGiveClickListener = confirmGiveClickListener;
    }

    @Override
    public void onDestroy() {
        // Releases the listener before base teardown so the host is no longer reachable from this
        // fragment.
        mConfirmGiveClickListener = null;
        super.onDestroy();
    }
}
