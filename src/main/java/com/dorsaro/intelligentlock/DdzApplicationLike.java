/*
 * Sets up the application's shared objects in a fixed order when onCreate runs. The server address
 * comes first, then one OkHttp client and Retrofit wrapped in a BaseComponent, then the Dagger
 * AppComponent, and finally the route tables and ARouter. The application and component are kept
 * in static fields read through static getters, so both return null until onCreate has run. An
 * interceptor on the shared client lets marked requests run without time limits.
 */
package com.dorsaro.intelligentlock;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.Consts;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.di.BaseComponent;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.data.remote.interceptor.CustomHttpHeaderInterceptor;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule;
import com.dorsaro.intelligentlock.di.UserCacheProvideModule;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用的生命周期代理: 由 {@link DdzApplication} 创建并转发 onCreate, 持有全局的 Application 和 AppComponent。
 * 启动顺序: 读取保存的服务器地址 -> 创建 BaseComponent (Gson、JsonService、Retrofit) -> 创建 AppComponent
 * -> 注册路由表并初始化 ARouter。
 */
public class DdzApplicationLike {

    private static final String TAG = "DdzApplicationLike";

    /**
     * 标记头: 带此头的请求 (图片上传) 不受超时限制, 标记头本身不发给服务器
     */
    private static final String HEADER_DISCARD_TIME_OUT = "Discard-TimeOut";

    /**
     * 路由表类名: arouter-api 自带的表, 以及本应用 (模块名 app) 生成的表
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"
    };

    /**
     * Static so the getters work from any code; it is set in onCreate, not in the constructor.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private static AppComponent sAppComponent;

    private final Application application;

    public DdzApplicationLike(Application application) {
        this.application = application;
    }

    public static Context getApplicationContext() {
        return sApplication;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public void onCreate() {
        sApplication = application;
        // 必须在创建 Retrofit 之前
        initBaseUrl();
        // The base module wraps the hand-built BaseComponent and the user cache module wraps the
        // UserCache singleton; the other two modules are not passed in.
        sAppComponent = DaggerAppComponent.builder()
                .baseComponentCompatModule(new BaseComponentCompatModule(createBaseComponent()))
                .userCacheProvideModule(new UserCacheProvideModule(UserCache.getInstance(application)))
                .build();
        sAppComponent.inject(this);
        initRouter();
    }

    /**
     * 使用 InitBaseUrlActivity 保存的服务器地址 (没有保存时保持默认值), 账户组件使用同一地址
     */
    private void initBaseUrl() {
        // A null or empty saved value keeps the default; Consts.BASE_URL is then copied from
        // whichever value is in effect, so both hold the same address.
        String savedUrl = SPCache.getTestUrl(application);
        if (!TextUtils.isEmpty(savedUrl)) {
            Constants.BASE_URL = savedUrl;
        }
        Consts.BASE_URL = Constants.BASE_URL;
    }

    private BaseComponent createBaseComponent() {
        final Gson gson = new Gson();
        final JsonService jsonService = new JsonService(gson);
        // Interceptors run in the order added: the custom header interceptor first, then
        // discardTimeOut.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CustomHttpHeaderInterceptor(AccountServiceFactory.getAccountService(application)))
                .addInterceptor(DdzApplicationLike::discardTimeOut)
                .build();
        // The base URL is read here, which is why initBaseUrl has to run before this.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Each getter returns the same instance on every call, so Gson, JsonService and Retrofit
        // are shared across the app.
        return new BaseComponent() {
            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public JsonService jsonService() {
                return jsonService;
            }

            @Override
            public Retrofit retrofit() {
                return retrofit;
            }

            @Override
            public Context application() {
                return application;
            }
        };
    }

    /**
     * Requests without the marker header pass through unchanged. With it, all three timeouts are
     * set to 0, which OkHttp treats as no timeout, and the header is removed from the copy that is
     * actually sent.
     */
    private static Response discardTimeOut(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEADER_DISCARD_TIME_OUT) == null) {
            return chain.proceed(request);
        }
        return chain.withConnectTimeout(0, TimeUnit.MILLISECONDS)
                .withReadTimeout(0, TimeUnit.MILLISECONDS)
                .withWriteTimeout(0, TimeUnit.MILLISECONDS)
                .proceed(request.newBuilder().removeHeader(HEADER_DISCARD_TIME_OUT).build());
    }

    private void initRouter() {
        // Logging and debug mode are enabled only when Constants.DEBUG is true, and before init as
        // ARouter requires.
        if (Constants.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteTables();
        ARouter.init(application);
    }

    /**
     * 按类名注册路由表 (即 ARouter 编译插件注入的注册), 不依赖扫描 dex 查找。
     * 本应用的表不存在时跳过。
     */
    private static void registerRouteTables() {
        try {
            // Found with getDeclaredMethod and made accessible; invoke with a null receiver works
            // only because the method is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_TABLES) {
                try {
                    // Loading the class checks whether the table exists before it is registered.
                    Class.forName(className);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, className);
            }
        } catch (Exception e) {
            // Any reflection failure ends the whole loop and is only logged, so later tables stay
            // unregistered while startup continues.
            Log.e(TAG, "register route tables failed", e);
        }
    }
}
