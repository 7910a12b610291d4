package com.dorsaro.intelligentlock;

import android.support.v4.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.cache.CacheManager;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.component.biz.account.internal.AccountServiceImpl;
import com.dorsaro.intelligentlock.data.cache.SPCache;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubs.server.StoreAccess;
import stubs.server.StubServer;

/**
 * The app's own Application, started against a fresh server stand-in for each test: the stand-in's address is
 * saved as the base-URL setting (the one InitBaseUrlActivity saves) before the app starts, so the app reads it
 * the way it reads it on a phone.
 */
public class TestApp extends DdzApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        forgetPreviousTest();
        if (server != null) {
            server.stop();
        }
        try {
            server = StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SPCache.testSaveCurrentUrl(this, server.baseUrl());
        super.onCreate();
    }

    /** Logs this user in the way LoginActivity does on success: the server's answer into UserCache. */
    public static void logIn(String mobile) {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).update(new Gson().fromJson(StoreAccess.login(server, mobile), UserTokenWrapper.class));
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields: drop the singletons that hold the
     * previous test's Application, login, subscribers and router, as a new process would.
     */
    private static void forgetPreviousTest() {
        try {
            set(UserCache.class, "sInstance", null);
            set(CacheManager.class, "sInstance", null);
            set(AccountServiceImpl.class, "instance", null);
            set(EventBus.class, "defaultInstance", null);
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
            set(ARouter.class, "hasInit", false);
            Payments.setPaid(false);
            // FileProvider caches each authority's folders, which hold the previous test's data dir
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            // else the new interceptor service would not wait for its interceptors to load
            set(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
