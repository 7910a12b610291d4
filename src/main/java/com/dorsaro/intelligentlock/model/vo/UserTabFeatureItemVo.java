/*
 * Menu entry for the user tab: a label, an icon and a scheme string. icon is typed Object, so
 * callers must check its runtime type. getName gives "" for null, while getScheme can return null.
 */
package com.dorsaro.intelligentlock.model.vo;

public class UserTabFeatureItemVo {

    private String name;
    private Object icon;
    private String scheme;

    public UserTabFeatureItemVo(String name, Object icon, String scheme) {
        this.name = name;
        this.icon = icon;
        this.scheme = scheme;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Object getIcon() {
        return icon;
    }
    public String getScheme(){
        return scheme;
    }


}
