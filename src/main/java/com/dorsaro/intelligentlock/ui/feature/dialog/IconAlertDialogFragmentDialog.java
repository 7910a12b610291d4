/*
 * Shows a modal alert with an icon, a message and up to two buttons, as a DialogFragment that is
 * set up through setters before it is displayed. The setters only store values in fields. Later,
 * onCreateView inflates the layout and binds the views, and initView copies the stored values onto
 * them, so changes made after the view exists are not shown. show() hides each button that has no
 * listener, then shows the fragment with the stored FragmentManager, so setFragmentManager must be
 * called first. A click runs the button's listener and then dismisses the dialog, and dismissal
 * releases the view bindings.
 */
package com.dorsaro.intelligentlock.ui.feature.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;

public class IconAlertDialogFragmentDialog extends DialogFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Whether each listener is null decides, in show(), which buttons are hidden.
     */
    private View.OnClickListener mNegativeClickListener;
    private View.OnClickListener mPositiveClickListener;
    /**
     * Both flags start true; show() can only turn them off, never back on.
     */
    private boolean negativeVisible = true;
    private boolean positiveVisible = true;
    private CharSequence mNegativeText = "取消";
    private CharSequence mPositiveText = "确定";
    private CharSequence mMessage;
    private int mIconRes;
    private FragmentManager fragmentManager;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_icon_alert, container, false);
        // The Unbinder is kept so that onDismiss can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        messageTv.setText(mMessage);
        cancelBtn.setText(mNegativeText.toString());
        confirmBtn.setText(mPositiveText.toString());
        ivIcon.setImageResource(mIconRes);
        // A hidden button is removed from the layout entirely, not just made invisible.
        cancelBtn.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        confirmBtn.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
    }

    public DialogFragment setMessage(CharSequence message) {
        this.mMessage = message;
        return this;
    }

    /**
     * Even if this is set to true, show() still sets it to false when no negative listener was
     * given.
     */
    public void setNegativeBtnVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public DialogFragment setImageResource(int resId) {
        this.mIconRes = resId;
        return this;
    }

    public DialogFragment setNegativeBtn(View.OnClickListener onClickListener) {
        return setNegativeBtn("取消", onClickListener);
    }

    public DialogFragment setNegativeBtn(CharSequence text, View.OnClickListener onClickListener) {
        mNegativeText = text;
        mNegativeClickListener = onClickListener;
        return this;
    }

    public DialogFragment setPositiveBtn(View.OnClickListener onClickListener) {
        return setPositiveBtn("确认", onClickListener);
    }

    public DialogFragment setPositiveBtn(CharSequence text, View.OnClickListener onClickListener) {
        mPositiveText = text;
        mPositiveClickListener = onClickListener;
        return this;
    }

    /**
     * The flags are checked here rather than in the setters, so listeners and visibility can be
     * set in any order. A button with no listener stays hidden even after
     * setNegativeBtnVisible(true).
     */
    public void show(){
        if(mPositiveClickListener == null){
            positiveVisible = false;
        }
        if(mNegativeClickListener == null){
            negativeVisible = false;
        }
        // The tag "confirm" identifies this fragment in the FragmentManager.
        show(fragmentManager,"confirm");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This is null when no view was ever created, in which case there is nothing to release.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the custom style and no title bar holds the inflated layout.
        Dialog dialog = new Dialog(getContext(), R.style.dialog_custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        // The listener runs before dismiss, so it still sees the dialog on screen. Either button
        // closes the dialog whether or not a listener is set.
        switch (view.getId()) {
            case R.id.cancel_btn:
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.confirm_btn:
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog and its window exist only
        // after creation. The null checks cover a fragment that has no dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setDimAmount(0.5f);
            // Touches outside the dialog no longer close it, but the back key still can, since
            // cancelability itself is left unchanged.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }
}
