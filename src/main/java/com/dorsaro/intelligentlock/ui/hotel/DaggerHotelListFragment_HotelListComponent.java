/*
 * Injects a HotelListFragment's hotel server from an AppComponent. The Builder must be given an
 * AppComponent, or build throws. inject reads the hotel server anew on each call, rejects null and
 * assigns it through the fragment's members injector.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerHotelListFragment_HotelListComponent implements HotelListFragment.HotelListComponent {
  private AppComponent appComponent;

  private DaggerHotelListFragment_HotelListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HotelListFragment fragment) {
    injectHotelListFragment(fragment);
  }

  private HotelListFragment injectHotelListFragment(HotelListFragment instance) {
    // A null hotel server throws NullPointerException with this message.
    HotelListFragment_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public HotelListFragment.HotelListComponent build() {
      // A missing AppComponent fails here rather than at inject time.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotelListFragment_HotelListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
