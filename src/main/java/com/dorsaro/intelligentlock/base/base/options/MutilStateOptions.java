/*
 * Immutable flag for wrapping a page in a multi-state view; the only factory, absent, produces
 * false.
 */
package com.dorsaro.intelligentlock.base.base.options;

/**
 * 页面是否包一层多状态视图（加载中、空、出错等）
 */
public class MutilStateOptions {

    private final boolean include;

    private MutilStateOptions(boolean include) {
        this.include = include;
    }

    /**
     * 不使用多状态视图
     */
    public static MutilStateOptions absent() {
        return new MutilStateOptions(false);
    }

    public boolean isInclude() {
        return include;
    }
}
