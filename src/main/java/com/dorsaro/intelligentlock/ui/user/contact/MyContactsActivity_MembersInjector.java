/*
 * Sets MyContactsActivity's two injected fields from providers. The top bar delegate goes through
 * BaseTopBarActivity's injector and the common server is assigned directly.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactsActivity_MembersInjector
    implements MembersInjector<MyContactsActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  public MyContactsActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
  }

  public static MembersInjector<MyContactsActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider) {
    return new MyContactsActivity_MembersInjector(topBarUIDelegateProvider, commonServerProvider);
  }

  /**
   * Each provider's get() is called once per injection: delegate first, then server.
   */
  @Override
  public void injectMembers(MyContactsActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
  }

  /**
   * Direct assignment without a null check; the component also calls this with a value it has
   * already checked.
   */
  public static void injectCommonServer(MyContactsActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }
}
