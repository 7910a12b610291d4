/*
 * Creates the component for MyRoomListFragment, which needs only the AppComponent. build() throws
 * if the app component was never given. inject() copies the user cache and the room server from
 * the app component into the fragment, and throws if either comes back null.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMyRoomListFragment_MyRoomListComponent
    implements MyRoomListFragment.MyRoomListComponent {
  private AppComponent appComponent;

  private DaggerMyRoomListFragment_MyRoomListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The builder has already checked that this reference is non-null.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyRoomListFragment myRoomFragment) {
    injectMyRoomListFragment(myRoomFragment);
  }

  /**
   * The user cache is set before the room server. Both come straight from the app component on
   * every inject call.
   */
  private MyRoomListFragment injectMyRoomListFragment(MyRoomListFragment instance) {
    MyRoomListFragment_MembersInjector.injectUserCache(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
    MyRoomListFragment_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MyRoomListFragment.MyRoomListComponent build() {
      // A missing app component is reported here instead of as a null pointer during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyRoomListFragment_MyRoomListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once, and a later call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
