/*
 * pageNow, pageSize and totalPage are public fields shared with callers. Only lastPageNow is
 * private; it holds the page from before the latest move, for revert.
 */
package com.dorsaro.intelligentlock.data.remote;

/**
 * 列表分页状态。请求前设置 isRefresh 并调用 {@link #checkNeedRequest()} 决定并移动页码;
 * 成功后由调用方写入 totalPage; 失败时调用 {@link #revert()} 撤销本次移动。
 */
public class PageModel {

    private static final int FIRST_PAGE = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;

    public boolean isRefresh;
    public int pageNow;
    public int pageSize;
    public int totalPage;

    private int lastPageNow;

    public PageModel(int pageNow, int pageSize) {
        this.pageNow = pageNow;
        this.pageSize = pageSize;
        this.lastPageNow = pageNow;
    }

    public static PageModel createDefault() {
        return new PageModel(FIRST_PAGE, DEFAULT_PAGE_SIZE);
    }

    /**
     * 刷新时回到第一页; 加载更多时已到最后一页则返回 false (不需要请求), 否则移到下一页
     */
    public boolean checkNeedRequest() {
        if (isRefresh) {
            lastPageNow = pageNow;
            pageNow = FIRST_PAGE;
            return true;
        }
        // Example: with totalPage 3, pageNow 3 returns false and nothing changes, while pageNow 2
        // moves to 3. A totalPage of 0 (never written) blocks every load-more.
        if (pageNow >= totalPage) {
            return false;
        }
        lastPageNow = pageNow;
        pageNow++;
        return true;
    }

    /**
     * 撤销上一次 checkNeedRequest 对页码的修改
     */
    public void revert() {
        // Only one step is remembered, so after two moves a revert goes back to the page from
        // before the second move.
        pageNow = lastPageNow;
    }
}
