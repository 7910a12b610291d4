/*
 * Groups the View, Presenter and Model interfaces of the user page in a model-view-presenter
 * split. The Presenter is typed on this View through IBasePresenter and drives it with display
 * calls. Model queries return RxJava Observables for user info, assets, the verification uri and
 * the feature list, while its save and cache-update methods are plain void calls.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.base.mvp.IBaseModel;
import com.dorsaro.intelligentlock.base.mvp.IBasePresenter;
import com.dorsaro.intelligentlock.base.mvp.IBaseView;
import com.dorsaro.intelligentlock.model.UserModuleFeatureListEntity;
import com.dorsaro.intelligentlock.model.dto.UserAssetsDto;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    /**
     * Display callbacks that the presenter invokes with loaded results; none of them return a
     * value.
     */
    interface View extends IBaseView {
        /**
         * 未登录时的用户页显示
         */
        void displayUnloginUserUI();

        /**
         * 显示用户头像与基本信息
         */
        void displayUserInformation(UserInfo userInfo);

        /**
         * 显示支付宝未安装时的UI
         */
        void showAlipayNotInselledUi();

        /**
         * 显示账户资产信息
         */
        void displayAssetsUi(int freeTimesCouponCount, int balance, int incomingOrders);

        /**
         * Receives the feature rows that the presenter obtains through Presenter.getFeatureList.
         */
        void displayUserModuleFeatureList(List<UserModuleFeatureListEntity> list);
    }

    /**
     * Actions the user page triggers; results come back through the View methods instead of return
     * values.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 载入用户信息
         */
        void getUserInfo();

        /**
         *载入我的资产信息
         */
        void loadMyAssetsInfo();

        /**
         * 直接执行路由
         */
        void performRoute(String uri);

        /**
         * 执行芝麻信用认证
         */
        void doZmxyVerify();
        //------路由行为定义------//
        void gotoMyCouponsPage();
        /**
         * The goto methods take no arguments, so each destination is fixed inside the
         * implementation; performRoute takes its target as a uri string.
         */
        void gotoBalancePage();
        void gotoMyIntegralPage();
        void gotoMyPointsPage();
        void gotoMyEaningPage();
        void gotoInviteUserPage();
        void gotoSettingPage();
        void gotoRealNameVerify();

        void gotoUserMessagePage();

        /**
         * 获取用户模块的功能列表
         */
        void getFeatureList();
    }

    /**
     * Data source for the presenter: queries are returned as Observables for the caller to
     * subscribe to, and updates are made through void methods.
     */
    interface Model extends IBaseModel {
        /**
         * The boolean lets the caller request the cached copy; how it is honoured is up to the
         * implementation.
         */
        Observable<UserInfo> getUserInfo(boolean fromCache);

        Observable<UserAssetsDto> getAssetsInfo();

        /**
         * 获取验证用Uri
         */
        Observable<String> getZmxyVerifyUri();

        /**
         *是否已进行芝麻信用认证
         */
        Observable<Boolean> isZmxyVerify();

        /**
         * 保存芝麻信用认证通过标志
         */
        void saveRealnameVerifySuccessStatus();

        /**
         * 保存支付宝认证通过标志
         */
        void saveAlipayVerifySuccessStatus();

        /**
         * 用新的用户信息更新缓存
         */
        void updateUserInfoCache(UserInfo newUser);

        /**
         * 加载用户页功能列表数据
         */
        Observable<List<UserModuleFeatureListEntity>> loadFeatureListData();
    }

}
