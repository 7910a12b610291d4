/*
 * Builds the injector for RoomOrderFragmentNew from an AppComponent. inject() sets the account
 * service and then the order server on the fragment, checking each for null. The Builder accepts a
 * UIHelperModule, but only the AppComponent is kept and used.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

import dagger.internal.Preconditions;

public final class DaggerRoomOrderFragmentNew_OrderComponent
    implements RoomOrderFragmentNew.OrderComponent {
  private AppComponent appComponent;

  private DaggerRoomOrderFragmentNew_OrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RoomOrderFragmentNew fragment) {
    injectRoomOrderFragmentNew(fragment);
  }

  /**
   * The fields are filled in this order: account service first, then order server. If either one
   * comes back null, a NullPointerException with the given message is thrown before the rest is
   * assigned.
   */
  private RoomOrderFragmentNew injectRoomOrderFragmentNew(RoomOrderFragmentNew instance) {
    RoomOrderFragmentNew_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    RoomOrderFragmentNew_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only the AppComponent is required here. A builder on which uIHelperModule() was never called
     * still builds.
     */
    public RoomOrderFragmentNew.OrderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomOrderFragmentNew_OrderComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // Passing null still throws a NullPointerException here, even though the argument is then
      // dropped.
      Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
