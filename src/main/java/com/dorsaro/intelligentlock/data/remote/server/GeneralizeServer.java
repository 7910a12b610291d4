/*
 * Declares Retrofit endpoints for user distribution: promotion resources by type, upgrading the
 * distribution role, summary counts, referred users, daily earnings and withdrawal records. Each
 * returns an Observable and puts a {version} path segment first.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.model.bean.Resource;
import com.dorsaro.intelligentlock.ui.user.distribution.WithdrawRecordActivity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用于用户分销信息业务接口
 *
 */

public interface GeneralizeServer {

    /**
     * These are the values for the resourceType query of getResourceList.
     */
    int RESOURCE_TYPE_AGENT = 1;
    int RESOURCE_TYPE_ORG = 2;

    /**
     * Has no members and default retention, so it only marks the parameter and enforces nothing.
     */
    public @interface ResourceType {
    }

    /**
     * 获取用户的专属推广资源
     * 1 代理人
     * 2 组织
     *
     * @param version
     * @return
     */
    @GET("{version}/distribution/resource/list")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<Resource>> getResourceList(@Path("version") String version, @Query("resourceType") @ResourceType int resourceType);

    /**
     * 升级分销 代理人(或 组织) 信息
     * @param version
     * @return
     */
    @POST("{version}/distribution/info-temp/save")
    Observable<BaseResponse> upgradeDistributionType(@Path("version") String version , @Body Object object);

    /**
     * Takes no query parameters; the result depends only on the request headers and version.
     */
    @GET("{version}/distribution/count")
    Observable<BaseObjectResponse<UserGeneralizationInfoEntity>> getUserGeneralizeBaseInfo(@Path("version") String version);

    /**
     * Pages with page and size. The path text must match the server route exactly as written.
     */
    @GET("{version}/distribution/serach")
    Observable<BaseListResponse<RecommendedUserEntity>> getRecommendedUserList(@Path("version") String version,
                                                                               @Query("page") int page,
                                                                               @Query("size") int size);

    /**
     * The hotelCode argument is sent under the query name orgId.
     */
    @GET("{version}/basis/info-day-income/list")
    Observable<BaseListResponse<EarningRecordBean>> getEarningRecord(@Path("version") String version,
                                                                     @Query("orgId") long hotelCode,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

    /**
     * Unlike getEarningRecord, orgId comes last here, so callers pass page, size and then the id.
     */
    @GET("{version}/basis/info-cash/list")
    Observable<BaseListResponse<WithdrawRecordActivity.WithdrawRecordEntity>> getWithdrawRecord(@Path("version") String version,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size,
                                                                     @Query("orgId") long hotelCode);

}
