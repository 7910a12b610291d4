/*
 * Declares the Retrofit calls for a guest's rooms: the room list and detail, stay-extension count
 * and history, QR-code and automatic check-in and check-out, room changes, cleaning and light-off
 * reports, and the invitation steps for another guest. Paths come in two forms. "{version}/..." is
 * appended to the base URL's path, while "/{version}/..." is resolved from its host root, so the
 * two reach the same prefix only when the base URL has no path of its own. Parameter names also
 * differ per endpoint: the QR check-in calls use camelCase names such as orderNo and roomTypeId,
 * and the rest use snake_case such as order_no. Retrofit sends these names verbatim.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.alipay.tscenter.biz.rpc.vkeydfp.result.BaseResult;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.model.MyRoomDetailEntity;
import com.dorsaro.intelligentlock.model.MyRoomEntity;
import com.dorsaro.intelligentlock.model.RoomExtensionRecordEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implemented by Retrofit.create in RemoteServerModule. Each call returns a cold Observable, so
 * nothing is sent until it is subscribed, and every new subscription sends the request again.
 */
public interface RoomServer {
    /**
     * The only argument is the path version. No user id, filter or paging goes with this request,
     * so the server alone decides which rooms come back.
     */
    @GET("{version}/hotelRoom/my_room_list")
     Observable<BaseListResponse<MyRoomEntity>> myRoomList(@Path("version") String version);

    /** 我的房详情  */
    @GET("{version}/hotelRoom/my_room_detail")
     Observable<BaseObjectResponse<MyRoomDetailEntity>> roomDetail(@Path("version") String version, @Query("order_no") String order_no, @Query("room_no") String room_no);

    /** 查询出房间已续住数  */
    @GET("{version}/ordersRoomOverstay/room_over_stay_day")
     Observable<BaseObjectResponse<Integer>> queryRoomStayDay(@Path("version") String version, @Query("order_no") String order_no, @Query("room_no") String room_no);


    /** 查询续住记录  */
    @GET("{version}/ordersRoomOverstay/over_stay_record")
     Observable<BaseListResponse<RoomExtensionRecordEntity>> roomExtensionRecord(@Path("version") String version, @Query("order_no") String order_no, @Query("hotel_code") long hotel_code, @Query("room_no") String room_no);

     /** 分配推送  */
    @GET("{version}/roomNumberDistribute/distribute_push")
    Observable<BaseResult> distributePush(@Path("version") String version, @Query("order_no") String order_no);

    /** 房间码入住  */
    @FormUrlEncoded
    @POST("/{version}/roomNumberCheck/qrCode")
    Observable<BaseObjectResponse<String>> checkingInQRCode(@Path("version") String version, @Field("hotelCode") long hotelCode, @Field("roomTypeId") int roomTypeId, @Field("roomNo") String roomNo, @Field("orderNo") String orderNo);


    /** 被邀请方获取Oauth加密后code  */
    @POST("/{version}/roomNumberCheck/eid_oauth_code")
    Observable<BaseObjectResponse<String>> getEidOauthCode(@Path("version") String version, @Query("oauth_code") String oauth_code);

    /** 被邀请方状态修改  */
    @POST("/{version}/roomNumberDistribute/modify_web_card_auth")
    Observable<BaseObjectResponse<Object>> saveOauthState(@Path("version") String version, @Query("order_no") String order_no, @Query("room_no") String room_no,  @Query("order_room_type_id") int orderRoomTypeId );

    /** 查询是否入住成功 */
    @GET("/{version}/roomNumberCheck/qrCode/checkIn")
    Observable<BaseObjectResponse<Integer>> checkIsCheckingInSuccess(@Path("version") String version, @Query("orderNo") String orderNo, @Query("roomTypeId") int roomTypeId, @Query("roomNo") String roomNo);


    /** 清理房间上传  */
    @POST("{version}/hotelRoom/clear_room")
    Observable<BaseResponse> clearRoom(@Path("version") String version, @Query("order_no") String order_no, @Query("room_no") String room_no);


    /** 关灯监控上传  */
    @POST("{version}/close_light/monitoring")
    Observable<BaseResponse> monitoring(@Path("version") String version);

    /** 换房  */
    @POST("{version}/hotelRoom/change_room")
    Observable<BaseResponse> changeRoom(@Path("version") String version, @Query("order_no") String order_no, @Query("room_no") String room_no, @Query("change_room_context") String change_room_context);


    /** 自动入住  */
    @POST("{version}/roomNumberCheck/aoto_check_in")
    Observable<BaseResponse> checkingIn(@Path("version") String version, @Query("order_no") String order_no,  @Query("room_type_id") int room_type_id,  @Query("room_no") String room_no);

    /** 自动退房  */
    @POST("{version}/roomNumberCheck/aoto_check_out")
    Observable<BaseResponse> checkout(@Path("version") String version, @Query("order_no") String order_no,  @Query("room_type_id") int room_type_id,  @Query("room_no") String room_no);

}
