/*
 * Injects a SearchHotelQuerylActivity's hotel server from an AppComponent. The Builder must be
 * given an AppComponent, or build throws. Each inject call asks for the hotel server again,
 * rejects null and assigns it through the activity's members injector.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSearchHotelQuerylActivity_SearchByTabComponent
    implements SearchHotelQuerylActivity.SearchByTabComponent {
  private AppComponent appComponent;

  private DaggerSearchHotelQuerylActivity_SearchByTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SearchHotelQuerylActivity activity) {
    injectSearchHotelQuerylActivity(activity);
  }

  private SearchHotelQuerylActivity injectSearchHotelQuerylActivity(
      SearchHotelQuerylActivity instance) {
    // A null hotel server throws NullPointerException here instead of leaving the field unset.
    SearchHotelQuerylActivity_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public SearchHotelQuerylActivity.SearchByTabComponent build() {
      // build fails with IllegalStateException naming AppComponent when it was never supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHotelQuerylActivity_SearchByTabComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
