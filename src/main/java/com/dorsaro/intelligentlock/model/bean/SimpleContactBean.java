package com.dorsaro.intelligentlock.model.bean;

/**
 * 通讯录中的一个联系人
 */
public class SimpleContactBean {

    /**
     * name : 姓名
     * phone : 手机号
     */
    public String name;
    public String phone;
}
