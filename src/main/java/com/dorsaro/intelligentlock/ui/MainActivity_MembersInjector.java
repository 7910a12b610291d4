package com.dorsaro.intelligentlock.ui;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets five injected fields on MainActivity. injectMembers pulls one value from each Provider and
 * writes them in this order: gson, commonServer, roomServer, appConfigServer, accountService. The
 * static inject methods let a component write each field directly with a value it already holds,
 * as DaggerMainActivity_MainComponent does.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<RoomServer> roomServerProvider;

  private final Provider<AppConfigServer> appConfigServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  public MainActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<AppConfigServer> appConfigServerProvider,
      Provider<AccountService> accountServiceProvider) {
    // Only stores the providers; none of them is checked for null or called here.
    this.gsonProvider = gsonProvider;
    this.commonServerProvider = commonServerProvider;
    this.roomServerProvider = roomServerProvider;
    this.appConfigServerProvider = appConfigServerProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Factory that only calls the constructor; the providers are not called until injectMembers
   * runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Gson> gsonProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<AppConfigServer> appConfigServerProvider,
      Provider<AccountService> accountServiceProvider) {
    return new MainActivity_MembersInjector(
        gsonProvider,
        commonServerProvider,
        roomServerProvider,
        appConfigServerProvider,
        accountServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs at injection time, so whether each call returns a fresh or a shared instance
    // depends on that provider.
    injectGson(instance, gsonProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
    injectAppConfigServer(instance, appConfigServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    // Writes the field directly, so the field in MainActivity must not be private. There is no
    // null check here; DaggerMainActivity_MainComponent checks each value before calling these
    // methods.
    instance.gson = gson;
  }

  public static void injectCommonServer(MainActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectRoomServer(MainActivity instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }

  public static void injectAppConfigServer(MainActivity instance, AppConfigServer appConfigServer) {
    instance.appConfigServer = appConfigServer;
  }

  public static void injectAccountService(MainActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }
}
