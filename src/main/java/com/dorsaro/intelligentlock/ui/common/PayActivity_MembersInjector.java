/*
 * Sets PayActivity's three @Inject fields from Dagger providers. The constructor, also reached
 * through create, keeps one Provider per field. injectMembers asks each Provider for a value and
 * assigns it through the static helpers. The helpers write the package-visible fields directly, so
 * those fields in PayActivity cannot be private.
 */
package com.dorsaro.intelligentlock.ui.common;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
    private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

    private final Provider<OrderServer> orderServerProvider;

    private final Provider<JsonService> jsonServiceProvider;

    public PayActivity_MembersInjector(
            Provider<TopBarUIDelegate> topBarUIDelegateProvider,
            Provider<OrderServer> orderServerProvider,
            Provider<JsonService> jsonServiceProvider) {
        this.topBarUIDelegateProvider = topBarUIDelegateProvider;
        this.orderServerProvider = orderServerProvider;
        this.jsonServiceProvider = jsonServiceProvider;
    }

    public static MembersInjector<PayActivity> create(
            Provider<TopBarUIDelegate> topBarUIDelegateProvider,
            Provider<OrderServer> orderServerProvider,
            Provider<JsonService> jsonServiceProvider) {
        return new PayActivity_MembersInjector(
                topBarUIDelegateProvider, orderServerProvider, jsonServiceProvider);
    }

    @Override
    public void injectMembers(PayActivity instance) {
        // Asks each provider once per injection, in field order: top bar delegate, order server,
        // then JSON service.
        injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
        injectOrderServer(instance, orderServerProvider.get());
        injectJsonService(instance, jsonServiceProvider.get());
    }

    public static void injectTopBarUIDelegate(
            PayActivity instance, TopBarUIDelegate topBarUIDelegate) {
        instance.topBarUIDelegate = topBarUIDelegate;
    }

    public static void injectOrderServer(PayActivity instance, OrderServer orderServer) {
        instance.orderServer = orderServer;
    }

    public static void injectJsonService(PayActivity instance, JsonService jsonService) {
        instance.jsonService = jsonService;
    }
}
