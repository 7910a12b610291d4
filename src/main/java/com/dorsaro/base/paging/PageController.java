/*
 * Keeps one mutable Page and changes its current page number. Each move method first hands the
 * page to a backup, so a failed load can be undone with revertPage. The update methods change
 * fields without a backup, and checkPageOverLimit validates a page against its total page count.
 */
package com.dorsaro.base.paging;

public class PageController {

    private Page mPage;
    private PageRestrore mPageRestore;

    private static int FIRST_PAGE = 1;

    public PageController() {
        this(new Page());
    }

    public PageController(Page page) {
        mPage = page;
        mPageRestore = new PageRestrore();
    }

    public Page moveToFirstPage() {
        backupPage();
        mPage.setPageNow(FIRST_PAGE);
        return mPage;
    }

    public Page moveToNextPage() {
        backupPage();
        // For example, a page at 3 is handed to backup and then set to 4.
        mPage.setPageNow(mPage.getPageNow() + 1);
        return mPage;
    }

    public Page moveToPage(int pageNum) {
        backupPage();
        mPage.setPageNow(pageNum);
        return mPage;
    }

    /**
     * Only the move methods take backups. After updatePageNow, this therefore still returns to the
     * state saved by the last move.
     */
    public Page revertPage() {
        mPageRestore.restore(mPage);
        return mPage;
    }

    public Page updatePageNow(int pageNow) {
        mPage.setPageNow(pageNow);
        return mPage;
    }

    public Page updatePageSize(int pageSize) {
        mPage.setPageSize(pageSize);
        return mPage;
    }

    public Page updatePageAmount(int pageAmount) {
        mPage.setPageAmount(pageAmount);
        return mPage;
    }

    /**
     * 检查页码是否超出总页数
     *
     * @param page 页数
     * @throws PageOverLimitException 当pageNum 超出存在数据的最大页的时候抛出
     */
    public static boolean checkPageOverLimit(Page page) throws PageOverLimitException {
        if (isPageOverLimit(page)) {
            throw new PageOverLimitException();
        }

        // Never returns false; failure is signalled only by the exception.
        return true;
    }

    private static boolean isPageOverLimit(Page page) {
        // A pageAmount of 0 sets no limit, so any page passes. With 5 pages, page 6 is over the
        // limit and page 5 is not.
        return page.getPageAmount() != 0 && (page.getPageNow() > page.getPageAmount());
    }


    private void backupPage() {
        mPageRestore.backup(mPage);
    }
}
