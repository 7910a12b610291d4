/*
 * Shows a centred check-out confirmation dialog with cancel and confirm buttons. Before showing
 * it, the host may set a confirm callback with setConfirmBtnClickListener. A confirm tap runs that
 * callback and then dismisses, while cancel only dismisses. onCreateView binds the buttons and
 * keeps the unbinder, which onDestroyView releases, and onStart sizes the window once the dialog
 * exists.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;

/**
 * Des: 退房对话框
 */
public class CheckOutDialogFragment extends DialogFragment{
    private Unbinder mUnbinder;
    /**
     * Null until the host sets it; while it is null, confirm behaves exactly like cancel.
     */
    private View.OnClickListener mConfirmClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_check_out, container, false);
        initView(view);
        // Stored so that onDestroyView can release the click bindings for this view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initView(View view) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.dialog_custom);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Matches the width below, so the window is a square d306 pixels on each side,
            // centred.
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.d306);
            params.width = getContext().getResources().getDimensionPixelSize(R.dimen.d306);
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            window.setAttributes(params);
            window.setDimAmount(0.5f);
        }
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // The callback runs before dismiss and receives the confirm button as its view.
                if(mConfirmClickListener != null){
                    mConfirmClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained on a new fragment before show, e.g. new
     * CheckOutDialogFragment().setConfirmBtnClickListener(l).show(...).
     */
    public CheckOutDialogFragment setConfirmBtnClickListener(View.OnClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if no view was ever created. Each onCreateView replaces it, so each
        // binding is unbound once.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface OnButtonClickListener{
        void onClickConfirm();
    }
}
