/*
 * One floor of free rooms for a room type, with the floor label as a string. Each room's public
 * selected flag is set directly while roomNo stays read-only. roomList can be null, because
 * nothing here creates it.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 酒店某类房型按楼层分组的空房
 */
public class HotelFloorRoomEntity {

    /**
     * floor : 楼层
     * roomList : 该楼层可选的空房
     */
    private String floor;
    private List<RoomEntity> roomList;

    public String getFloor() {
        return floor;
    }

    public List<RoomEntity> getRoomList() {
        return roomList;
    }

    /**
     * 一间空房
     */
    public static class RoomEntity {
        /**
         * roomNo : 房间号
         */
        private String roomNo;
        /**
         * 本地选中状态，不参与解析
         */
        public transient boolean selected;

        public String getRoomNo() {
            return roomNo;
        }
    }
}
