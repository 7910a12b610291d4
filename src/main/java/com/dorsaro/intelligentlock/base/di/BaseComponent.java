package com.dorsaro.intelligentlock.base.di;

import android.content.Context;

import com.dorsaro.base.json.JsonService;
import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * 基础对象的提供者: 由应用启动时创建, 经 BaseComponentCompatModule 进入 AppComponent。
 */
public interface BaseComponent {

    Gson gson();

    JsonService jsonService();

    Retrofit retrofit();

    /**
     * Application 对象
     */
    Context application();
}
