/*
 * Dagger component for the application scope, built from four modules. It exposes the account
 * service, application context, Gson, JSON service, Retrofit and user cache, plus whatever
 * IRemoteServerProvider declares, and it can inject DdzApplicationLike. DdzApplicationLike builds
 * it at startup and keeps it in a static field.
 */
package com.dorsaro.intelligentlock;

import android.content.Context;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.di.AppScope;
import com.dorsaro.intelligentlock.data.remote.server.IRemoteServerProvider;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule;
import com.dorsaro.intelligentlock.di.ComponentsProviderModule;
import com.dorsaro.intelligentlock.di.UserCacheProvideModule;
import com.google.gson.Gson;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * 应用级组件: 各页面的 Component 以它为依赖, 取得网络服务、账户服务、缓存和基础对象。
 */
@AppScope
@Component(modules = {
        BaseComponentCompatModule.class,
        RemoteServerModule.class,
        ComponentsProviderModule.class,
        UserCacheProvideModule.class
})
public interface AppComponent extends IRemoteServerProvider {

    AccountService getAccountService();

    Context application();

    Gson gson();

    JsonService jsonService();

    Retrofit retrofit();

    UserCache userCache();

    // Called once in DdzApplicationLike.onCreate, right after the component is built.
    void inject(DdzApplicationLike ddzApplicationLike);
}
