/*
 * Supplies the income page's view, model and presenter to the dependency graph. The view is fixed
 * when the module is built, while the model and presenter are created anew from the view and
 * injected services on each provide call. The presenter receives its model from the graph instead
 * of creating its own.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;

import dagger.Module;
import dagger.Provides;

/**
 * 我的收入页的 MVP 模块: 持有页面 (View), 创建 Model 与 Presenter
 */
@Module
public class MyIncomeProfileModule {

    /**
     * Held for as long as the module exists. Whoever builds the module must pass in the page that
     * implements the View.
     */
    private final MyIncomeProfileContract.View mView;

    public MyIncomeProfileModule(MyIncomeProfileContract.View view) {
        this.mView = view;
    }

    @Provides
    MyIncomeProfileContract.View provideView() {
        return mView;
    }

    @Provides
    MyIncomeProfileModel provideModel(UserCache userCache) {
        return new MyIncomeProfileModel(userCache);
    }

    @Provides
    MyIncomeProfileContract.Presenter providePresenter(MyIncomeProfileContract.View view,
                                                       MyIncomeProfileModel model,
                                                       GeneralizeServer generalizeServer,
                                                       UserCache userCache) {
        // A new presenter is created on every call. Whether one instance is shared depends on
        // scoping outside this module.
        return new MyIncomeProfilePresenter(view, model, generalizeServer, userCache);
    }
}
