/*
 * Builds the Dagger graph for the contacts list screen from an AppComponent and a UIHelperModule,
 * both required by the builder. Injection sets only two fields: the top bar delegate, made from
 * the UI module, and the common server client taken from the AppComponent.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerMyContactsActivity_MyContactsComponent
    implements MyContactsActivity.MyContactsComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerMyContactsActivity_MyContactsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for an unbinder manager and wraps it in a top bar delegate; the
   * component keeps no instance.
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
  public void inject(MyContactsActivity activity) {
    injectMyContactsActivity(activity);
  }

  private MyContactsActivity injectMyContactsActivity(MyContactsActivity instance) {
    // The delegate field is set through BaseTopBarActivity's injector, while the server client
    // goes through this screen's own injector.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    // A null from commonServer() fails here with NullPointerException, after the delegate has
    // already been set.
    MyContactsActivity_MembersInjector.injectCommonServer(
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
     * Throws IllegalStateException naming whichever dependency was never supplied.
     */
    public MyContactsActivity.MyContactsComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyContactsActivity_MyContactsComponent(this);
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
