/*
 * One verification row for the user tab: icon, name, verified flag and a type code.
 */
package com.dorsaro.intelligentlock.model.vo;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class UserTabVerifyItemVo {

    private Object icon;
    private String name;
    private boolean isVerify;
    private int verifyType;

    /**
     * The int drawable id is stored in an Object field, so getIcon returns a boxed Integer that
     * callers must cast.
     */
    public UserTabVerifyItemVo(@DrawableRes int icon, @NonNull String name, boolean isVerify, int verifyType) {
        this.icon = icon;
        this.name = name;
        this.isVerify = isVerify;
        this.verifyType = verifyType;
    }

    public Object getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
