/*
 * Sets the order server and the top-bar delegate of a CheckOrderActivity. This happens either
 * through injectMembers, which takes one value from each stored provider, or through the two
 * static setters, which DaggerCheckOrderActivity_CheckOrderComponent calls directly with values it
 * resolves itself. Unlike the room-type injector, this class assigns the delegate with its own
 * setter.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOrderActivity_MembersInjector
    implements MembersInjector<CheckOrderActivity> {
  private final Provider<OrderServer> orderServerProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public CheckOrderActivity_MembersInjector(
      Provider<OrderServer> orderServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.orderServerProvider = orderServerProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<CheckOrderActivity> create(
      Provider<OrderServer> orderServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new CheckOrderActivity_MembersInjector(orderServerProvider, topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(CheckOrderActivity instance) {
    // The two assignments do not depend on each other, so the order server being set first carries
    // no requirement.
    injectOrderServer(instance, orderServerProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectOrderServer(CheckOrderActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  /**
   * Assigns the field directly with no null check, so a null delegate is stored as is.
   */
  public static void injectTopBarUIDelegate(
      CheckOrderActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
