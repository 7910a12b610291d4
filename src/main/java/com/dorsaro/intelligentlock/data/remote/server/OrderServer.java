/*
 * Declares the Retrofit calls for hotel orders: pre-ordering and creating, listing, detail,
 * payment, cancel, refund, delete and update, plus assigning guests to rooms, stay extension,
 * in-room consumption orders and reviews. Each method returns an RxJava Observable that sends its
 * request when subscribed and parses the reply into a BaseResponse, BaseObjectResponse or
 * BaseListResponse wrapper, or into RoomMemberListResult for the guest list. Nearly every path
 * begins with a {version} segment filled from the first argument. creditDepositOrder instead uses
 * the absolute path /v3/..., which Retrofit resolves from the base URL's host root. The static
 * helper builds the query map for getCheckingInRoomer.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.model.ConsumeOrderDetailEntity;
import com.dorsaro.intelligentlock.model.ConsumeOrderEntity;
import com.dorsaro.intelligentlock.model.CreateOrderResponEntity;
import com.dorsaro.intelligentlock.model.CreditDepositOrderEntity;
import com.dorsaro.intelligentlock.model.EvaluationItemEntity;
import com.dorsaro.intelligentlock.model.EvaluationOrderEntity;
import com.dorsaro.intelligentlock.model.EvaluationTagEntity;
import com.dorsaro.intelligentlock.model.OrderDetailEntity;
import com.dorsaro.intelligentlock.model.OrderEntity;
import com.dorsaro.intelligentlock.model.OrderStayRoomEntity;
import com.dorsaro.intelligentlock.model.OverStayOrderEntity;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.intelligentlock.model.RoomMemberListResult;
import com.dorsaro.intelligentlock.model.request.CreateOrderEntity;
import com.dorsaro.intelligentlock.model.request.OverStayCreateOrderEntity;
import com.dorsaro.intelligentlock.model.request.PreOrderEntity;
import com.dorsaro.intelligentlock.model.request.UpdateOrderEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Implemented at runtime by Retrofit.create in RemoteServerModule. List calls such as myOrder and
 * roomConsumeOrder send status, page and size as query parameters even though they are POST
 * requests.
 */
public interface OrderServer {
    /** 创建订单  */
    @POST("{version}/orders/save")
    Observable<BaseObjectResponse<CreateOrderResponEntity>> createOrder(@Path("version") String version,@Body CreateOrderEntity createOrderEntity);


    /** 获取我的订单 */
    @POST("{version}/orders/my_orders")
    Observable<BaseListResponse<OrderEntity>> myOrder(@Path("version") String version,@Query("status") int status, @Query("page") int page, @Query("size") int size);

    /** 获取订单详情 */
    @POST("{version}/orders/detail")
    Observable<BaseObjectResponse<OrderDetailEntity>> orderDetail(@Path("version") String version,@Query("order_no")String order_no);


    /** 支付订单 */
    @POST("{version}/orders/pay_order")
    Observable<BaseObjectResponse<PayEntity>> payOrder(@Path("version") String version,@Query("order_no") String order_no, @Query("pay_type") int pay_type );

    /** 删除订单 */
    @POST("{version}/orders/delete_order")
    Observable<BaseResponse> deleteOrder(@Path("version") String version,@Query("order_no")String order_no);


    /** 取消订单 */
    @POST("{version}/orders/cancle_order")
    Observable<BaseResponse> cancelOrder(@Path("version") String version,@Query("order_no")String order_no);

    /** 订单退款 */
    @POST("{version}/orders/refund")
    Observable<BaseResponse> refundOrder(@Path("version") String version,@Query("order_no")String order_no);

    /** credit-客房押金创建订单 */
    @POST("/v3/creditDepositOrder/save")
    Observable<BaseObjectResponse<PayEntity>> creditDepositOrder(@Body CreditDepositOrderEntity entity);


    /** 修改订单 */
    @POST("{version}/orders/update")
    Observable<BaseResponse> updateOrder(@Path("version") String version,@Body UpdateOrderEntity updateOrderEntity);


    /** 上传身份证**/
    @Multipart
    @POST("{version}/member/upload_IdCard_images")
    Observable<BaseObjectResponse<UserInfo>> uploadIdCardImage(@Path("version") String version,@Part("positive_phone\"; filename=\"id_card_positive.jpg\"") RequestBody postiveImg, @Part("negative_phone\"; filename=\"id_card_positive.jpg\"") RequestBody nagetiveImg);


