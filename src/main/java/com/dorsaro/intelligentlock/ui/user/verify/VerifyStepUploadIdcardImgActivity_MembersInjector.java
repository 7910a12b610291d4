/*
 * Fills the two injected fields of VerifyStepUploadIdcardImgActivity, userServer and
 * topBarUIDelegate, from providers given at construction. A component can call injectMembers,
 * which asks each provider once per call, or it can call the static inject methods directly with
 * values it already holds.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyStepUploadIdcardImgActivity_MembersInjector
    implements MembersInjector<VerifyStepUploadIdcardImgActivity> {
  private final Provider<UserServer> userServerProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public VerifyStepUploadIdcardImgActivity_MembersInjector(
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.userServerProvider = userServerProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<VerifyStepUploadIdcardImgActivity> create(
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new VerifyStepUploadIdcardImgActivity_MembersInjector(
        userServerProvider, topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(VerifyStepUploadIdcardImgActivity instance) {
    // Each provider is asked for a value on every injectMembers call. The user server field is set
    // before the top bar delegate.
    injectUserServer(instance, userServerProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectUserServer(
      VerifyStepUploadIdcardImgActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectTopBarUIDelegate(
      VerifyStepUploadIdcardImgActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
