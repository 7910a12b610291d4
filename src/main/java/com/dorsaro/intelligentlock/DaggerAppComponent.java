/*
 * Builds the app-wide dependency graph with Dagger. A Builder collects four modules, and the
 * private constructor calls initialize, which wraps each module factory in DoubleCheck.provider.
 * DoubleCheck creates a value on its first get and returns that same instance afterwards, so each
 * accessor hands out one shared object per component. The nine server providers all read from the
 * one Retrofit provider, and the account service reads from the context provider; nothing is built
 * until an accessor first asks for it.
 */
package com.dorsaro.intelligentlock;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.LockServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProAppConfigServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProCommonServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProGeneralizeServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProHotelServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProLockServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProOrderServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProRoomServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProUserCouponsServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RemoteServerModule_ProUserServerFactory;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule_ContextFactory;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule_GsonFactory;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule_JsonServiceFactory;
import com.dorsaro.intelligentlock.di.BaseComponentCompatModule_RetrofitFactory;
import com.dorsaro.intelligentlock.di.ComponentsProviderModule;
import com.dorsaro.intelligentlock.di.ComponentsProviderModule_ProvideAccountServiceFactory;
import com.dorsaro.intelligentlock.di.UserCacheProvideModule;
import com.dorsaro.intelligentlock.di.UserCacheProvideModule_ProvideIUserCacheImpFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by returning the cached value of the matching provider. The provider
 * fields are its only state.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider is assigned once in initialize and never changed; the fields are null only while
   * the constructor runs.
   */
  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<JsonService> jsonServiceProvider;

  private Provider<UserServer> proUserServerProvider;

  private Provider<UserCouponsServer> proUserCouponsServerProvider;

  private Provider<AppConfigServer> proAppConfigServerProvider;

  private Provider<CommonServer> proCommonServerProvider;

  private Provider<GeneralizeServer> proGeneralizeServerProvider;

  private Provider<HotelServer> proHotelServerProvider;

  private Provider<LockServer> proLockServerProvider;

  private Provider<OrderServer> proOrderServerProvider;

  private Provider<RoomServer> proRoomServerProvider;

  private Provider<UserCache> provideIUserCacheImpProvider;

  /**
   * Reachable only through Builder.build, which has already checked or filled in every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. retrofitProvider and contextProvider are passed as arguments to later
   * factories, so moving their assignments below those uses would hand the factories null instead
   * of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the factory is wrapped here. The Retrofit instance is built by the module on the first
    // get, then cached.
    this.retrofitProvider = DoubleCheck.provider(BaseComponentCompatModule_RetrofitFactory
        .create(builder.baseComponentCompatModule));

    // Each server factory takes the same retrofitProvider, so every server interface comes from
    // one shared Retrofit instance. Asking for any server first also forces Retrofit to be built.
    this.proUserServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProUserServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proUserCouponsServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProUserCouponsServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proAppConfigServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProAppConfigServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proCommonServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProCommonServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proGeneralizeServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProGeneralizeServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proHotelServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProHotelServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proLockServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProLockServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proOrderServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProOrderServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.proRoomServerProvider =
        DoubleCheck.provider(
            RemoteServerModule_ProRoomServerFactory.create(
                builder.remoteServerModule, retrofitProvider));

    this.contextProvider =
        DoubleCheck.provider(
            BaseComponentCompatModule_ContextFactory.create(builder.baseComponentCompatModule));

    // Getting the account service the first time also gets the context through contextProvider, so
    // both are cached from then on.
    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            ComponentsProviderModule_ProvideAccountServiceFactory.create(
                builder.componentsProviderModule, contextProvider));

    this.gsonProvider =
        DoubleCheck.provider(
            BaseComponentCompatModule_GsonFactory.create(builder.baseComponentCompatModule));

    // Built from the module alone. It does not take gsonProvider, so this graph does not link it
    // to the Gson instance.
    this.jsonServiceProvider =
        DoubleCheck.provider(
            BaseComponentCompatModule_JsonServiceFactory.create(builder.baseComponentCompatModule));

    // Needs only userCacheProvideModule, one of the two modules that build requires.
    this.provideIUserCacheImpProvider =
        DoubleCheck.provider(
            UserCacheProvideModule_ProvideIUserCacheImpFactory.create(
                builder.userCacheProvideModule));
  }

  @Override
  public UserServer userServer() {
    // Every call returns the same UserServer; the same holds for each accessor below.
    return proUserServerProvider.get();
  }

  @Override
  public UserCouponsServer userCouponsServer() {
    return proUserCouponsServerProvider.get();
  }

  @Override
  public AppConfigServer appConfigServer() {
    return proAppConfigServerProvider.get();
  }

  @Override
  public CommonServer commonServer() {
    return proCommonServerProvider.get();
  }

  @Override
  public GeneralizeServer generalizeServer() {
    return proGeneralizeServerProvider.get();
  }

  @Override
  public HotelServer hotelServer() {
    return proHotelServerProvider.get();
  }

  @Override
  public LockServer lockServer() {
    return proLockServerProvider.get();
  }

  @Override
  public OrderServer orderServer() {
    return proOrderServerProvider.get();
  }

  @Override
  public RoomServer roomServer() {
    return proRoomServerProvider.get();
  }

  @Override
  public AccountService getAccountService() {
    return provideAccountServiceProvider.get();
  }

  @Override
  public Context application() {
    // Returns the cached Context, the same instance given to the account service factory.
    return contextProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public JsonService jsonService() {
    return jsonServiceProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  /**
   * Empty body: calling inject sets nothing on the given object.
   */
  @Override
  public void inject(DdzApplicationLike ddzApplicationLike) {}

  @Override
  public UserCache userCache() {
    return provideIUserCacheImpProvider.get();
  }

  /**
   * Setters may be called in any order and more than once; the last value wins.
   */
  public static final class Builder {
    private BaseComponentCompatModule baseComponentCompatModule;

    private RemoteServerModule remoteServerModule;

    private ComponentsProviderModule componentsProviderModule;

    private UserCacheProvideModule userCacheProvideModule;

    private Builder() {}

    /**
     * BaseComponentCompatModule and UserCacheProvideModule have no default and must be set, or
     * build throws IllegalStateException. RemoteServerModule and ComponentsProviderModule are
     * created with their no-arg constructors when absent.
     */
    public AppComponent build() {
      if (baseComponentCompatModule == null) {
        throw new IllegalStateException(
            BaseComponentCompatModule.class.getCanonicalName() + " must be set");
      }
      if (remoteServerModule == null) {
        this.remoteServerModule = new RemoteServerModule();
      }
      if (componentsProviderModule == null) {
        this.componentsProviderModule = new ComponentsProviderModule();
      }
      if (userCacheProvideModule == null) {
        throw new IllegalStateException(
            UserCacheProvideModule.class.getCanonicalName() + " must be set");
      }
      // Each build call makes a new component with fresh DoubleCheck caches. Objects are shared
      // within one component, but not across two components built from the same Builder, even
      // though those components reuse its module instances.
      return new DaggerAppComponent(this);
    }

    public Builder userCacheProvideModule(UserCacheProvideModule userCacheProvideModule) {
      // checkNotNull throws at once on null, so a null argument cannot clear a module set earlier.
      // For the two required modules, that error appears here rather than in build.
      this.userCacheProvideModule = Preconditions.checkNotNull(userCacheProvideModule);
      return this;
    }

    public Builder remoteServerModule(RemoteServerModule remoteServerModule) {
      this.remoteServerModule = Preconditions.checkNotNull(remoteServerModule);
      return this;
    }

    public Builder baseComponentCompatModule(
        BaseComponentCompatModule baseComponentCompatModule) {
      this.baseComponentCompatModule = Preconditions.checkNotNull(baseComponentCompatModule);
      return this;
    }

    public Builder componentsProviderModule(
        ComponentsProviderModule componentsProviderModule) {
      this.componentsProviderModule = Preconditions.checkNotNull(componentsProviderModule);
      return this;
    }
  }
}
