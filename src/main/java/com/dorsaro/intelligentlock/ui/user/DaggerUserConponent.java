/*
 * Builds the UserFragment's presenter from a UserModule and an AppComponent and stores it in the
 * fragment on inject. The AppComponent's servers, JSON service and user cache go into a new model.
 * The model, the module's view and the user cache then go into a new presenter. Nothing is cached
 * between calls, so each inject builds a fresh model and presenter.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserConponent implements UserConponent {
  private UserModule userModule;

  private AppComponent appComponent;

  private DaggerUserConponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches five services from the AppComponent in parameter order and null-checks each one before
   * the module builds the model. The first null stops the build with NullPointerException.
   */
  private UserContract.Model getModel() {
    return UserModule_ProvideModelFactory.proxyProvideModel(
        userModule,
        Preconditions.checkNotNull(
            appComponent.userServer(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.appConfigServer(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.userCouponsServer(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.jsonService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are evaluated left to right: the view is taken from the module before getModel runs.
   * The user cache is then requested from the AppComponent again, separately from the one handed
   * to the model.
   */
  private UserContract.Presenter getPresenter() {
    return UserModule_ProvidePresenterFactory.proxyProvidePresenter(
        userModule,
        UserModule_ProvideViewFactory.proxyProvideView(userModule),
        getModel(),
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.userModule = builder.userModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(UserFragment fragment) {
    injectUserFragment(fragment);
  }

  private UserFragment injectUserFragment(UserFragment instance) {
    UserFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both userModule and appComponent are required; missing either gives IllegalStateException.
     */
    public UserConponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserConponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
