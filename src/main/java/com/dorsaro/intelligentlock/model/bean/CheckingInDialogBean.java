/*
 * Holds the content of the check-in confirmation dialog shown after payment. It is built either
 * from the cached server config or from createDefault's string resources. hideIcon and hideTitle
 * tell the view which parts to leave out. They use TextUtils.isEmpty, so both null and "" count as
 * missing.
 */
package com.dorsaro.intelligentlock.model.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dorsaro.intelligentlock.R;

/**
 * 支付成功后确认入住弹窗的内容，由服务器配置（police_text）缓存而来
 */
public class CheckingInDialogBean {

    /**
     * icon : 弹窗图标地址，为空时不显示图标
     * title : 弹窗标题，为空时不显示标题
     * message : 弹窗内容
     */
    private String icon;
    private String title;
    private String message;

    public CheckingInDialogBean(String icon, String title, String message) {
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    /**
     * 没有服务器配置时使用的默认内容，不带图标
     */
    public static CheckingInDialogBean createDefault(Context context) {
        // Passing null as the icon makes hideIcon() return true, so the default dialog shows only
        // the title and the message.
        return new CheckingInDialogBean(null,
                context.getString(R.string.checking_in_dialog_default_title),
                context.getString(R.string.checking_in_dialog_default_message));
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean hideIcon() {
        return TextUtils.isEmpty(icon);
    }

    public boolean hideTitle() {
        return TextUtils.isEmpty(title);
    }
}
