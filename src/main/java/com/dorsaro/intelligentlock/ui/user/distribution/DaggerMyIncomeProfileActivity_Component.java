/*
 * Assembles a MyIncomeProfileActivity component; the builder requires a UIHelperModule, a
 * MyIncomeProfileModule and an AppComponent. Injection gives the activity a top bar delegate and a
 * presenter. The presenter is built from the module's view, a model made from the user cache, the
 * generalize server and the user cache again. Nothing is cached, so every inject call asks the
 * modules and the app component anew, and a null from an app component method throws
 * NullPointerException with the given message.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerMyIncomeProfileActivity_Component
    implements MyIncomeProfileActivity.Component {
  private UIHelperModule uIHelperModule;

  private MyIncomeProfileModule myIncomeProfileModule;

  private AppComponent appComponent;

  private DaggerMyIncomeProfileActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  /**
   * The model depends only on the module and the user cache; getPresenter calls this once per
   * presenter it builds.
   */
  private MyIncomeProfileModel getMyIncomeProfileModel() {
    return MyIncomeProfileModule_ProvideModelFactory.proxyProvideModel(
        myIncomeProfileModule,
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments go to the module in the order view, model, generalize server, user cache.
   * userCache() is read twice, once inside getMyIncomeProfileModel and once here.
   */
  private MyIncomeProfileContract.Presenter getPresenter() {
    return MyIncomeProfileModule_ProvidePresenterFactory.proxyProvidePresenter(
        myIncomeProfileModule,
        MyIncomeProfileModule_ProvideViewFactory.proxyProvideView(myIncomeProfileModule),
        getMyIncomeProfileModel(),
        Preconditions.checkNotNull(
            appComponent.generalizeServer(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.userCache(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only copies references; the checks happen in Builder.build.
   */
  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.myIncomeProfileModule = builder.myIncomeProfileModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyIncomeProfileActivity activity) {
    injectMyIncomeProfileActivity(activity);
  }

  /**
   * The delegate is set before the presenter, and both are built fresh for this call.
   */
  private MyIncomeProfileActivity injectMyIncomeProfileActivity(MyIncomeProfileActivity instance) {
    MyIncomeProfileActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    MyIncomeProfileActivity_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private MyIncomeProfileModule myIncomeProfileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run UIHelperModule, then MyIncomeProfileModule, then AppComponent; the exception
     * names the first one that is unset.
     */
    public MyIncomeProfileActivity.Component build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (myIncomeProfileModule == null) {
        throw new IllegalStateException(
            MyIncomeProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIncomeProfileActivity_Component(this);
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining, so the setters may be
     * called in any order.
     */
    public Builder myIncomeProfileModule(MyIncomeProfileModule myIncomeProfileModule) {
      this.myIncomeProfileModule = Preconditions.checkNotNull(myIncomeProfileModule);
      return this;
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
