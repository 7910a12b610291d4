/*
 * Shows a full-width alert with a title, a message and one or two buttons, built directly as a
 * Dialog that the user cannot cancel. The constructor inflates the layout, binds its views and
 * sets up the window, so every setter can write to the views right away, before or after show. At
 * first only the confirm button is visible, and setNegativeBtn reveals the cancel button. A button
 * click calls the matching IConfirmDialog listener and does nothing else, so the caller must
 * dismiss the dialog.
 */
package com.dorsaro.intelligentlock.ui.feature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;

public class UpdateDialog extends Dialog {
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private IConfirmDialog.OnNegativeClickListener mNegativeClickListener;
    private IConfirmDialog.OnPositiveClickListener mPositiveClickListener;

    public UpdateDialog(@NonNull Context context) {
        this(context, R.style.DialogStyleDefault);
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confrim, null);
        setContentView(view);
        // Binding must happen before initView and the setters, because they use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initWindows();
    }

    private void initView() {
        // The cancel button starts hidden, and only setNegativeBtn shows it again.
        cancelBtn.setVisibility(View.GONE);
    }

    private void initWindows() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Neither a touch outside the dialog nor the back key closes it, so it goes away only when
        // code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onViewClick(View view) {
        // There is no dismiss here, so a click on a button with no listener set does nothing
        // visible.
        switch (view.getId()) {
            case R.id.cancel_btn:
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onNegativeClick();
                }
                break;
            case R.id.confirm_btn:
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onPositiveClick();
                }
                break;
        }
    }

    public void setMessage(@NonNull CharSequence message) {
        messageTv.setText(message);
    }

    public void setTitleText(@NonNull CharSequence title) {
        titleTv.setText(title);
    }

    public void setNegativeBtn(IConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        setNegativeBtn("取消", onNegativeClickListener);
    }

    /**
     * Setting a negative button also makes it visible, and nothing in this class hides it again.
     */
    public void setNegativeBtn(CharSequence text, IConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        cancelBtn.setText(text);
        cancelBtn.setVisibility(View.VISIBLE);
        mNegativeClickListener = onNegativeClickListener;
    }

    public void setPositiveBtn(IConfirmDialog.OnPositiveClickListener onPositiveClickListener) {
        setPositiveBtn("确定", onPositiveClickListener);
    }

    /**
     * The confirm button is visible from the start, so this only changes its label and listener.
     */
    public void setPositiveBtn(CharSequence text, IConfirmDialog.OnPositiveClickListener onPositiveClickListener) {
        confirmBtn.setText(text);
        mPositiveClickListener = onPositiveClickListener;
    }
}
