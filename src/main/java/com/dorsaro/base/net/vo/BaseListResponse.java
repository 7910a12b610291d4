package com.dorsaro.base.net.vo;

import java.util.List;

/**
 * Envelope whose "data" is a list; a paged list also carries "pageNum" and "totalPage".
 */
public class BaseListResponse<T> extends BaseResponse {

    private List<T> data;
    private int pageNum;
    private int totalPage;

    public List<T> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
