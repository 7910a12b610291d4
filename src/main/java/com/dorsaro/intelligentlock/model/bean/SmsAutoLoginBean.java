/*
 * Write-only SMS-code login request: the constructor sets all three fields, and the class offers
 * no getters or setters.
 */
package com.dorsaro.intelligentlock.model.bean;

/**
 * 短信验证码登录请求体: 手机号、短信验证码, 以及本机的推送标识 pushId (同第三方登录请求)。
 */
public class SmsAutoLoginBean {

    private String mobile;
    private String smsCode;
    private String pushId;

    public SmsAutoLoginBean(String mobile, String smsCode, String pushId) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.pushId = pushId;
    }
}
