/*
 * Wires the add-roomer-from-phone screen with Dagger. A Builder collects a UIHelperModule and an
 * AppComponent, build checks that both are set, and inject fills in the activity's top bar
 * delegate and its account, order and JSON services. The module supplies the top bar delegate. The
 * three services come from the AppComponent, and each is checked for null. Nothing is cached
 * between calls, so every inject asks the module and the AppComponent again.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerAddRoomerFromPhoneActivity_AddMemberFromPhoneComponent
    implements AddRoomerFromPhoneActivity.AddMemberFromPhoneComponent {
  /**
   * Both fields are copied once in initialize from a Builder that has already rejected null, and
   * they are never reassigned.
   */
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerAddRoomerFromPhoneActivity_AddMemberFromPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for an unbinder manager and passes it back into the module's top bar provider;
   * both provide calls run again on every invocation.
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
  public void inject(AddRoomerFromPhoneActivity activity) {
    injectAddRoomerFromPhoneActivity(activity);
  }

  /**
   * The top bar delegate is set first, then the three services in a fixed order. If an
   * AppComponent getter returns null, checkNotNull throws a NullPointerException with the given
   * message after the earlier fields are already set.
   */
  private AddRoomerFromPhoneActivity injectAddRoomerFromPhoneActivity(
      AddRoomerFromPhoneActivity instance) {
    AddRoomerFromPhoneActivity_MembersInjector.injectTopBarUIDelegate(
        instance, getTopBarUIDelegate());
    AddRoomerFromPhoneActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    AddRoomerFromPhoneActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    AddRoomerFromPhoneActivity_MembersInjector.injectJsonService(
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
     * A missing dependency fails here with an IllegalStateException that names the class, instead
     * of as a null later inside inject.
     */
    public AddRoomerFromPhoneActivity.AddMemberFromPhoneComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddRoomerFromPhoneActivity_AddMemberFromPhoneComponent(this);
    }

    /**
     * Null is rejected at once, so a stored value is never null; calling a setter twice keeps the
     * last value, and the two setters may be called in either order.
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
