/*
 * Bottom dialog that lets the user pick one of two check-in deposit options and reports the choice
 * to a listener on confirm. The two checkboxes are disabled and serve only as display. Taps on
 * their surrounding rows check one box and uncheck the other, so the pair acts like a radio group.
 * Confirm reads which box is checked, calls OnConfirmClickListener with TYPE_CREDIT or
 * TYPE_QUECKLY, and dismisses the dialog.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;

public class CheckingInDepositFragmentDialog extends DialogFragment {


    /**
     * Tag for showing the dialog through a FragmentManager, taken from the class's canonical name.
     */
    public static final String FRAGMENT_TAG = CheckingInDepositFragmentDialog.class
            .getCanonicalName();

    public static final int TYPE_CREDIT = 1;
    public static final int TYPE_QUECKLY = 2;

    public static final int PAY_TYOE_ALIPAY = 2001;
    public static final int PAY_TYP_WXPAY = 2002;

    @BindView(R.id.cb_checking_in_credit)
    CheckBox cbCheckingInCredit;
    @BindView(R.id.cb_checking_in_queckly)
    CheckBox cbCheckingInQueckly;


    private OnConfirmClickListener mOnConfirmClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the DialogStyleDefault theme; a tap outside the dialog cancels it.
        Dialog dialog = new Dialog(getContext(), R.style.DialogStyleDefault);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog exists, so width, height and gravity take effect; if
        // there is no window, the defaults stay.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // 设置Dialog 布局在底部
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;

            window.setAttributes(layoutParams);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_checking_in_deposit, container, false);
        // Fills the checkbox fields and attaches the row and button click handlers on this
        // inflated view.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabling the boxes stops direct taps on them, so only the row clicks below change their
        // state; credit starts checked.
        cbCheckingInCredit.setEnabled(false);
        cbCheckingInQueckly.setEnabled(false);
        cbCheckingInCredit.setChecked(true);
    }


    @OnClick({R.id.rl_checking_in_credit, R.id.rl_checking_in_queckly, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_checking_in_credit:
                cbCheckingInCredit.setChecked(true);
                cbCheckingInQueckly.setChecked(false);
                break;
            case R.id.rl_checking_in_queckly:
                cbCheckingInCredit.setChecked(false);
                cbCheckingInQueckly.setChecked(true);
                break;
            case R.id.btn_confirm:
                onPayClick();
                // The listener is called before dismiss, while the checkbox states can still be
                // read.
                dismiss();
                break;
            default:
        }
    }

    private void onPayClick() {
        // Without a listener, confirm only dismisses the dialog.
        if (mOnConfirmClickListener != null) {
            // Reports TYPE_QUECKLY whenever the credit box is unchecked.
            int payType = cbCheckingInCredit.isChecked() ? TYPE_CREDIT : TYPE_QUECKLY;
            mOnConfirmClickListener.onConfirmClick(payType);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Receives TYPE_CREDIT or TYPE_QUECKLY as payType.
     */
    public static interface OnConfirmClickListener {
        void onConfirmClick(int payType);
    }
}
