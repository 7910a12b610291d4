/*
 * Write-only feedback submission that is filled through its four setters. There are no getters, so
 * the values cannot be read back through the class's own methods.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 意见反馈提交内容
 */
public class FeedBackVo {

    /**
     * content : 反馈内容
     * contact : 联系方式
     * feedBackType : 反馈类型id
     * images : 已上传图片地址
     */
    private String content;
    private String contact;
    /**
     * Stays 0 if setFeedBackType is never called.
     */
    private int feedBackType;
    private List<String> images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedBackType(int feedBackType) {
        this.feedBackType = feedBackType;
    }

    /**
     * Stores the given list reference, so later changes to that list also show up here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
