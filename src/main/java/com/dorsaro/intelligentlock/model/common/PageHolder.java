/*
 * Keeps one list's paging state between requests: the current page, the total page count and the
 * page held before the last request.
 */
package com.dorsaro.intelligentlock.model.common;

/**
 * 分页状态：页码从 1 开始。
 * 每次请求前调用 {@link #updateIsRefresh(boolean)} 算出要请求的页，成功后用 {@link #updatePage(int, int)}
 * 记下服务器返回的页码和总页数，失败时用 {@link #revert()} 回到请求前的页码。
 */
public class PageHolder {

    private static final int DEFAULT_PAGE_SIZE = 10;

    private int pageNow;
    private int pageSize;
    private int totalPage;
    private boolean isRefresh;
    /**
     * 本次请求前的页码，供 revert 使用
     */
    private int lastPage;

    private PageHolder(int pageSize) {
        this.pageSize = pageSize;
        // pageNow starts at 0 and totalPage at 1, so the first load-more asks for page 1 and
        // passes checkLoadPage.
        this.pageNow = 0;
        this.totalPage = 1;
    }

    public static PageHolder createDefault() {
        return new PageHolder(DEFAULT_PAGE_SIZE);
    }

    /**
     * 刷新时请求第一页，加载更多时请求下一页
     */
    public PageHolder updateIsRefresh(boolean refresh) {
        isRefresh = refresh;
        lastPage = pageNow;
        // Example: after updatePage(3, 3), a load-more sets lastPage to 3 and pageNow to 4;
        // checkLoadPage then sees 4 > 3, reverts to 3 and returns false.
        pageNow = refresh ? 1 : pageNow + 1;
        return this;
    }

    /**
     * 刷新总是可以请求；加载更多时，要请求的页超出总页数则不请求，并回到请求前的页码
     */
    public boolean checkLoadPage() {
        if (isRefresh || pageNow <= totalPage) {
            return true;
        }
        revert();
        return false;
    }

    public void updatePage(int pageNum, int totalPages) {
        pageNow = pageNum;
        totalPage = totalPages;
    }

    public void revert() {
        // lastPage is set only by updateIsRefresh, so a revert before any request sets pageNow
        // back to 0.
        pageNow = lastPage;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }
}
