/*
 * Fills a FoundFragment's top bar delegate and common server fields from two providers.
 * injectMembers asks each provider for a value once per call and passes it to the matching static
 * setter. The setter writes the field directly, so those fields must be visible in this package. A
 * component that already holds the values can call the static setters itself and skip the
 * providers.
 */
package com.dorsaro.intelligentlock.ui.found;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoundFragment_MembersInjector implements MembersInjector<FoundFragment> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  public FoundFragment_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
  }

  public static MembersInjector<FoundFragment> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider) {
    return new FoundFragment_MembersInjector(topBarUIDelegateProvider, commonServerProvider);
  }

  @Override
  public void injectMembers(FoundFragment instance) {
    // The top bar delegate is assigned before the server, and each get() returns whatever the
    // provider supplies on that call.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
  }

  public static void injectTopBarUIDelegate(
      FoundFragment instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectCommonServer(FoundFragment instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }
}
