/*
 * Request body for changing the room counts of an unpaid order. The list holds one RoomTypeEntity
 * for each room type, with that type's current count.
 */
package com.dorsaro.intelligentlock.model.request;

import java.util.List;

/**
 * 修改待付款订单的房间数请求体，每种房型都带上当前间数
 */
public class UpdateOrderEntity {

    /**
     * orderNo : 订单号
     * roomTypeList : 各房型及间数
     */
    private String orderNo;
    private List<RoomTypeEntity> roomTypeList;

    public UpdateOrderEntity(String orderNo, List<RoomTypeEntity> roomTypeList) {
        this.orderNo = orderNo;
        this.roomTypeList = roomTypeList;
    }

    /**
     * Has the same two fields as PreOrderEntity.RoomEntity but is a separate nested class.
     */
    public static class RoomTypeEntity {
        /**
         * roomTypeId : 房型id
         * number : 间数
         */
        private int roomTypeId;
        private int number;

        public RoomTypeEntity(int roomTypeId, int number) {
            this.roomTypeId = roomTypeId;
            this.number = number;
        }
    }
}
