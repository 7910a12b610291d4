/*
 * Static JSON helpers over two shared Gson instances, which Gson allows to be used from many
 * threads.
 */
package com.dorsaro.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JSONUtils {

    private static final Gson GSON = new Gson();
    /**
     * Same defaults as GSON except that null fields are written out; fromJson always uses GSON.
     */
    private static final Gson GSON_SERIALIZE_NULLS = new GsonBuilder().serializeNulls().create();

    /**
     * @param serializeNulls 是否输出值为 null 的字段
     */
    public static String toJson(Object src, boolean serializeNulls) {
        return (serializeNulls ? GSON_SERIALIZE_NULLS : GSON).toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
