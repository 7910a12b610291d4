/*
 * Sets RoomConsumeOrderActivity's refresh delegate and top bar delegate, either from providers or
 * through static setters that the component calls directly.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomConsumeOrderActivity_MembersInjector
    implements MembersInjector<RoomConsumeOrderActivity> {
  private final Provider<RefreshDelegate> refreshDelegateProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public RoomConsumeOrderActivity_MembersInjector(
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.refreshDelegateProvider = refreshDelegateProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<RoomConsumeOrderActivity> create(
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new RoomConsumeOrderActivity_MembersInjector(
        refreshDelegateProvider, topBarUIDelegateProvider);
  }

  /**
   * Calls get() once on each provider for each injection, assigning the refresh delegate before
   * the top bar delegate.
   */
  @Override
  public void injectMembers(RoomConsumeOrderActivity instance) {
    injectRefreshDelegate(instance, refreshDelegateProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so the caller must supply the value it wants
   * stored.
   */
  public static void injectRefreshDelegate(
      RoomConsumeOrderActivity instance, RefreshDelegate refreshDelegate) {
    instance.refreshDelegate = refreshDelegate;
  }

  public static void injectTopBarUIDelegate(
      RoomConsumeOrderActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
