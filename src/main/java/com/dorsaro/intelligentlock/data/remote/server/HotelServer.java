/*
 * Declares Retrofit endpoints for hotels: search tabs, recommended and paged hotel lists, floors,
 * photo albums, details, favourites, empty rooms, stay-extension rooms, room type details and
 * hotel Wi-Fi. Each returns an Observable, and most put a {version} segment first, while the Wi-Fi
 * list uses a fixed v3 prefix and a camelCase hotelCode query. getHotelAllRooms and the deprecated
 * getFloorRoomLayout call the same search_empty_room path with different query sets, and expect a
 * list and an object respectively. hotelList sends fixed paging and coordinate queries, then every
 * map entry as an extra query parameter.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.model.AccessPointEntity;
import com.dorsaro.intelligentlock.model.FloorEntity;
import com.dorsaro.intelligentlock.model.FloorRoomEntity;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.model.HotelFloorRoomEntity;
import com.dorsaro.intelligentlock.model.PhotoAlbumEntity;
import com.dorsaro.intelligentlock.model.RoomTypeDetailEntity;
import com.dorsaro.intelligentlock.model.SearchTabBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 酒店模块
 */

public interface HotelServer {

    /**
     * 获取酒店搜索小标
     *
     * @param version
     * @return
     */
    @GET("{version}/star/hotel_star_list")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<SearchTabBean>> getSearchTabList(@Path("version") String version);

    /**
     * 获取酒店搜索小标
     *
     * @param version
     * @return
     */
    @GET("{version}/hotels/hotel_tag_list")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<HotelEntityWrapper.TabEntity>> searchTab(@Path("version") String version);

    /**
     * Coordinates are doubles here but floats in hotelList. Retrofit turns each into query text
     * from its string form, so 31.2 becomes latitude=31.2. CustomHttpHeaderInterceptor strips the
     * Skip-Header marker before the request is sent.
     */
    @GET("{version}/hotels/good_hotel_list")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<HotelEntityWrapper.HotelEntity>> favorableHotel(@Path("version") String version,
                                                                                @Query("latitude") double latitude,
                                                                                @Query("longitude") double longitude);

    /**
     * 获取酒店列表
     *
     * @param page      page/size：分页参数
     * @param longitude longitude/latitude：经纬度
     * @param map       其余查询条件
     */
    @GET("{version}/hotels/list")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<HotelEntityWrapper.HotelEntity>> hotelList(@Path("version") String version,
                                                                           @Query("page") int page,
                                                                           @Query("size") int size,
                                                                           @Query("latitude") float latitude,
                                                                           @Query("longitude") float longitude,
                                                                           @QueryMap Map<String, Object> map);

    /**
     * 按照 起始路径 获取 楼层列表
     *
     * @param hotel_code
     * @return
     */
    @Deprecated
    @GET("{version}/hotelRoom/search_floor")
    @Headers("Skip-Header: yes")
    Observable<BaseListResponse<FloorEntity>> getFloor(@Path("version") String version, @Query("hotel_code") long hotel_code);


    /**
     * 获取酒店的 大图相册集 按照类型， 类型 若为空则 获取全部
     *
     * @param version
     * @param hotel_code
     * @param type       图片组类型 拉取
     * @return
     */
    @GET("{version}/hotelImages/images")
    Observable<BaseListResponse<PhotoAlbumEntity>> hotelPhotos(@Path("version") String version,
                                                               @Query("hotel_code") long hotel_code,
                                                               @Query("name") String type);

    /**
     * 获取酒店详情
     *
     * @param hotel_code
     * @return
     */
    @GET("{version}/hotels/detail")
    @Headers("Skip-Header: yes")
    Observable<BaseObjectResponse<HotelDetailEntityWrapper>> hotelDetail(@Path("version") String version, @Query("hotel_code") long hotel_code);

    /**
     * 酒店收藏
     *
     * @param hotel_no
     * @param type     type：0取消，1收藏
     * @return
     */
    @POST("{version}/memberFavorites/add_delete_favorites")
    Observable<BaseResponse> hotelFav(@Path("version") String version, @Query("hotel_no") long hotel_no, @Query("type") int type);


    /**
     * 获取酒店相应的类别的所有房间
     *
     * @param roomTypeId
     * @param orderNO
     * @return
     */
    @GET("{version}/hotelRoom/search_empty_room")
    Observable<BaseListResponse<HotelFloorRoomEntity>> getHotelAllRooms(@Path("version") String version,
                                                                        @Query("room_type_id") int roomTypeId,
                                                                        @Query("order_no") String orderNO);

    /**
     * 酒店 楼层空房列表
     *
     * @param roomTypeId
     * @param orderNO
     * @param floor        楼层 Floor只在按房的情况下才存在，表示根据某一层来去相应的房间号列表
     * @return
     */
    @Deprecated
    @GET("{version}/hotelRoom/search_empty_room")
    Observable<BaseObjectResponse<FloorRoomEntity>> getFloorRoomLayout(@Path("version") String version,
                                                                       @Query("order_no") String orderNO,
                                                                       @Query("room_type_id") int roomTypeId,
                                                                       @Query("floor") int floor);


    /**
     * 续住模式
     * 房间渲染房间号列表
     *
     * @param version
     * @param orderNo
     * @param roomType
     * @param day
     * @return
     */
    @GET("{version}/ordersRoomOverstay/change_over_stay_choose_room")
    Observable<BaseListResponse<HotelFloorRoomEntity>> getAvailableFloorRoomLayout(@Path("version") String version,
                                                                                   @Query("order_no") String orderNo,
                                                                                   @Query("room_type_id") int roomType,
                                                                                   @Query("day") int day);


    /**
     * 获取房型详情
     *
     * @param m_room_type_id
     * @return
     */
    @GET("{version}/roomType/detail")
    @Headers("Skip-Header: yes")
    Observable<BaseObjectResponse<RoomTypeDetailEntity>> getRoomTypeDetail(@Path("version") String version,
                                                                           @Query("roomTypeId") int m_room_type_id);

    /**
     * 获取酒店可连接的wifi
     *
     * @param m_hotel_code
     * @return
     */
    @GET("v3/hotel/wifi/list")
    Observable<BaseListResponse<AccessPointEntity>> getHotelConnectableWIFI(@Query("hotelCode") long m_hotel_code);
}
