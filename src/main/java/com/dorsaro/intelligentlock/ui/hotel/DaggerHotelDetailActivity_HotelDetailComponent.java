/*
 * Injects four dependencies into a HotelDetailActivity, all read from an AppComponent: the hotel
 * server, account service, order server and JSON service. The Builder requires an AppComponent
 * before build. Each inject call reads the four values again in that order, null-checks each one
 * and writes it through the activity's members injector.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerHotelDetailActivity_HotelDetailComponent
    implements HotelDetailActivity.HotelDetailComponent {
  private AppComponent appComponent;

  private DaggerHotelDetailActivity_HotelDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HotelDetailActivity activity) {
    injectHotelDetailActivity(activity);
  }

  private HotelDetailActivity injectHotelDetailActivity(HotelDetailActivity instance) {
    // The four checks run one after another, so a null from any getter throws while the fields set
    // before it stay assigned.
    HotelDetailActivity_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    HotelDetailActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    HotelDetailActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    HotelDetailActivity_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public HotelDetailActivity.HotelDetailComponent build() {
      // build throws IllegalStateException naming AppComponent when none was supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotelDetailActivity_HotelDetailComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