    //******************************扫码住******************************//
    @GET("{version}/roomNumberDistribute/list")
    Observable<RoomMemberListResult> getCheckingInRoomer(@Path("version") String version, @QueryMap Map<String,Object> map);

    /**
     * Removes one guest, matched by phone, from a room of the order. Every argument, including the
     * phone number, travels in the query string of this GET.
     */
    @GET("{version}/roomNumberDistribute/delect_member_distribute")
    Observable<BaseResponse> removeRoomer(@Path("version") String version, @Query("order_no") String orderNo, @Query("room_no") String roomNo, @Query("order_room_type_id") int order_room_type_id, @Query("phone") String phone);

    /**
     * Adds guests to a room of the order. check_in_persons is passed through unchanged as a single
     * query value.
     */
    @GET("{version}/roomNumberDistribute/add_member_distribute")
    Observable<BaseResponse> settleRoomer(@Path("version") String version, @Query("order_no") String orderNo, @Query("room_no") String roomNo, @Query("order_room_type_id") int order_room_type_id, @Query("check_in_persons") String check_in_persons);

    /** 预下单 */
    @POST("{version}/orders/pre")
    Observable<BaseObjectResponse<ConfirmOrderWrapper>> preOrder(@Path("version") String version, @Body PreOrderEntity preOrderEntity);

    //****************************续住**********************************//

    /** 订单内可续住的房间列表 */
    @GET("{version}/ordersRoomOverstay/room_overstay_list")
    Observable<BaseListResponse<OrderStayRoomEntity>> queryOrderStayRooms(@Path("version") String version, @Query("order_no") String orderNo);


    /** 一键续住 */
    @POST("{version}/ordersRoomOverstay/over_stay_create_order")
    Observable<BaseObjectResponse<OverStayOrderEntity>> overStayCreateOrder(@Path("version") String version, @Body OverStayCreateOrderEntity entity);

    /** 客房消费订单列表 */
    @POST("{version}/roomNumberConsume/list")
    Observable<BaseListResponse<ConsumeOrderEntity>> roomConsumeOrder(@Path("version") String version, @Query("status")int status, @Query("page") int page, @Query("size") int size);

    /** 客房消费订单详情 */
    @POST("{version}/roomNumberConsume/detail")
    Observable<BaseObjectResponse<ConsumeOrderDetailEntity>> roomConsumeOrderDetail(@Path("version") String version, @Query("order_no") String orderNo);

    /** 客房消费支付订单 */
    @POST("{version}/roomNumberConsume/consume_pay_order")
    Observable<BaseObjectResponse<PayEntity>> payGoodsOrder(@Path("version") String version, @Query("order_no") String orderNo, @Query("pay_type") int payType);

    /** 评价订单  */
    @POST("{version}/comment/save")
    Observable<BaseResponse> evaluationOrder(@Path("version") String version, @Body EvaluationOrderEntity evaluationOrderEntity);

    /**
     * Review tags for one hotel, keyed by the long hotel_code.
     */
    @GET("{version}/comment/commentTagsList")
    Observable<BaseListResponse<EvaluationTagEntity>> orderEvaluationTags(@Path("version") String version, @Query("hotel_code") long hotel_code);

    /**
     * Paged reviews for a hotel, filtered by tag. page, size and comment_tag_id are primitives, so
     * Retrofit always sends them and this signature cannot leave out the tag filter.
     */
    @GET("{version}/comment/list")
    Observable<BaseListResponse<EvaluationItemEntity>> orderEvaluations(@Path("version") String version, @Query("page") int page, @Query("size") int size, @Query("hotel_code") long hotel_code, @Query("comment_tag_id") int comment_tag_id);

    /**
     * getCheckingInRoomer 的查询参数：订单号与订单房型 id，键与 removeRoomer/settleRoomer 相同
     */
    static Map<String, Object> createGetCheckingInRoomerQueryMap(String orderNo, int roomTypeId) {
        // A new HashMap is built on each call. Retrofit writes each entry as a query parameter
        // from the value's string form, so ("A100", 7) gives order_no=A100&order_room_type_id=7.
        Map<String, Object> map = new HashMap<>();
        // Retrofit rejects a @QueryMap that holds a null value. A null orderNo therefore makes the
        // call fail when the request is built, not here.
        map.put("order_no", orderNo);
        // The int is boxed to Integer with no range check, so 0 is sent as order_room_type_id=0.
        map.put("order_room_type_id", roomTypeId);
        // The returned map is mutable, so a caller may add further query entries before passing it
        // to getCheckingInRoomer.
        return map;
    }
}
