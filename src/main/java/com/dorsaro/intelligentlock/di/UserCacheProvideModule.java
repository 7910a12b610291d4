/*
 * Dagger module that hands a UserCache built outside the graph to the app-scoped component, so
 * each injection of UserCache receives that same instance.
 */
package com.dorsaro.intelligentlock.di;

import android.support.annotation.NonNull;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UserCacheProvideModule {
    private UserCache userCache;

    public UserCacheProvideModule(@NonNull UserCache userCache) {
        this.userCache = userCache;
    }

    @AppScope
    @Provides
    UserCache provideIUserCacheImp(){
        return userCache;
    }

}
