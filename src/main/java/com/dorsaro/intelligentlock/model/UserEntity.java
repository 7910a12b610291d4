/*
 * Read-only user record looked up by mobile number; no constructor or setter assigns its fields,
 * so each getter returns 0 or null until something outside these methods fills them.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 按手机号查到的用户
 */
public class UserEntity {

    /**
     * userId : 用户id
     * mobile : 手机号
     * nickName : 昵称
     * realName : 实名
     */
    private long userId;
    private String mobile;
    private String nickName;
    private String realName;

    public long getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }
}
