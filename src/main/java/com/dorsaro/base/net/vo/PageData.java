package com.dorsaro.base.net.vo;

import java.util.List;

/**
 * One page of a list: {"pageNum": 1, "totalPages": 3, "list": [...]}.
 */
public class PageData<T> {

    private int pageNum;
    private int totalPages;
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<T> getList() {
        return list;
    }
}
