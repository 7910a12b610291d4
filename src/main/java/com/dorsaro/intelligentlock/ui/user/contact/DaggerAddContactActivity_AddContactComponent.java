/*
 * Builds the Dagger graph for the add-contact screen. The builder collects an AppComponent and a
 * UIHelperModule, build checks that both are present, and inject then fills the activity's fields.
 * Server clients, user cache and JSON service come from the AppComponent, while the top bar
 * delegate is made from the UI module each time injection runs.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerAddContactActivity_AddContactComponent
    implements AddContactActivity.AddContactComponent {
  private AppComponent appComponent;

  private UIHelperModule uIHelperModule;

  /**
   * Only reachable through Builder.build, which has already verified both dependencies.
   */
  private DaggerAddContactActivity_AddContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call asks the module for an unbinder manager and passes it into the
   * delegate factory, both coming from the same module instance.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.uIHelperModule = builder.uIHelperModule;
  }

  @Override
  public void inject(AddContactActivity addContactActivity) {
    injectAddContactActivity(addContactActivity);
  }

  /**
   * Each AppComponent value is null-checked before assignment; a null aborts with
   * NullPointerException carrying the message shown, and fields injected before it stay set.
   */
  private AddContactActivity injectAddContactActivity(AddContactActivity instance) {
    AddContactActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    AddContactActivity_MembersInjector.injectUserServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.userServer(), "Cannot return null from a non-@Nullable component method"));
    AddContactActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    AddContactActivity_MembersInjector.injectUserCache(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
    AddContactActivity_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; if only the AppComponent is missing, the IllegalStateException
     * message is its canonical name followed by " must be set".
     */
    public AddContactActivity.AddContactComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactActivity_AddContactComponent(this);
    }

    /**
     * Setters reject null at once and may be called in any order before build.
     */
    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
