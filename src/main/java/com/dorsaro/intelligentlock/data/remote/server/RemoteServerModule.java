/*
 * Dagger module that turns the injected Retrofit instance into one proxy per server interface.
 * Every provider is @AppScope, so within that scope Retrofit.create runs at most once per
 * interface and all injection points share the same proxy.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.intelligentlock.base.di.AppScope;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RemoteServerModule {
    @AppScope
    @Provides
    UserServer proUserServer(Retrofit retrofit){
        return retrofit.create(UserServer.class);
    }


    @AppScope
    @Provides
    UserCouponsServer proUserCouponsServer(Retrofit retrofit){
        return retrofit.create(UserCouponsServer.class);
    }

    @AppScope
    @Provides
    AppConfigServer proAppConfigServer(Retrofit retrofit){
        return retrofit.create(AppConfigServer.class);
    }

    @AppScope
    @Provides
    CommonServer proCommonServer(Retrofit retrofit){
        return retrofit.create(CommonServer.class);
    }


    @AppScope
    @Provides
    GeneralizeServer proGeneralizeServer(Retrofit retrofit){
        return retrofit.create(GeneralizeServer.class);
    }

    @AppScope
    @Provides
    HotelServer proHotelServer(Retrofit retrofit){
        return retrofit.create(HotelServer.class);
    }

    @AppScope
    @Provides
    LockServer proLockServer(Retrofit retrofit){
        return retrofit.create(LockServer.class);
    }

    @AppScope
    @Provides
    OrderServer proOrderServer(Retrofit retrofit){
        // The proxy resolves OrderServer's relative {version} paths and its absolute /v3 path
        // against this Retrofit's base URL.
        return retrofit.create(OrderServer.class);
    }
    @AppScope
    @Provides
    RoomServer proRoomServer(Retrofit retrofit){
        return retrofit.create(RoomServer.class);
    }

}
