/*
 * Pre-order request body: the hotel code, the stay start and end times in milliseconds and the
 * booked room types with their counts, all set in the constructor.
 */
package com.dorsaro.intelligentlock.model.request;

import java.util.List;

/**
 * 预下单请求体：服务器据此算出各房型价格和总价
 */
public class PreOrderEntity {

    /**
     * hotelCode : 酒店编号
     * startTime : 入住时间（毫秒）
     * endTime : 离店时间（毫秒）
     * roomTypeList : 预订的房型及间数
     */
    private long hotelCode;
    private long startTime;
    private long endTime;
    private List<RoomEntity> roomTypeList;

    public PreOrderEntity(long hotelCode, long startTime, long endTime, List<RoomEntity> roomTypeList) {
        this.hotelCode = hotelCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.roomTypeList = roomTypeList;
    }

    /**
     * One room type and its count; for example, new RoomEntity(12, 2) asks for two rooms of type
     * 12.
     */
    public static class RoomEntity {
        /**
         * roomTypeId : 房型id
         * number : 间数
         */
        private int roomTypeId;
        private int number;

        public RoomEntity(int roomTypeId, int number) {
            this.roomTypeId = roomTypeId;
            this.number = number;
        }
    }
}
