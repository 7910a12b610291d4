/*
 * Builds the component that gives a RoomContainerFragment a top bar delegate, a JSON service, a
 * user cache and a room server. The Builder needs both a UIHelperModule and an AppComponent before
 * build. inject asks the module for a top bar delegate built around the module's unbinder manager,
 * then asks the AppComponent for the other three values, and writes each one into the fragment.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerRoomContainerFragment_MyRoomComponent implements RoomContainerFragment.MyRoomComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerRoomContainerFragment_MyRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new delegate on each call: it first asks the module for an unbinder manager, then
   * passes it to the delegate's provider method. The component keeps no copy between injections.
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
  public void inject(RoomContainerFragment fragment) {
    injectRoomContainerFragment(fragment);
  }

  private RoomContainerFragment injectRoomContainerFragment(RoomContainerFragment instance) {
    // The top bar delegate is set first; each of the three values after it passes a null check
    // with the given message.
    RoomContainerFragment_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    RoomContainerFragment_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    RoomContainerFragment_MembersInjector.injectUserCache(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCache(),
            "Cannot return null from a non-@Nullable component method"));
    RoomContainerFragment_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RoomContainerFragment.MyRoomComponent build() {
      // Each missing piece throws an IllegalStateException naming its class. The module is checked
      // first, so if both are missing the message names UIHelperModule.
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomContainerFragment_MyRoomComponent(this);
    }

    /**
     * A null module throws at once here.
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
