/*
 * Builds the injector for the room consumption order screen. The Builder demands both a
 * UIHelperModule and an AppComponent before build() succeeds, and the component keeps only the
 * module. inject() sets two fields on the activity: a refresh delegate and a top bar delegate,
 * each made fresh from the module. The activity gets nothing from the AppComponent.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerRoomConsumeOrderActivity_RoomConsumeOrderComponent
    implements RoomConsumeOrderActivity.RoomConsumeOrderComponent {
  private UIHelperModule uIHelperModule;

  private DaggerRoomConsumeOrderActivity_RoomConsumeOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for an unbinder manager and passes it to the refresh delegate factory. A new
   * delegate is made on every call.
   */
  private RefreshDelegate getRefreshDelegate() {
    return UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory
        .proxyProvideRefreshDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  /**
   * Makes its own call for an unbinder manager, separate from the refresh delegate's call. Whether
   * the two delegates end up sharing one manager depends on what UIHelperModule returns.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
  }

  @Override
  public void inject(RoomConsumeOrderActivity activity) {
    injectRoomConsumeOrderActivity(activity);
  }

  /**
   * The refresh delegate is assigned before the top bar delegate. Neither step checks for null, so
   * a null from the module is stored as it is.
   */
  private RoomConsumeOrderActivity injectRoomConsumeOrderActivity(
      RoomConsumeOrderActivity instance) {
    RoomConsumeOrderActivity_MembersInjector.injectRefreshDelegate(instance, getRefreshDelegate());
    RoomConsumeOrderActivity_MembersInjector.injectTopBarUIDelegate(
        instance, getTopBarUIDelegate());
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency was never given, even though only the
     * module is passed on to the component.
     */
    public RoomConsumeOrderActivity.RoomConsumeOrderComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomConsumeOrderActivity_RoomConsumeOrderComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    /**
     * A null argument throws at once, and the last value given is the one kept.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
