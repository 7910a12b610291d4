/*
 * Energy-saving records: a list of per-hotel entries with their saved hours, and a yearly total.
 * The total and every entry field are public, so they can be read and written without getters.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 环保公益：节电记录
 */
public class PublicBenefitEntity {

    /**
     * roomSavePowerTimeList : 节电记录
     */
    private List<RoomSavePowerTimeListEntity> roomSavePowerTimeList;
    /**
     * totalSaveTime : 所查年份的节电总时长（小时）
     */
    public int totalSaveTime;

    public List<RoomSavePowerTimeListEntity> getRoomSavePowerTimeList() {
        return roomSavePowerTimeList;
    }

    /**
     * 一条节电记录
     */
    public static class RoomSavePowerTimeListEntity {
        /**
         * hotelName : 酒店名称
         * createTime : 记录时间（毫秒）
         * saveTime : 节电时长（小时）
         */
        public String hotelName;
        public long createTime;
        public int saveTime;
    }
}
