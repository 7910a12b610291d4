/*
 * Dagger module that re-exposes four objects held by an existing BaseComponent to this graph:
 * Gson, JsonService, Retrofit, and the application as a Context.
 */
package com.dorsaro.intelligentlock.di;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.base.di.AppScope;
import com.dorsaro.intelligentlock.base.di.BaseComponent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class BaseComponentCompatModule {
    private BaseComponent baseComponent;
    public BaseComponentCompatModule(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
    }
    @AppScope
    @Provides
    Gson gson(){
        return baseComponent.gson();
    }
    @AppScope
    @Provides
    JsonService jsonService(){
        return baseComponent.jsonService();
    }
    @AppScope
    @Provides
    Retrofit retrofit(){
        return baseComponent.retrofit();
    }
    /**
     * Context is bound to the application object, so anything injecting Context receives the
     * application.
     */
    @AppScope
    @Provides
    Context context(){
        return baseComponent.application();
    }


}
