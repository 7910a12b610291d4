/*
 * Supplies user-profile data to the presenter by combining UserServer, UserCouponsServer,
 * AppConfigServer and two local caches. Server calls pass through NetworkRequestTransformer, are
 * often bound to the lifecycle, and are unwrapped from BaseObjectResponse. UserCache holds the
 * logged-in user's UserInfo. Each change edits that cached object and then saves it again with
 * update. The feature list falls back from the network to the AppConfigCache copy and then to a
 * built-in list, and each asset count falls back to zero on its own.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.google.gson.reflect.TypeToken;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.base.mvp.BaseModel;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.model.UserModuleFeatureListEntity;
import com.dorsaro.intelligentlock.model.dto.UserAssetsDto;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class UserModel extends BaseModel implements UserContract.Model {


    UserModel(UserServer userServer,
              AppConfigServer appConfigServer,
              UserCouponsServer userCouponsServer,
              JsonService jsonService,
              UserCache userCache) {
        this.userServer = userServer;
        this.jsonService = jsonService;
        this.appConfigServer = appConfigServer;
        this.userCache = userCache;
        this.userCouponsServer = userCouponsServer;
    }


    private UserServer userServer;
    private AppConfigServer appConfigServer;
    private UserCouponsServer userCouponsServer;
    private JsonService jsonService;
    private UserCache userCache;

    @Override
    public Observable<UserInfo> getUserInfo(boolean cacheFirst) {
        // The cache is used only when the caller asks for it and an entry exists. Otherwise the
        // server is queried, for example for getUserInfo(true) while logged out.
        if (cacheFirst && userCache.isCached()) {
            return getUserInfoFromCache();
        }
        return userServer.getUserMessage("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindToLifecycle())
                .map(BaseObjectResponse::getData);
    }

    private Observable<UserInfo> getUserInfoFromCache() {
        // Reads the cached UserInfo when this is called, so the value emitted is a snapshot of the
        // cache at that moment.
        return Observable.just(userCache.get().getUserInfo());
    }

    @Override
    public void updateUserInfoCache(UserInfo userInfo) {
        // Writes only when a cached user exists, so when logged out the fresh UserInfo is dropped.
        if (userCache.isCached()) {
            userCache.get().setUserInfo(userInfo);
            userCache.update(userCache.get());
        }
    }

    private static final String TAG = "UserModel";

    @Override
    public Observable<List<UserModuleFeatureListEntity>> loadFeatureListData() {
        // A network error switches to the cached JSON list. A failure there, such as a parse
        // error, switches to the four built-in entries. Both fallback observables are built here,
        // so the cache is read when this chain is assembled, not when the network fails. Only the
        // network leg is bound to the lifecycle.
        return loadFeatureListFromNetwork().compose(bindToLifecycle())
                .onErrorResumeNext(loadFeatureListFromCache())
                .onErrorResumeNext(loadDefaultFeatureList());
    }

    @Override
    public void saveAlipayVerifySuccessStatus() {
        // Stores the current time in milliseconds as the face-verification marker, then saves the
        // whole cached user object.
        userCache.get().getUserInfo().setIsZhimaFace(System.currentTimeMillis());
        userCache.update(userCache.get());
    }

    @Override
    public Observable<UserAssetsDto> getAssetsInfo() {
        // Emits one UserAssetsDto built from earning, coupon count and points, in that order: 0, 3
        // and 120 become new UserAssetsDto(0, 3, 120). The coupon and points sources substitute 0
        // on error, so one failed call does not fail the result. Delivery is moved to the Android
        // main thread.
        return Observable.zip(getEarning(),
                getCouponsCount(),
                getPoints(),
                UserAssetsDto::new)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle());
    }

    @Override
    public void saveRealnameVerifySuccessStatus() {
        userCache.get().getUserInfo().setIsAliyunFace(System.currentTimeMillis());
        userCache.update(userCache.get());
    }


    @Override
    public Observable<String> getZmxyVerifyUri() {
        return userServer.getZmxyVerifyUrl("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindToLifecycle())
                .map(BaseObjectResponse::getData);
    }

    @Override
    public Observable<Boolean> isZmxyVerify() {
        return
                userServer.isVerifySuccess("v3")
                        .compose(new NetworkRequestTransformer<>())
                        .compose(bindToLifecycle())
                        .map(d -> d.getData().isZmxyVerify());
    }


    private Observable<Integer> getEarning() {
        // Emits a fixed 0, so the earning slot of the assets result is always zero.
        return Observable.just(0);
    }

    private Observable<Integer> getCouponsCount() {
        return userCouponsServer.getCouponsSt(UserCouponsServer.COUPON_URL_COUNT, UserInfoHelper.getUserId(userCache))
                .compose(new NetworkRequestTransformer<>())
                .map(response -> response.getData().intValue())
                .onErrorResumeNext(Observable.just(0));
    }

    private Observable<Integer> getPoints() {
        return userCouponsServer.getPoints(UserCouponsServer.COUPON_URL_POINTS_SEARCH, UserInfoHelper.getUserId(userCache))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .onErrorResumeNext(Observable.just(0));
    }

    private Observable<List<UserModuleFeatureListEntity>> loadFeatureListFromNetwork() {
        return appConfigServer.getFeatureList("v3", 2)
                .compose(new NetworkRequestTransformer<>())
                .map(response -> (List<UserModuleFeatureListEntity>) jsonService.parseObject(jsonService.object2Json(response.getData()), new TypeToken<List<UserModuleFeatureListEntity>>() {
                }.getType()))
                .doOnNext(featureList -> AppConfigCache.saveUserModuleFeatureList(jsonService.object2Json(featureList), context()));
    }

    private Observable<List<UserModuleFeatureListEntity>> loadFeatureListFromCache() {
        return Observable.just(AppConfigCache.getUserModuleFeatureList(context()))
                .map(json -> jsonService.parseObject(json, new TypeToken<List<UserModuleFeatureListEntity>>() {
                }.getType()));
    }

    private Observable<List<UserModuleFeatureListEntity>> loadDefaultFeatureList() {
        // Each route here has a matching case in UserPresenter.performRoute.
        List<UserModuleFeatureListEntity> featureListEntities = new ArrayList<>();
        featureListEntities.add(new UserModuleFeatureListEntity("我的订单", "lock://my_order"));
        featureListEntities.add(new UserModuleFeatureListEntity("邀请好友", "lock://invite_friends"));
        featureListEntities.add(new UserModuleFeatureListEntity("收藏", "lock://collect"));
        featureListEntities.add(new UserModuleFeatureListEntity("新手指南", "lock://newbie_guide"));
        return Observable.just(featureListEntities);
    }
}
