/*
 * Shows the failed-gift result: the phone number and message supplied through arguments, plus a
 * button that hands the phone number back to a listener. setArguments(phone, message) stores both
 * strings in the fragment's Bundle. initData copies them into fields, and initView puts those
 * fields into the text views. The listener is cleared in onDestroy.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;

/**
 * 优惠券赠送结果-赠送失败
 */

public class CouponGiveResultErrorFragment extends ExplandBaseFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;

    private OnInviteClickListener mOnInviteClickListener;
    private static final String ARGS_PHONE = "args_phone";
    private static final String ARGS_MESSAGE = "args_message";
    private String mPhone;
    private String mMessage;

    /**
     * Writes into the existing Bundle when there is one, so other keys already in it survive.
     * Calling again overwrites both keys.
     */
    public void setArguments(String phone, String message){
        Bundle args = getArguments();
        if (args==null){
            args = new Bundle();
        }
        args.putString(ARGS_PHONE, phone);
        args.putString(ARGS_MESSAGE, message);
        setArguments(args);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        tvPhone.setText(mPhone);
        tvMessage.setText(mMessage);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires setArguments to have run first, because getArguments() is dereferenced
        // directly. The empty-string default covers only a missing key.
        mPhone = getArguments().getString(ARGS_PHONE, "");
        mMessage = getArguments().getString(ARGS_MESSAGE, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_give_result_error;
    }

    @OnClick(R.id.btn_invite_friend)
    public void onViewClicked() {
        // Sends the phone held from the arguments, not the text in the view. Does nothing when no
        // listener has been set.
        if (mOnInviteClickListener != null) mOnInviteClickListener.onClickInvite(mPhone);
    }


    public interface OnInviteClickListener {
        void onClickInvite(String phone);
    }

    @Override
    public void onDestroy() {
        // Dropping the listener here means a click arriving after destruction reaches no host.
        mOnInviteClickListener = null;
        super.onDestroy();
    }

    public void setOnInviteClickListener(OnInviteClickListener onInviteClickListener) {
        this.mOnInviteClickListener = onInviteClickListener;
    }
}
