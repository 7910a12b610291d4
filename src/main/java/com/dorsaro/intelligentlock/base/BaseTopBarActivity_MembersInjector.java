/*
 * Dagger member injector for BaseTopBarActivity. It holds a provider for TopBarUIDelegate, and
 * each injectMembers call takes one value from it and assigns it to the activity's protected
 * field. The static setter lets other generated code assign the field directly.
 */
package com.dorsaro.intelligentlock.base;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTopBarActivity_MembersInjector implements MembersInjector<BaseTopBarActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public BaseTopBarActivity_MembersInjector(Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<BaseTopBarActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new BaseTopBarActivity_MembersInjector(topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(BaseTopBarActivity instance) {
    // A fresh get per injection; whether it returns a new or shared delegate depends on the
    // provider.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectTopBarUIDelegate(
      BaseTopBarActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
