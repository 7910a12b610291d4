/*
 * Response for an order's guest list: the shared list response of CheckingInEntity rows plus one
 * share page URL.
 */
package com.dorsaro.intelligentlock.model;

import com.dorsaro.base.net.vo.BaseListResponse;

/**
 * 订单入住人列表的返回，在通用列表返回之外多带一个分享地址
 */
public class RoomMemberListResult extends BaseListResponse<CheckingInEntity> {

    /**
     * shareUrl : 入住列表的分享页地址
     */
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
