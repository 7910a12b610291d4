/*
 * Entry shown on the "Mine" page: a display name, an icon URL and a route scheme.
 */
package com.dorsaro.intelligentlock.model;

/**
 * “我的”页功能入口配置
 */
public class UserModuleFeatureListEntity {

    /**
     * name : 功能名称
     * icon : 图标地址
     * scheme : 功能路由，例如 lock://my_order
     */
    private String name;
    private String icon;
    private String scheme;

    /**
     * 本地默认入口，没有图标
     */
    public UserModuleFeatureListEntity(String name, String scheme) {
        // The icon is left null here, so code showing these locally built entries has to cope with
        // a missing icon.
        this.name = name;
        this.scheme = scheme;
    }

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
