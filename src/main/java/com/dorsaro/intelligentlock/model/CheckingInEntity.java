/*
 * Describes one room and the guests assigned to it. The room strings come back as empty strings
 * when absent, while getDistributeList may return null. getDistributeList returns the stored list
 * itself, so changes made by callers show up in this entity.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 一个房间的入住人列表
 */
public class CheckingInEntity {

    /**
     * roomNo : 房间号
     * roomTypeName : 房型名称
     * roomEnable : 房间是否还可操作（可添加/移除入住人）
     * distributeList : 分配到该房间的入住人
     */
    private String roomNo;
    private String roomTypeName;
    private boolean roomEnable;
    private List<DistributeListEntity> distributeList;

    public String getRoomNo() {
        return roomNo == null ? "" : roomNo;
    }

    public String getRoomTypeName() {
        return roomTypeName == null ? "" : roomTypeName;
    }

    public boolean isRoomEnable() {
        return roomEnable;
    }

    public List<DistributeListEntity> getDistributeList() {
        return distributeList;
    }

    /**
     * 入住人
     */
    public static class DistributeListEntity {
        /**
         * nickName : 昵称
         * phone : 手机号
         * headerImg : 头像
         * memberCheckInTime : 登记入住时间（毫秒），0 表示还未入住
         */
        public String nickName;
        public String phone;
        public String headerImg;
        public long memberCheckInTime;
        /**
         * 列表里“添加”按钮占位项的本地标记，不参与解析
         */
        public transient boolean isAddBtn;

        /**
         * Any positive time counts as checked in; 0 or a negative value means the guest has not
         * checked in yet.
         */
        public boolean isMemberCheckingIn() {
            return memberCheckInTime > 0;
        }
    }
}
