/*
 * Builds the injector for ChangePasswordActivity from a UIHelperModule and an AppComponent set on
 * the Builder. On inject it makes a top bar delegate from the module and takes the user server,
 * user cache and common server from the AppComponent, null-checking each. It then writes all four
 * fields through ChangePasswordActivity_MembersInjector. Only the two builder values are kept, so
 * repeated injections repeat all lookups.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerChangePasswordActivity_ChangePasswordComponent
    implements ChangePasswordActivity.ChangePasswordComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerChangePasswordActivity_ChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unbinder manager is obtained from the module and passed straight to the delegate factory.
   * Neither is stored, so each injection asks for both again.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  /**
   * Fields are set in a fixed order. If, for example, the AppComponent returns null for the user
   * cache, NullPointerException is thrown after the top bar delegate and user server are set but
   * before the common server.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    ChangePasswordActivity_MembersInjector.injectUserServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.userServer(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivity_MembersInjector.injectUserCache(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing module or AppComponent throws
     * IllegalStateException naming the missing type.
     */
    public ChangePasswordActivity.ChangePasswordComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordActivity_ChangePasswordComponent(this);
    }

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
