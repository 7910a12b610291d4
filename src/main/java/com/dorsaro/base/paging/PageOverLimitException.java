/*
 * Checked exception with a fixed message for a page past the last one.
 */
package com.dorsaro.base.paging;

/**
 * 请求的页码超出了总页数
 */
public class PageOverLimitException extends Exception {

    public PageOverLimitException() {
        super("没有更多数据了");
    }
}
