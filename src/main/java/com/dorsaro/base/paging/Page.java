/*
 * Mutable paging state with plain getters and setters and no checks; a new Page starts with
 * pageNow 0 and pageAmount 0.
 */
package com.dorsaro.base.paging;

/**
 * 分页状态: 当前页 pageNow (从 1 开始, 0 表示还未加载), 每页条数 pageSize,
 * 总页数 pageAmount (0 表示未知)。
 */
public class Page {

    /**
     * Used by the no-argument constructor; Page(int) accepts any size, including zero.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private int pageNow;
    private int pageSize;
    private int pageAmount;

    public Page() {
        this(DEFAULT_PAGE_SIZE);
    }

    public Page(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageAmount() {
        return pageAmount;
    }

    public void setPageAmount(int pageAmount) {
        this.pageAmount = pageAmount;
    }
}
