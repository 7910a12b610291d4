package com.dorsaro.intelligentlock.model;

/**
 * 发现页的热门酒店
 */
public class HotHotelEntity {

    /**
     * hotelCode : 酒店编号
     * name : 酒店名称
     * imageLogo : 封面图片地址
     * starName : 星级名称
     * address : 地址
     * basePrice : 起价（分）
     */
    public long hotelCode;
    public String name;
    public String imageLogo;
    public String starName;
    public String address;
    public int basePrice;
}
