package com.dorsaro.intelligentlock.model;

/**
 * 我的联系人
 */
public class FriendEntity {

    /**
     * nickName : 昵称
     * phone : 手机号
     * headerImg : 头像
     */
    public String nickName;
    public String phone;
    public String headerImg;
    /**
     * 本地勾选状态，不参与解析
     */
    public transient boolean checked;

    public String getNickName() {
        return nickName;
    }
}
