/*
 * Builds ready-made dialogs from layout files, mostly confirmation and notice boxes, but also a
 * QR-code panel and refund and earning messages. Most builders go through createDialog, which
 * inflates the layout, sets it as content, blocks outside-touch cancel and sizes the window. It
 * then hands the view to a callback that binds texts and buttons. The other builders repeat those
 * steps inline. Buttons dismiss the dialog before calling any listener, and a null listener is
 * skipped, except in the upgrade-success builder. Every builder returns the dialog unshown, except
 * showRefundOrderResultDialog, which shows it itself.
 */
package com.dorsaro.intelligentlock.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.bean.CheckingInDialogBean;
import com.dorsaro.intelligentlock.utils.QRCodeUtil;

public class DialogFactory {

    /**
     * Single-button notice: the cancel button is hidden and confirm only dismisses. A null or
     * empty message shows as an empty string.
     */
    public static Dialog createSimpleNoteDialog(Context context, String message) {
        return createDialog(context, R.layout.dialog_confrim, (view, dialog) -> {
            View cancelBtn = findView(view, R.id.cancel_btn);
            cancelBtn.setVisibility(View.GONE);
            View confirmBtn = findView(view, R.id.confirm_btn);
            confirmBtn.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            TextView messageTv = findView(view, R.id.message_tv);
            messageTv.setText(StringUtil.isEmpty(message) ? "" : message);
        });
    }

