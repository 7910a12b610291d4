package com.dorsaro.intelligentlock.model;

/**
 * 发现页的功能按钮
 */
public class FoundEntity {

    /**
     * name : 按钮名称
     * icon : 图标地址
     * scheme : 打开的页面：http(s) 网址，或路由 Uri，如 lock:///user/coupon/buy_stamps
     */
    private String name;
    private String icon;
    private String scheme;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getScheme() {
        return scheme;
    }
}
