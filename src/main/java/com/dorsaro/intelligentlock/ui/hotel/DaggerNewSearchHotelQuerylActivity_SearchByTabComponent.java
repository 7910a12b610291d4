/*
 * Injects a NewSearchHotelQuerylActivity's hotel server from an AppComponent. The Builder must
 * hold an AppComponent before build. inject fetches the hotel server again on every call, throws
 * if it is null, and assigns it through the activity's members injector.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerNewSearchHotelQuerylActivity_SearchByTabComponent
    implements NewSearchHotelQuerylActivity.SearchByTabComponent {
  private AppComponent appComponent;

  private DaggerNewSearchHotelQuerylActivity_SearchByTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(NewSearchHotelQuerylActivity activity) {
    injectNewSearchHotelQuerylActivity(activity);
  }

  private NewSearchHotelQuerylActivity injectNewSearchHotelQuerylActivity(
      NewSearchHotelQuerylActivity instance) {
    // The message marks the null as coming from the AppComponent's hotelServer method.
    NewSearchHotelQuerylActivity_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public NewSearchHotelQuerylActivity.SearchByTabComponent build() {
      // build throws IllegalStateException when no AppComponent was given.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewSearchHotelQuerylActivity_SearchByTabComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
