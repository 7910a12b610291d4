/*
 * Lazily builds a Retrofit AccountServer with Gson and RxJava2 adapters, and caches it together
 * with the base URL it was built for.
 */
package com.dorsaro.component.biz.account.data.remote;

import com.dorsaro.component.biz.account.Consts;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建账户组件的 {@link AccountServer}, 地址为 {@link Consts#BASE_URL}。
 * BASE_URL 可在运行时改变, 改变后下次调用按新地址重新创建。
 */
public class AccountServerFactory {

    private static AccountServer sAccountServer;
    private static String sBaseUrl;

    public static AccountServer getAccountServer() {
        synchronized (AccountServerFactory.class) {
            // Both static fields are read and written only inside this class lock. That keeps two
            // threads from building clients at once or seeing a client paired with the wrong URL.
            if (sAccountServer == null || !Consts.BASE_URL.equals(sBaseUrl)) {
                sBaseUrl = Consts.BASE_URL;
                sAccountServer = new Retrofit.Builder()
                        .baseUrl(Consts.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(AccountServer.class);
            }
            return sAccountServer;
        }
    }
}
