/*
 * Wires the change-room screen. A Builder takes a UIHelperModule and an AppComponent, build
 * insists on both, and inject sets the top bar delegate through the base activity's injector and
 * then sets the room server taken from the AppComponent. Each inject call asks the module and the
 * AppComponent afresh.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerChangeRoomActivity_ChangeRoomComponent
    implements ChangeRoomActivity.ChangeRoomComponent {
  /**
   * Set only in initialize from Builder values that are already checked for null.
   */
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerChangeRoomActivity_ChangeRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unbinder manager from the module is fed straight into the module's top bar provider; both
   * calls repeat on every invocation.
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
  public void inject(ChangeRoomActivity activity) {
    injectChangeRoomActivity(activity);
  }

  /**
   * The top bar delegate goes in before the room server. A null roomServer() throws a
   * NullPointerException after the delegate is already set.
   */
  private ChangeRoomActivity injectChangeRoomActivity(ChangeRoomActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    ChangeRoomActivity_MembersInjector.injectRoomServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.roomServer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing dependency stops the build with an IllegalStateException naming the missing
     * class.
     */
    public ChangeRoomActivity.ChangeRoomComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeRoomActivity_ChangeRoomComponent(this);
    }

    /**
     * checkNotNull throws on null right away, so build only has to test for a setter that was
     * never called.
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
