/*
 * Sets the userServer, userCache and topBarUIDelegate fields of
 * VerifyStepUploadImmediateUserImgActivity. The three providers are stored at construction and
 * read only when injectMembers runs, so nothing is fetched until an activity instance is handed
 * in. The static inject methods let a component assign one field at a time from values it already
 * has, without going through the providers.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyStepUploadImmediateUserImgActivity_MembersInjector
    implements MembersInjector<VerifyStepUploadImmediateUserImgActivity> {
  private final Provider<UserServer> userServerProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public VerifyStepUploadImmediateUserImgActivity_MembersInjector(
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.userServerProvider = userServerProvider;
    this.userCacheProvider = userCacheProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<VerifyStepUploadImmediateUserImgActivity> create(
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new VerifyStepUploadImmediateUserImgActivity_MembersInjector(
        userServerProvider, userCacheProvider, topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(VerifyStepUploadImmediateUserImgActivity instance) {
    // Fields are assigned in this order: user server, user cache, then top bar delegate. Each
    // get() happens per call, so a second injectMembers on the same activity asks the providers
    // again.
    injectUserServer(instance, userServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectUserServer(
      VerifyStepUploadImmediateUserImgActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  /**
   * This writes the field directly, so userCache must stay non-private in the activity for this to
   * compile.
   */
  public static void injectUserCache(
      VerifyStepUploadImmediateUserImgActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectTopBarUIDelegate(
      VerifyStepUploadImmediateUserImgActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
