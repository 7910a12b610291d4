package com.dorsaro.intelligentlock.model;

/**
 * 应用配置项，key 为 Constants.AppConfigKey 中的值
 */
public class AppConfigListItemEntity {

    /**
     * key : 配置项的键，例如 device_text、police_text
     * name : 配置项名称（入住提示弹窗的标题）
     * text : 配置项文字内容
     * icon : 配置项图标地址
     */
    private String key;
    private String name;
    private String text;
    private String icon;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
