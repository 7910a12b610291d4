/*
 * Builds the component that fills a MyRoomDetailFragment's dependencies from an AppComponent. A
 * caller gets a Builder, passes a non-null AppComponent and calls build. inject then copies the
 * user cache, the JSON service and four servers from the AppComponent into the fragment's fields.
 * Each value is checked for null at inject time rather than when the component is built.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMyRoomDetailFragment_MyRoomDetailComponent implements MyRoomDetailFragment.MyRoomDetailComponent {
  private AppComponent appComponent;

  private DaggerMyRoomDetailFragment_MyRoomDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyRoomDetailFragment fragment) {
    injectMyRoomDetailFragment(fragment);
  }

  private MyRoomDetailFragment injectMyRoomDetailFragment(MyRoomDetailFragment instance) {
    // A null from any AppComponent method throws a NullPointerException with this message. Fields
    // set before that point stay set, and those after it stay unset.
    MyRoomDetailFragment_MembersInjector.injectUserCache(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCache(),
            "Cannot return null from a non-@Nullable component method"));
    MyRoomDetailFragment_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    MyRoomDetailFragment_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    MyRoomDetailFragment_MembersInjector.injectLockServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.lockServer(),
            "Cannot return null from a non-@Nullable component method"));
    MyRoomDetailFragment_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(),
            "Cannot return null from a non-@Nullable component method"));
    MyRoomDetailFragment_MembersInjector.injectAppConfigServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.appConfigServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public MyRoomDetailFragment.MyRoomDetailComponent build() {
      // Fails fast when appComponent was never called, instead of failing later inside inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyRoomDetailFragment_MyRoomDetailComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws at once here.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
