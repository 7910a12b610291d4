/*
 * Builds PhotoBrowseActivity's injector from a UIHelperModule and an AppComponent, both required.
 * inject sets the top bar delegate through BaseTopBarActivity_MembersInjector's helper, and sets
 * hotelServer from AppComponent.hotelServer(). The component keeps only its two inputs. Each
 * inject call asks the module and the component again.
 */
package com.dorsaro.intelligentlock.ui.common;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerPhotoBrowseActivity_PhotoBrowseComponent
    implements PhotoBrowseActivity.PhotoBrowseComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerPhotoBrowseActivity_PhotoBrowseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the module's unbinder manager into the module's delegate provider. This runs once per
   * inject, and the result is not stored.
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
  public void inject(PhotoBrowseActivity photoBrowseActivity) {
    injectPhotoBrowseActivity(photoBrowseActivity);
  }

  private PhotoBrowseActivity injectPhotoBrowseActivity(PhotoBrowseActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    // If AppComponent returns a null hotelServer, this raises NullPointerException with the
    // message instead of injecting it.
    PhotoBrowseActivity_MembersInjector.injectHotelServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.hotelServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoBrowseActivity.PhotoBrowseComponent build() {
      // Both inputs must be set before build. An unset one fails here with an
      // IllegalStateException naming its class.
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoBrowseActivity_PhotoBrowseComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // Passing null fails at once with NullPointerException, so build only ever sees inputs that
      // were never set.
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
