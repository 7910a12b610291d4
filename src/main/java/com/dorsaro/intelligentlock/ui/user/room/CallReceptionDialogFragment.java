/*
 * Shows a small centred dialog, built from the call reception layout, whose two buttons both close
 * it. onCreateDialog supplies a dialog with the custom style and onCreateView inflates and binds
 * the content. onStart then sizes and styles the window, because the window exists only once the
 * dialog has been created.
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

import com.dorsaro.intelligentlock.R;

/**
 * Des: 呼叫服务
 */
public class CallReceptionDialogFragment extends DialogFragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the DialogFragment adds the returned view to
        // the dialog itself.
        View view = inflater.inflate(R.layout.dialog_fragment_call_reception, container, false);
        initView(view);
        // Binding runs after initView and wires both buttons to onClick.
        ButterKnife.bind(this, view);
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
        // Both checks cover a fragment shown without a dialog, where getDialog returns null.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width and height use the same dimension, so the window is a square d306 pixels on
            // each side whatever the screen size.
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.d306);
            params.width = getContext().getResources().getDimensionPixelSize(R.dimen.d306);
            params.gravity = Gravity.CENTER;
            // A transparent window background leaves only the inflated layout visible, and
            // setDimAmount(0.5f) darkens the screen behind the dialog to half strength.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            window.setAttributes(params);
            window.setDimAmount(0.5f);
        }
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        // Both ids only dismiss the dialog; neither reports anything back to the host.
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                dismiss();
                break;
        }
    }

}
