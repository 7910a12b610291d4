/*
 * Details of a room the user holds, including the lock information that decides how the door is
 * opened. The getters for hotelName, roomNo, tel and password turn null into an empty string, so
 * callers need no null checks for these. hotelCode, orderNo, roomTypeId, roomNo and both times are
 * public, so they can also be read or written directly.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 我的房间详情
 */
public class MyRoomDetailEntity {

    /**
     * 联网门锁，由服务器远程开门
     */
    public static final int LOCK_TYPE_NETWORK = 1;
    /**
     * 密码门锁，离线时可用密码开门
     */
    public static final int LOCK_TYPE_PASSWORD = 2;

    /**
     * hotelCode  酒店编号
     * hotelName  酒店名称
     * orderNo    订单号
     * roomTypeId 房型id
     * roomNo     房间号
     * checkInTime  入住时间（毫秒）
     * checkOutTime 到期时间（毫秒）
     * tel        酒店前台电话
     * buyer      当前用户是否是下单用户
     * limitPeople  房间可住人数
     * checkInNum   已登记入住人数
     * lockType   门锁类型，见 LOCK_TYPE_*
     * lockOnline 门锁是否在线
     * password   密码门锁的开门密码
     */
    public long hotelCode;
    private String hotelName;
    public String orderNo;
    public int roomTypeId;
    public String roomNo;
    public long checkInTime;
    public long checkOutTime;
    private String tel;
    private boolean buyer;
    private int limitPeople;
    private int checkInNum;
    private int lockType;
    private boolean lockOnline;
    private String password;

    public long getHotelCode() {
        return hotelCode;
    }

    public String getHotelName() {
        return hotelName == null ? "" : hotelName;
    }

    public String getRoomNo() {
        return roomNo == null ? "" : roomNo;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public boolean isBuyer() {
        return buyer;
    }

    /**
     * 已登记人数达到可住人数时房间已住满
     */
    public boolean isRoomFullCheckingIn() {
        // Uses >= so an over-full room still counts as full. If limitPeople is left at 0, the
        // result is always true, since 0 >= 0.
        return checkInNum >= limitPeople;
    }

    public boolean isPasswordLockType() {
        // Any lockType other than 2, including 1 and the default 0, reads as not a password lock.
        return lockType == LOCK_TYPE_PASSWORD;
    }

    public boolean isLockOnline() {
        return lockOnline;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }
}
