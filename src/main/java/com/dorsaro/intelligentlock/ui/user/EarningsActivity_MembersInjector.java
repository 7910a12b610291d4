/*
 * Injects an EarningsActivity's top bar delegate from a supplied Provider. Each injectMembers call
 * asks the provider for a value and writes it through the base top bar activity's injector, so
 * whether instances are shared depends on the provider.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector
    implements MembersInjector<EarningsActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public EarningsActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<EarningsActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new EarningsActivity_MembersInjector(topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
  }
}
