/*
 * Builds the injector for the room consumption order fragment, using only an AppComponent.
 * inject() copies the account service and then the order server onto the fragment, checking each
 * for null. There is no module, so the Builder has a single required setter.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRoomConsumeOrderFragment_RoomConsumeOrderComponent implements RoomConsumeOrderFragment.RoomConsumeOrderComponent {
  private AppComponent appComponent;

  private DaggerRoomConsumeOrderFragment_RoomConsumeOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RoomConsumeOrderFragment fragment) {
    injectRoomConsumeOrderFragment(fragment);
  }

  /**
   * The account service is assigned before the order server. A null from either AppComponent
   * method throws a NullPointerException and stops the injection at that point.
   */
  private RoomConsumeOrderFragment injectRoomConsumeOrderFragment(RoomConsumeOrderFragment instance) {
    RoomConsumeOrderFragment_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    RoomConsumeOrderFragment_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appComponent() was never called.
     */
    public RoomConsumeOrderFragment.RoomConsumeOrderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomConsumeOrderFragment_RoomConsumeOrderComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