    /**
     * Like the untitled variant, but makes the title view visible and fills it. The listener may
     * be null.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message, ActionListener listener) {
        return createDialog(context, R.layout.dialog_confrim, (view, dialog) -> {
            TextView tvMessage = findView(view, R.id.message_tv);
            tvMessage.setText(message);
            TextView titleTv = findView(view, R.id.title_tv);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
            View cancelBtn = findView(view, R.id.cancel_btn);
            // The dialog is dismissed before the listener runs, so the listener cannot assume it
            // is still showing.
            cancelBtn.setOnClickListener((v) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
            View confirmBtn = findView(view, R.id.confirm_btn);
            confirmBtn.setOnClickListener((v) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            dialog.setContentView(view);
        });
    }

    /**
     * Same two-button flow without a title; the title view keeps whatever visibility the layout
     * gives it.
     */
    public static Dialog createConfirmDialog(Context context, String message, final ActionListener actionListener) {
        return createDialog(context, R.layout.dialog_confrim, (view, dialog) -> {
            TextView tvMessage = findView(view, R.id.message_tv);
            tvMessage.setText(message);
            View cancelBtn = findView(view, R.id.cancel_btn);
            cancelBtn.setOnClickListener((v) -> {
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onCancel();
                }
            });
            View confirmBtn = findView(view, R.id.confirm_btn);
            confirmBtn.setOnClickListener((v) -> {
                dialog.dismiss();
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
            });
            dialog.setContentView(view);
        });
    }

    /**
     * Renders url as a QR code. The close icon is the only control that dismisses it, and touching
     * outside does nothing.
     */
    public static Dialog createRegisterCheckingInDialog(Context context, String url) {
        return createDialog(context, R.layout.dialog_register_checking_in, (view, dialog) -> {
            ImageView iv_qrcode = findView(view, R.id.iv_qrcode);
            QRCodeUtil.displayQRCode(url, iv_qrcode);
            ImageView iv_close = findView(view, R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        });
    }

    /**
     * 创建邀请注册获得推广费dialog
     */
    public static Dialog createEarningDialog(Context context, int invitedUserNum, double earningMoney, View.OnClickListener onBtnClickListener) {
        // Built inline rather than through createDialog, so outside-touch behaviour is left to the
        // style.
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invited_member_earning, null);
        TextView tv_invite_user_count = findView(view, R.id.tv_invite_user_count);
        TextView tv_earning_money = findView(view, R.id.tv_earning_money);
        tv_invite_user_count.setText(context.getString(R.string.format_invite_user_count, invitedUserNum));
        // The amount is formatted with String.valueOf, so 12.5 shows as "12.5" and 10 shows as
        // "10.0".
        tv_earning_money.setText(context.getString(R.string.format_earning_label, String.valueOf(earningMoney)));
        findView(view, R.id.confirm_btn).setOnClickListener((v) -> {
            dialog.dismiss();
            if (onBtnClickListener != null) {
                onBtnClickListener.onClick(v);
            }
        });
        dialog.setContentView(view);
        initDialogWindow(dialog);
        return dialog;
    }

    /**
     * 申请增值服务/提交用户升级成功后dialog
     */
    public static Dialog createUserTypeUpgradeCommitSuccessDialog(Context context, View.OnClickListener onConfirmClickListener) {
        // Built inline; only the confirm button is bound.
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_type_upgrade_commit_success, null);
        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Called without a null check, so callers must pass a listener.
                onConfirmClickListener.onClick(v);
            }
        });
        dialog.setContentView(view);
        initDialogWindow(dialog);
        return dialog;
    }

    /**
     * One-button notice built inline: the cancel button is hidden and the message view is forced
     * visible.
     */
    public static Dialog createAlreadyPayDialog(Context context, String message, View.OnClickListener onConfirmClickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confrim, null);
        TextView tvMessage = findView(view, R.id.message_tv);
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
        View cancelBtn = findView(view, R.id.cancel_btn);
        cancelBtn.setVisibility(View.GONE);
        View confirmBtn = findView(view, R.id.confirm_btn);
        confirmBtn.setOnClickListener((v) -> {
            dialog.dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(v);
            }
        });
        dialog.setContentView(view);
        initDialogWindow(dialog);
        return dialog;
    }

    public static Dialog createCheckingInErrorDialog(Context context, String errorMsg, View.OnClickListener onOKClickListener) {
        // Two-button error notice: cancel only dismisses, while confirm dismisses and then calls
        // the listener when one is given.
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confrim, null);
        TextView tvMessage = findView(view, R.id.message_tv);
        tvMessage.setText(errorMsg);
        View cancelBtn = findView(view, R.id.cancel_btn);
        cancelBtn.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        View confirmBtn = findView(view, R.id.confirm_btn);
        confirmBtn.setOnClickListener((v) -> {
            dialog.dismiss();
            if (onOKClickListener != null) {
                onOKClickListener.onClick(v);
            }
        });
        dialog.setContentView(view);
        initDialogWindow(dialog);
        return dialog;
    }

    /**
     * 创建支付成功预入住提示弹窗
     */
    public static Dialog createConfirmCheckingInDialog(Context context, CheckingInDialogBean dialogBean, View.OnClickListener onOKClickListener, View.OnClickListener onCancelClickListener) {
        // Both the icon and the title follow the bean's hide flags. The image loader runs only
        // when the icon is shown.
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_checking_in, null);
        ImageView iv_icon = findView(view, R.id.iv_icon);
        TextView tv_title = findView(view, R.id.tv_title);
        TextView message_tv = findView(view, R.id.message_tv);
        iv_icon.setVisibility(dialogBean.hideIcon() ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(dialogBean.hideTitle() ? View.GONE : View.VISIBLE);
        if (!dialogBean.hideIcon()) {
            ImageLoaderHelper.loadFixCenter(context, dialogBean.getIcon(), iv_icon);
        }
        if (!dialogBean.hideTitle()) {
            tv_title.setText(dialogBean.getTitle());
        }
        message_tv.setText(dialogBean.getMessage());
        findView(view, R.id.cancel_btn).setOnClickListener((v) -> {
            dialog.dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });
        findView(view, R.id.confirm_btn).setOnClickListener((v) -> {
            dialog.dismiss();
            if (onOKClickListener != null) {
                onOKClickListener.onClick(v);
            }
        });
        dialog.setContentView(view);
        // Back key and outside touches are both disabled, so only the two buttons can close this
        // dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        initDialogWindow(dialog);
        return dialog;
    }

    /**
     * 创建退款结果dialog
     */
    public static void showRefundOrderResultDialog(Context context, boolean isSuccess, String errorMsg, boolean showClose, View.OnClickListener onConfirmClickListener) {
        // Shows itself and returns nothing. Success uses the thumbs-up icon and a fixed success
        // text; failure uses the warning icon and errorMsg.
        Dialog dialog = createDialog(context, R.layout.dialog_icon_alert, new DialogViewInflatedListener() {
            @Override
            public void onViewInflated(final View view, final Dialog dialog) {
                ImageView iv_icon = findView(view, R.id.iv_icon);
                iv_icon.setImageResource(isSuccess ? R.drawable.ic_zan : R.drawable.icon_wraning_red);
                TextView message_tv = findView(view, R.id.message_tv);
                message_tv.setText(isSuccess ? "退款成功" : errorMsg);
                View cancel_btn = findView(view, R.id.cancel_btn);
                // With showClose, the cancel button appears and dismisses, and the confirm button
                // is relabelled. Without it, confirm keeps the layout's label.
                cancel_btn.setVisibility(showClose ? View.VISIBLE : View.GONE);
                if (showClose) {
                    cancel_btn.setOnClickListener(v -> dialog.dismiss());
                }
                if (showClose) {
                    Button confirm_btn = findView(view, R.id.confirm_btn);
                    confirm_btn.setText("致电前台");
                }
                View confirm_btn = findView(view, R.id.confirm_btn);
                confirm_btn.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onClick(v);
                    }
                });
            }
        });
        // Keeps outside touches disabled, as createDialog set them, but lets the back key close
        // the dialog.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Unchecked cast: the caller's variable type decides T, so a mismatched view type fails with
     * ClassCastException at the call site. A missing id yields null.
     */
    static <T extends View> T findView(View parent, @IdRes int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * Full width, wrapped height, centred; skipped when the dialog has no window.
     */
    private static void initDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * The content is set and the window sized before the listener runs, so the listener can still
     * change the view or dialog settings. The dialog is returned unshown.
     */
    private static Dialog createDialog(Context context, @LayoutRes int layoutId, DialogViewInflatedListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyleDefault);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        initDialogWindow(dialog);
        listener.onViewInflated(view, dialog);
        return dialog;
    }

    interface DialogViewInflatedListener {
        void onViewInflated(View view, Dialog dialog);
    }


    /**
     * Cancel and confirm callbacks for the two-button confirmation dialogs.
     */
    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Does nothing for both callbacks, so callers can override only the one they need.
     */
    public static class SimpleActionListener implements ActionListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {

        }
    }
}
