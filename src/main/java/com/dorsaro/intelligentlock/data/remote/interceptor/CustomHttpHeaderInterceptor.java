/*
 * Decorates each outgoing OkHttp request with client headers. It adds the token and user id when
 * the account service reports a login, plus a device id, client type and bundle id. It also strips
 * the Skip-Header marker that service interfaces attach through @Headers.
 */
package com.dorsaro.intelligentlock.data.remote.interceptor;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置Http 请求头参数拦截器
 *
 */
public class CustomHttpHeaderInterceptor implements Interceptor {

    private AccountService accountService;

    public CustomHttpHeaderInterceptor(AccountService accountService) {
        this.accountService = accountService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String discardtoken = request.headers().get("Skip-Header");
        Request.Builder builder = request.newBuilder();
        if (accountService.isLogined()) {
            builder.addHeader("Authorization", accountService.getToken());
            builder.addHeader("userId", String.valueOf(accountService.getUserId()));
        }

        // The marker is removed from the rebuilt request so it is not sent to the server.
        if (discardtoken != null) {
            // 跳过token
            builder.removeHeader("Skip-Header");
        }

        // These headers are added whether or not the user is logged in.
        builder.addHeader("uuid", DeviceUtils.getUtdid(DdzApplicationLike.getApplicationContext()));
        builder.addHeader("clientType", "Android");
        builder.addHeader("bundleId", "com.dorsaro.intelligentlock");
        return chain.proceed(builder.build());
    }
}
