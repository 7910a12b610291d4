/*
 * Builds the per-activity component for OrderStayRoomsActivity from a UIHelperModule and the
 * AppComponent, and build() requires both. inject() sets three things in a fixed order. It sets
 * the base-class top bar delegate and the activity's refresh delegate, both made through the
 * module. It then sets the order server taken from the app component, which must not return null.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerOrderStayRoomsActivity_OrderStayRoomsComponent
    implements OrderStayRoomsActivity.OrderStayRoomsComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerOrderStayRoomsActivity_OrderStayRoomsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new top bar delegate on each call, passing in an unbinder manager that is requested
   * from the module at that moment.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  /**
   * Works like getTopBarUIDelegate but for the refresh delegate. The unbinder manager is requested
   * from the module again, separately from the one the top bar delegate received.
   */
  private RefreshDelegate getRefreshDelegate() {
    return UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory
        .proxyProvideRefreshDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    // Both references are non-null, since build() checks them before calling the constructor.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OrderStayRoomsActivity activity) {
    injectOrderStayRoomsActivity(activity);
  }

  private OrderStayRoomsActivity injectOrderStayRoomsActivity(OrderStayRoomsActivity instance) {
    // The delegate field is declared on BaseTopBarActivity, so its injector is used and it is set
    // first.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    // The refresh delegate comes from the module, not from the app component, so this activity
    // gets it without the app component being involved.
    OrderStayRoomsActivity_MembersInjector.injectRefreshDelegate(instance, getRefreshDelegate());
    // checkNotNull turns a null order server from the app component into an immediate
    // NullPointerException carrying this message.
    OrderStayRoomsActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderStayRoomsActivity.OrderStayRoomsComponent build() {
      // Each required dependency is checked in turn, and the first missing one is named in the
      // exception.
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderStayRoomsActivity_OrderStayRoomsComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // Null is rejected at once. Calling the setter again replaces the stored module.
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
