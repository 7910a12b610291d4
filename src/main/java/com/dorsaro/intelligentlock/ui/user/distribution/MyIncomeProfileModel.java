/*
 * Fetches distribution data for the income screen from the generalize server and reads the cached
 * user's name and avatar. Each request is bound to the lifecycle and passed through
 * NetworkRequestTransformer. User info goes to an Observer the caller supplies, while the two list
 * calls return Observables that unwrap the list response's data and leave subscribing to the
 * caller.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.annotation.SuppressLint;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.mvp.BaseModel;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class MyIncomeProfileModel extends BaseModel {
    /**
     * Subscribes at once with the given observer and discards the value subscribeWith returns,
     * which the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    public void getGeneralizeBaseInfo(Observer<BaseObjectResponse<UserGeneralizationInfoEntity>> responseObserver) {
        generalizeServer.getUserGeneralizeBaseInfo("v3")
                .compose(bindToLifecycle())
                .compose(new NetworkRequestTransformer<>())
                .subscribeWith(responseObserver);
    }

    /**
     * Both cache readers return an empty string, not null, when no user is cached.
     */
    public String getUserAvatar() {
        return userCache.isCached() ? userCache.get().getUserInfo().getHeaderImg() : "";
    }

    public String getUserName() {
        return userCache.isCached() ? userCache.get().getUserInfo().getNickName() : "";
    }

    /**
     * offset and limet page the request and are passed to the server unchanged; the caller
     * receives only the unwrapped list.
     */
    public Observable<List<RecommendedUserEntity>> getRecommendedUserList(int offset, int limet) {
        return generalizeServer.getRecommendedUserList("v3", offset, limet)
                .compose(bindToLifecycle())
                .compose(new NetworkRequestTransformer<>())
                .map(BaseListResponse::getData);
    }

    public Observable<List<EarningRecordBean>> getEarningRecord(int offset, int limet, long id) {
        return generalizeServer.getEarningRecord("v3", id, offset, limet)
                .compose(bindToLifecycle())
                .compose(new NetworkRequestTransformer<>())
                .map(BaseListResponse::getData);

    }

    private GeneralizeServer generalizeServer;
    private UserCache userCache;

    /**
     * Only the cache comes from the caller; the server is taken from the application-wide
     * component.
     */
    public MyIncomeProfileModel(UserCache userCache) {
        this.userCache = userCache;
        generalizeServer = DdzApplicationLike.getAppComponent().generalizeServer();
    }
}
