/*
 * Dagger module that binds AccountService to whatever AccountServiceFactory returns for the
 * injected Context, once per app-scoped component.
 */
package com.dorsaro.intelligentlock.di;

import android.content.Context;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.intelligentlock.base.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ComponentsProviderModule {

    @AppScope
    @Provides
    AccountService provideAccountService(Context context){
        return AccountServiceFactory.getAccountService(context);
    }

}
