package com.dorsaro.component.biz.account.ui;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * 登录页共享的状态: 由 {@link LoginActivity} 写入用户协议勾选状态, 登录表单在提交前读取。
 * Fragment 通过 ViewModelProviders.of(activity) 取得与宿主页面同一个实例。
 */
public class LoginViewModel extends ViewModel {

    private final MutableLiveData<Boolean> protocalAgreement = new MutableLiveData<>();

    /**
     * @param isAgree 是否已勾选同意用户协议
     */
    public void setProtocalAgreement(boolean isAgree) {
        protocalAgreement.setValue(isAgree);
    }

    /**
     * 尚未设置时视为未同意
     */
    public boolean isProtocalAgreement() {
        Boolean agree = protocalAgreement.getValue();
        return agree != null && agree;
    }
}
