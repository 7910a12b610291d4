/*
 * Holds a single snapshot: each backup overwrites the last, and restore keeps it, so repeated
 * restores reapply the same values.
 */
package com.dorsaro.base.paging;

/**
 * 保存一份 {@link Page} 的快照, 用于加载失败时撤销上一次翻页。
 */
class PageRestrore {

    private boolean hasBackup;
    private int pageNow;
    private int pageSize;
    private int pageAmount;

    /**
     * Copies all three fields, so restore also undoes a page-amount change made after backup.
     */
    void backup(Page page) {
        pageNow = page.getPageNow();
        pageSize = page.getPageSize();
        pageAmount = page.getPageAmount();
        hasBackup = true;
    }

    /**
     * 没有快照时不做任何修改
     */
    void restore(Page page) {
        if (!hasBackup) {
            return;
        }
        page.setPageNow(pageNow);
        page.setPageSize(pageSize);
        page.setPageAmount(pageAmount);
    }
}
