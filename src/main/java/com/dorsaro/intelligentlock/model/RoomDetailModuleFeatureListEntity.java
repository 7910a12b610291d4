/*
 * One feature on the room-detail page, keyed by a route. getScheme turns null into an empty
 * string, so comparisons need no null check.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 房间详情页可操作功能配置
 */
public class RoomDetailModuleFeatureListEntity {

    /**
     * scheme : 功能路由，例如 lock://apply_cleaning
     * display : 是否展示
     */
    private String scheme;
    private boolean display;

    public String getScheme() {
        return scheme == null ? "" : scheme;
    }

    public boolean isDisplay() {
        return display;
    }
}
