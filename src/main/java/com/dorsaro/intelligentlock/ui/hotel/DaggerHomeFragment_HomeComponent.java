/*
 * Injects a HomeFragment's hotel server taken from an AppComponent. The Builder must receive an
 * AppComponent before build. Each inject call asks the AppComponent for the hotel server again and
 * writes it into the fragment through the members injector's static setter.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

import dagger.internal.Preconditions;

public final class DaggerHomeFragment_HomeComponent implements HomeFragment.HomeComponent {
  private AppComponent appComponent;

  private DaggerHomeFragment_HomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Only the AppComponent is kept from the builder.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public HomeFragment.HomeComponent build() {
      // Without an AppComponent, build fails at once instead of failing later in inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragment_HomeComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws here, before build is ever called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
