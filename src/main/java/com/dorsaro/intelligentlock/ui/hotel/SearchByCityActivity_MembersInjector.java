/*
 * Dagger MembersInjector for SearchByCityActivity: it fills the activity's commonServer field from
 * a Provider, which is why that field must not be private.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.data.remote.server.CommonServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByCityActivity_MembersInjector implements MembersInjector<SearchByCityActivity> {
  private final Provider<CommonServer> commonServerProvider;

  public SearchByCityActivity_MembersInjector(Provider<CommonServer> commonServerProvider) {
    this.commonServerProvider = commonServerProvider;
  }

  public static MembersInjector<SearchByCityActivity> create(
      Provider<CommonServer> commonServerProvider) {
    return new SearchByCityActivity_MembersInjector(commonServerProvider);
  }

  @Override
  public void injectMembers(SearchByCityActivity instance) {
    // Asks the provider for a CommonServer on each call, then assigns it.
    injectCommonServer(instance, commonServerProvider.get());
  }

  /**
   * Static form lets a component assign the field directly without building an injector.
   */
  public static void injectCommonServer(SearchByCityActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }
}
