/*
 * Builds the component that ChooseRoomActivity.initData uses. The Builder demands a UIHelperModule
 * and an AppComponent. inject sets the top bar delegate from the module, then the hotel server and
 * the common server from the AppComponent, and checks each server for null. Each inject call asks
 * both sources again instead of keeping results.
 */
package com.dorsaro.intelligentlock.ui.order.process.chooseroom;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

/**
 * Implements the ChooseRoomComponent declared inside the activity, so the activity itself only
 * sees that interface.
 */
public final class DaggerChooseRoomActivity_ChooseRoomComponent implements ChooseRoomActivity.ChooseRoomComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerChooseRoomActivity_ChooseRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module's unbinder manager is passed straight into its top bar provider, and both calls run
   * each time.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory.proxyProvideTopBarDelegateImpForUITarget(
        uIHelperModule, UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ChooseRoomActivity activity) {
    injectChooseRoomActivity(activity);
  }

  /**
   * The delegate is set before the servers. A null hotelServer() throws a NullPointerException
   * before commonServer is ever read.
   */
  private ChooseRoomActivity injectChooseRoomActivity(ChooseRoomActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    ChooseRoomActivity_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    ChooseRoomActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Without both dependencies this throws an IllegalStateException, so inject never meets a null
     * module or AppComponent.
     */
    public ChooseRoomActivity.ChooseRoomComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseRoomActivity_ChooseRoomComponent(this);
    }

    /**
     * A null argument throws right away; repeated calls keep the last value.
     */
    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
