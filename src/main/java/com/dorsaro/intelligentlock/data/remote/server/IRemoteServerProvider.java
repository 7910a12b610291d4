/*
 * Exposes one accessor per Retrofit service interface, so callers get each endpoint group from a
 * single provider.
 */
package com.dorsaro.intelligentlock.data.remote.server;

/**
 * 远程网路请求的模块提供者
 */

public interface IRemoteServerProvider {
    HotelServer hotelServer();
    UserServer userServer();
    OrderServer orderServer();
    CommonServer commonServer();
    RoomServer roomServer();
    LockServer lockServer();
    GeneralizeServer generalizeServer();
    UserCouponsServer userCouponsServer();
    AppConfigServer appConfigServer();
}
