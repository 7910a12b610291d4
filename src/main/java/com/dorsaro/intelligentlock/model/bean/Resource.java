/*
 * A user's dedicated promotion resource, exposing only its name.
 */
package com.dorsaro.intelligentlock.model.bean;

/**
 * 用户的专属推广资源
 */
public class Resource {
    /**
     * name : 资源名称
     */
    private String name;

    public String getName() {
        return name;
    }
}
