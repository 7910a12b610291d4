/*
 * Profile data for the logged-in user, read through getters. Three verification timestamps are
 * turned into booleans by comparing them against zero.
 */
package com.dorsaro.component.biz.account.dto;

/**
 * 登录用户的个人信息。
 * 认证状态以认证通过的时间戳 (毫秒) 保存, 0 表示未认证:
 * isIdcard 身份证认证, isAliyunFace 实名(人脸)认证, isZhimaFace 芝麻信用(支付)认证。
 */
public class UserInfo {

    private long userId;
    private String memberNo;
    private String nickName;
    private String realName;
    private String mobile;
    private String headerImg;
    /**
     * 1 男, 其他 女
     */
    private int sex;
    private long isIdcard;
    private long isAliyunFace;
    private long isZhimaFace;

    public long getUserId() {
        return userId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public int getSex() {
        return sex;
    }

    /**
     * A positive value here flips both isRealNameVerify and isFaceVerify, since both read this
     * field; setting 0 clears both.
     */
    public void setIsAliyunFace(long isAliyunFace) {
        this.isAliyunFace = isAliyunFace;
    }

    public void setIsZhimaFace(long isZhimaFace) {
        this.isZhimaFace = isZhimaFace;
    }

    public boolean isIdcardVerify() {
        // Only a strictly positive value counts as verified, so 0 and any negative value both mean
        // not verified.
        return isIdcard > 0;
    }

    /**
     * 实名认证与人脸认证是同一个流程 (身份证 + 人脸比对)
     */
    public boolean isRealNameVerify() {
        return isAliyunFace > 0;
    }

    public boolean isFaceVerify() {
        return isAliyunFace > 0;
    }

    public boolean isZmxyVerify() {
        return isZhimaFace > 0;
    }
}
