/*
 * Dagger members injector for RoomConsumeOrderFragment. injectMembers pulls one value from each
 * provider at call time and writes the account service, then the order server, into the fragment's
 * package-visible fields. The static helpers let generated components set either field without an
 * injector instance.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomConsumeOrderFragment_MembersInjector implements MembersInjector<RoomConsumeOrderFragment> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<OrderServer> orderServerProvider;

  public RoomConsumeOrderFragment_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<RoomConsumeOrderFragment> create(
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider) {
    return new RoomConsumeOrderFragment_MembersInjector(
        accountServiceProvider,
        orderServerProvider);
  }

  @Override
  public void injectMembers(RoomConsumeOrderFragment instance) {
    // get() is called on every injection, so the scopes bound to the providers decide whether
    // fragments share one instance.
    injectAccountService(instance, accountServiceProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  public static void injectAccountService(RoomConsumeOrderFragment instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectOrderServer(RoomConsumeOrderFragment instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
