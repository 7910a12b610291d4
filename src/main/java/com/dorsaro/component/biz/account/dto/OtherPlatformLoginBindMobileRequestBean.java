/*
 * A plain holder filled once through its ten-argument constructor. It has no accessors, so nothing
 * in this code reads the fields back.
 */
package com.dorsaro.component.biz.account.dto;

/**
 * 第三方登录绑定手机号的请求体: 手机号和短信验证码, 加上第三方授权信息
 * (字段与第三方登录请求相同: accessToken, openId, uid, platform 1 微信/2 QQ/3 新浪/4 支付宝, pushId)
 * 以及第三方账号的昵称、头像和性别。
 */
public class OtherPlatformLoginBindMobileRequestBean {

    private String mobile;
    private String smsCode;
    private String accessToken;
    private String openId;
    private String uid;
    private int platform;
    private String nickName;
    private String headerImg;
    private String gender;
    private String pushId;

    /**
     * Arguments are stored in declaration order: mobile and smsCode first, then the authorization
     * fields, then the profile fields. Callers must keep this positional order, since most of the
     * arguments are Strings and a swap would still compile.
     */
    public OtherPlatformLoginBindMobileRequestBean(String mobile, String smsCode, String accessToken,
                                                   String openId, String uid, int platform,
                                                   String nickName, String headerImg, String gender,
                                                   String pushId) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.accessToken = accessToken;
        this.openId = openId;
        this.uid = uid;
        this.platform = platform;
        this.nickName = nickName;
        this.headerImg = headerImg;
        this.gender = gender;
        this.pushId = pushId;
    }
}
