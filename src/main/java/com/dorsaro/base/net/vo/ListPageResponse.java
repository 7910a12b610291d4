package com.dorsaro.base.net.vo;

/**
 * The coupon service's envelope: its "page" holds one page of a list.
 */
public class ListPageResponse<T> extends BaseResponse {

    private PageData<T> page;

    public PageData<T> getPage() {
        return page;
    }
}
