/*
 * Mutable holder pairing top-bar and multi-state options. The setters return this so calls can be
 * chained, and each getter returns null until its option has been set.
 */
package com.dorsaro.intelligentlock.base.base.options;

/**
 * 页面的显示选项：Topbar 与多状态视图
 */
public class TopbarDisplayOptions {

    private TopbarOptions topbarOptions;
    private MutilStateOptions mutilStateOptions;

    public TopbarDisplayOptions topbarOption(TopbarOptions options) {
        this.topbarOptions = options;
        return this;
    }

    public TopbarDisplayOptions mutilStateOption(MutilStateOptions options) {
        this.mutilStateOptions = options;
        return this;
    }

    public TopbarOptions getTopbarDisplayOptions() {
        return topbarOptions;
    }

    public MutilStateOptions getMutilStateDisplayOptions() {
        return mutilStateOptions;
    }
}
