/*
 * Dagger members injector for RoomOrderFragmentNew. create and the constructor only store the two
 * providers, and no value is fetched until injection. injectMembers then takes one value from each
 * provider and writes the account service and then the order server straight into the fragment's
 * fields.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomOrderFragmentNew_MembersInjector
    implements MembersInjector<RoomOrderFragmentNew> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<OrderServer> orderServerProvider;

  public RoomOrderFragmentNew_MembersInjector(
      Provider<AccountService> accountServiceProvider, Provider<OrderServer> orderServerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<RoomOrderFragmentNew> create(
      Provider<AccountService> accountServiceProvider, Provider<OrderServer> orderServerProvider) {
    return new RoomOrderFragmentNew_MembersInjector(accountServiceProvider, orderServerProvider);
  }

  @Override
  public void injectMembers(RoomOrderFragmentNew instance) {
    injectAccountService(instance, accountServiceProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  public static void injectAccountService(
      RoomOrderFragmentNew instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  /**
   * Public static so generated code can set the order server alone; this needs the field to stay
   * non-private.
   */
  public static void injectOrderServer(RoomOrderFragmentNew instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
