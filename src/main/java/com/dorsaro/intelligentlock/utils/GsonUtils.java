/*
 * Serializes objects to JSON through one shared Gson instance that is reused across calls.
 */
package com.dorsaro.intelligentlock.utils;

import com.google.gson.Gson;

/**
 * Gson 序列化
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
