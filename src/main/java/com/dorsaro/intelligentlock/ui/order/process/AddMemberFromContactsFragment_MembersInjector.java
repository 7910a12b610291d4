/*
 * Dagger members injector for AddMemberFromContactsFragment: injectMembers gets the order server
 * and the JSON service from their providers at call time and assigns them to the fragment's fields
 * in that order.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberFromContactsFragment_MembersInjector
    implements MembersInjector<AddMemberFromContactsFragment> {
  private final Provider<OrderServer> orderServerProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public AddMemberFromContactsFragment_MembersInjector(
      Provider<OrderServer> orderServerProvider, Provider<JsonService> jsonServiceProvider) {
    this.orderServerProvider = orderServerProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  /**
   * Stores the providers only; no value is requested until injectMembers runs.
   */
  public static MembersInjector<AddMemberFromContactsFragment> create(
      Provider<OrderServer> orderServerProvider, Provider<JsonService> jsonServiceProvider) {
    return new AddMemberFromContactsFragment_MembersInjector(
        orderServerProvider, jsonServiceProvider);
  }

  @Override
  public void injectMembers(AddMemberFromContactsFragment instance) {
    injectOrderServer(instance, orderServerProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  public static void injectOrderServer(
      AddMemberFromContactsFragment instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  /**
   * Static so generated code can set just this field; jsonService must be reachable from this
   * package.
   */
  public static void injectJsonService(
      AddMemberFromContactsFragment instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
