package com.dorsaro.intelligentlock;

import com.dorsaro.intelligentlock.data.cache.SPCache;

import java.io.IOException;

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
}
