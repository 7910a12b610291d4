/*
 * Carries a login flag and a long tag, both fixed at construction since the class has no setters.
 */
package com.dorsaro.component.biz.account.dto;

/**
 * 登录状态变化事件 (EventBus)。extra 为发起登录时的 actionTag, 退出登录时为 -1。
 */
public class LoginStateChangeEvent {

    private boolean isLogin;
    private long extra;

    public LoginStateChangeEvent(boolean isLogin, long extra) {
        this.isLogin = isLogin;
        this.extra = extra;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public long getExtra() {
        return extra;
    }
}
