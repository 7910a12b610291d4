/*
 * Supplies the user page's view and activity as fixed values captured in the constructor. It
 * builds the model from five services, and the presenter from view, model and user cache. Each
 * call to provideModel or providePresenter creates and returns a new object.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.app.Activity;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.Module;
import dagger.Provides;

/**
 * 用户页的 MVP 模块: 持有页面 (View) 与宿主 Activity, 创建 {@link UserModel} 与 {@link UserPresenter}。
 * 两者的构造方法只在本包可见, 所以模块放在这里。
 */
@Module
public class UserModule {

    private final UserContract.View mView;
    private final Activity mActivity;

    /**
     * Neither argument is checked here. A null view or activity fails later, when the matching
     * provide method's factory null-checks its result.
     */
    public UserModule(UserContract.View view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    @Provides
    UserContract.View provideView() {
        return mView;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    /**
     * The five services are passed to UserModel in the same order they arrive.
     */
    @Provides
    UserContract.Model provideModel(UserServer userServer,
                                    AppConfigServer appConfigServer,
                                    UserCouponsServer userCouponsServer,
                                    JsonService jsonService,
                                    UserCache userCache) {
        return new UserModel(userServer, appConfigServer, userCouponsServer, jsonService, userCache);
    }

    /**
     * Presenter 在构造时注册页面生命周期与事件, 所以页面 (View) 须已创建
     */
    @Provides
    UserContract.Presenter providePresenter(UserContract.View view, UserContract.Model model, UserCache userCache) {
        return new UserPresenter(view, model, userCache);
    }
}
