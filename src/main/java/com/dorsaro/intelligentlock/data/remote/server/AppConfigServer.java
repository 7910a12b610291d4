package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.model.AppConfigListItemEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 应用配置
 */
public interface AppConfigServer {

    /** 房间详情页的功能列表 */
    int FEATURE_LIST_TYPE_ROOM_DETAIL = 1;

    /** 个人中心的功能列表 */
    int FEATURE_LIST_TYPE_USER = 2;

    /**
     * 应用配置项 (离线开门提示、入住提示弹窗等), key 见 Constants.AppConfigKey
     */
    @GET("{version}/app_config/config_list")
    Observable<BaseListResponse<AppConfigListItemEntity>> getAppConfig(@Path("version") String version);

    /**
     * 功能列表; 列表项的结构随 type 不同, 由调用方再解析
     */
    @GET("{version}/app_config/feature_list")
    Observable<BaseListResponse<Object>> getFeatureList(@Path("version") String version, @Query("type") int type);
}
