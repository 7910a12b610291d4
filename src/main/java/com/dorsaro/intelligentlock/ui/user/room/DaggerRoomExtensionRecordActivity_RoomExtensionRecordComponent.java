/*
 * Builds the per-activity component for RoomExtensionRecordActivity from a UIHelperModule and the
 * AppComponent, and build() requires both. inject() sets three values in order. The top bar
 * delegate and the refresh delegate are created from the module, and the room server comes from
 * the app component. A null room server from the app component throws at once instead of being
 * injected.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerRoomExtensionRecordActivity_RoomExtensionRecordComponent
    implements RoomExtensionRecordActivity.RoomExtensionRecordComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerRoomExtensionRecordActivity_RoomExtensionRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a newly made top bar delegate each time. The module is asked for the unbinder manager
   * it is given.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  /**
   * Same construction as the top bar delegate, but the module's refresh delegate factory is used.
   * The unbinder manager is requested again for this delegate.
   */
  private RefreshDelegate getRefreshDelegate() {
    return UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory
        .proxyProvideRefreshDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    // Only stores the builder's references, which build() has already checked for null.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RoomExtensionRecordActivity activity) {
    injectRoomExtensionRecordActivity(activity);
  }

  private RoomExtensionRecordActivity injectRoomExtensionRecordActivity(
      RoomExtensionRecordActivity instance) {
    // The top bar delegate is declared on the base activity, so it is set through that class's
    // injector and before the subclass fields.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    // The refresh delegate depends only on the module, so it is available even though the app
    // component supplies nothing for it.
    RoomExtensionRecordActivity_MembersInjector.injectRefreshDelegate(
        instance, getRefreshDelegate());
    // checkNotNull makes a null room server fail right away with a NullPointerException instead of
    // failing later when the activity uses it.
    RoomExtensionRecordActivity_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first and the app component second, and the first missing one is named
     * in the IllegalStateException.
     */
    public RoomExtensionRecordActivity.RoomExtensionRecordComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomExtensionRecordActivity_RoomExtensionRecordComponent(this);
    }

    /**
     * Null is rejected here. Repeated calls keep only the last module.
     */
    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    /**
     * Null is rejected in the same way, and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
