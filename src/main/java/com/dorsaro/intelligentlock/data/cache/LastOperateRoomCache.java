/*
 * Persists one LastOperateRoomBean by serializing it with Gson into a single SharedPreferences
 * string. read turns the string back into a bean, and clear deletes the key.
 */
package com.dorsaro.intelligentlock.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorsaro.intelligentlock.model.bean.LastOperateRoomBean;
import com.google.gson.Gson;

/**
 * 最近一次操作的房间 (订单号 + 房间号), 以 JSON 保存
 */
public class LastOperateRoomCache {

    private static final String PREFERENCE_NAME = "last_operate_room_cache";
    private static final String KEY_LAST_OPERATE_ROOM = "last_operate_room";

    public static void save(Context context, LastOperateRoomBean bean) {
        // A new Gson is created for each call, and the write is queued with apply.
        preferences(context).edit().putString(KEY_LAST_OPERATE_ROOM, new Gson().toJson(bean)).apply();
    }

    /**
     * 没有记录时返回 null
     */
    @Nullable
    public static LastOperateRoomBean read(Context context) {
        String json = preferences(context).getString(KEY_LAST_OPERATE_ROOM, null);
        // A missing key (default null) and an empty stored string both give null without calling
        // Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LastOperateRoomBean.class);
    }

    public static void clear(Context context) {
        preferences(context).edit().remove(KEY_LAST_OPERATE_ROOM).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
