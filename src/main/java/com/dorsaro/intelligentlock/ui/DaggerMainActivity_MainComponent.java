/*
 * Injects five fields of MainActivity: gson, commonServer, roomServer, appConfigServer and
 * accountService. Each value is taken from an AppComponent. The component is created through
 * Builder, which needs appComponent to be set before build(). inject() writes the five fields in a
 * fixed order through the static setters of MainActivity_MembersInjector.
 */
package com.dorsaro.intelligentlock.ui;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMainActivity_MainComponent implements MainActivity.MainComponent {
  private AppComponent appComponent;

  private DaggerMainActivity_MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Each value is fetched from appComponent again on every inject call and checked for null. A
    // null return throws NullPointerException with this message, and any fields after it stay
    // unset.
    MainActivity_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAppConfigServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.appConfigServer(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MainActivity.MainComponent build() {
      // build() fails with IllegalStateException if appComponent(...) was never called;
      // appComponent(...) itself rejects null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivity_MainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
