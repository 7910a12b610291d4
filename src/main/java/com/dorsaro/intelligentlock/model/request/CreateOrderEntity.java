/*
 * Request body for creating an order: contact details, hotel, stay window, and per-room-type
 * quantities. Every field is private, with no getters, so only reflection-based code can read it.
 */
package com.dorsaro.intelligentlock.model.request;

import java.util.List;

public class CreateOrderEntity {


    /**
     * contactPerson : ${contactPerson}
     * contactPhone : ${contactPhone}
     * endTime : ${endTime}
     * hotelCode : ${hotelCode}
     * startTime : ${startTime}
     * ordersRoomTypeList : [{"$ref":"[0]"}]
     */

    private String contactPerson;
    private String contactPhone;
    private long endTime;
    private long hotelCode;
    private long startTime;
    private List<OrdersRoomTypeListEntity> ordersRoomTypeList;

    public CreateOrderEntity(String contactPerson, String contactPhone,
                             long endTime, long hotelCode, long startTime,
                             List<OrdersRoomTypeListEntity> ordersRoomTypeList)
    {
        this.contactPerson = contactPerson;
        this.contactPhone = contactPhone;
        this.endTime = endTime;
        this.hotelCode = hotelCode;
        this.startTime = startTime;
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up in this request.
        this.ordersRoomTypeList = ordersRoomTypeList;
    }

    /**
     * One line of the order: a room type id and how many rooms of it are wanted.
     */
    public static class OrdersRoomTypeListEntity {
        /**
         * number : ${number}
         * roomTypeId : ${roomTypeId}
         */

        private int number;
        private int roomTypeId;

        public OrdersRoomTypeListEntity(int number, int roomTypeId) {
            this.number = number;
            this.roomTypeId = roomTypeId;
        }
    }
}
