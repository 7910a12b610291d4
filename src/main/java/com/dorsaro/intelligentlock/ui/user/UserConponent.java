package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.di.FragmentScope;

import dagger.Component;

/**
 * 用户页 ({@link UserFragment}) 的注入器: 由 {@link UserModule} 提供 MVP 的 View、Model 与 Presenter,
 * 网络服务和用户缓存来自 AppComponent。
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserConponent {
    void inject(UserFragment fragment);
}
