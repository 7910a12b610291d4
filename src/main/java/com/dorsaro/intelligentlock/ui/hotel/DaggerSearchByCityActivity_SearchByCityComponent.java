/*
 * Injects a SearchByCityActivity's common server from an AppComponent. build refuses to run
 * without an AppComponent. inject reads commonServer afresh on each call, rejects null and writes
 * it through the activity's members injector.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSearchByCityActivity_SearchByCityComponent
    implements SearchByCityActivity.SearchByCityComponent {
  private AppComponent appComponent;

  private DaggerSearchByCityActivity_SearchByCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SearchByCityActivity activity) {
    injectSearchByCityActivity(activity);
  }

  private SearchByCityActivity injectSearchByCityActivity(SearchByCityActivity instance) {
    // Only the common server is assigned here; a null one throws NullPointerException with the
    // message below.
    SearchByCityActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public SearchByCityActivity.SearchByCityComponent build() {
      // A missing AppComponent throws IllegalStateException naming its class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchByCityActivity_SearchByCityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
