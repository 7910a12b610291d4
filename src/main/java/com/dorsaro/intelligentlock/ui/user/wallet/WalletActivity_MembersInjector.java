/*
 * Member injector for WalletActivity. It sets the inherited topBarUIDelegate through
 * BaseTopBarActivity_MembersInjector and sets its own userServer field. The providers are stored
 * at construction and queried on each injectMembers call.
 */
package com.dorsaro.intelligentlock.ui.user.wallet;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserServer> userServerProvider;

  public WalletActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userServerProvider = userServerProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider) {
    return new WalletActivity_MembersInjector(topBarUIDelegateProvider, userServerProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // The superclass field is injected before the subclass field.
    // DaggerWalletActivity_WalletComponent follows the same order when it injects directly.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectUserServer(instance, userServerProvider.get());
  }

  /**
   * Static, so a component can assign the field without creating this injector.
   */
  public static void injectUserServer(WalletActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }
}
