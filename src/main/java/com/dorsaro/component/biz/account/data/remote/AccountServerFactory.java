package com.dorsaro.component.biz.account.data.remote;

import com.dorsaro.component.biz.account.Consts;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建账户组件的 {@link AccountServer}, 地址为 {@link Consts#BASE_URL}。
 * 实例在首次调用时创建, 所以 BASE_URL 须在此之前 (应用启动时) 设定。
 */
public class AccountServerFactory {

    private static volatile AccountServer sAccountServer;

    public static AccountServer getAccountServer() {
        if (sAccountServer == null) {
            synchronized (AccountServerFactory.class) {
                if (sAccountServer == null) {
                    sAccountServer = new Retrofit.Builder()
                            .baseUrl(Consts.BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AccountServer.class);
                }
            }
        }
        return sAccountServer;
    }
}
