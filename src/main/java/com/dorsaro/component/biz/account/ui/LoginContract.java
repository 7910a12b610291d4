package com.dorsaro.component.biz.account.ui;

/**
 * 登录页 ({@link LoginActivity}) 与其中各 Fragment 之间的约定
 */
public interface LoginContract {

    /**
     * 登录表单上需要宿主页面处理的动作
     */
    interface SuperEventListener {
        /**
         * 点击注册
         */
        void onClickRegister();

        /**
         * 点击忘记密码
         */
        void onClickForgotPassword();
    }

    /**
     * 登录成功 (令牌和用户信息已写入 UserCache) 后回调宿主页面
     */
    interface LoginSuccessListener {
        void onLoginSuccess();
    }
}
