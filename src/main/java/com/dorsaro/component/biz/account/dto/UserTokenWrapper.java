/*
 * The login result is held as one unit, and only userInfo has a setter, so the token and invite
 * URL stay as first set.
 */
package com.dorsaro.component.biz.account.dto;

/**
 * 登录结果: 访问令牌、用户信息和邀请好友链接。登录后整体缓存在 UserCache 中。
 * 第三方登录尚未绑定手机号时 userInfo 为空。
 */
public class UserTokenWrapper {

    private String token;
    private UserInfo userInfo;
    private String inviteFriendUrl;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getInviteFriendUrl() {
        return inviteFriendUrl;
    }
}
