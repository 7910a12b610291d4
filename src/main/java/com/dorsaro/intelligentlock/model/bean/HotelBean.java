package com.dorsaro.intelligentlock.model.bean;

import java.io.Serializable;

/**
 * 酒店位置信息，随 Intent 传给酒店地图页
 */
public class HotelBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * hotelName : 酒店名称
     * longitude : 经度
     * latitude : 纬度
     * address : 地址
     */
    public String hotelName;
    public double longitude;
    public double latitude;
    public String address;
}
