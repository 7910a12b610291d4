/*
 * Sets WithdrawRecordActivity's injected fields from two providers. injectMembers first sets the
 * top bar delegate through the base class's injector, then sets generalizeServer. Every call to
 * injectMembers asks both providers for a value through get(). injectGeneralizeServer assigns the
 * field directly, so the field must be visible in this package.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordActivity_MembersInjector
    implements MembersInjector<WithdrawRecordActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<GeneralizeServer> generalizeServerProvider;

  public WithdrawRecordActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<GeneralizeServer> generalizeServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.generalizeServerProvider = generalizeServerProvider;
  }

  public static MembersInjector<WithdrawRecordActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<GeneralizeServer> generalizeServerProvider) {
    return new WithdrawRecordActivity_MembersInjector(
        topBarUIDelegateProvider, generalizeServerProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordActivity instance) {
    // The base-class field is set before the subclass field.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectGeneralizeServer(instance, generalizeServerProvider.get());
  }

  /**
   * Static so a component can set the field without building this injector.
   */
  public static void injectGeneralizeServer(
      WithdrawRecordActivity instance, GeneralizeServer generalizeServer) {
    instance.generalizeServer = generalizeServer;
  }
}
