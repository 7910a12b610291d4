package com.dorsaro.intelligentlock.model;

/**
 * 房型详情
 */
public class RoomTypeDetailEntity {

    /**
     * name : 房型名称
     * basePrice : 价格（分）
     * coverPicture : 封面图片地址
     * area : 面积，如 "25㎡"
     * bedType : 床型，如 "1.8米大床"
     * limitPeople : 可住人数
     * floor : 楼层，如 "3-6层"
     * breakfast : 早餐，如 "含双早"
     * remark : 房型介绍
     */
    public String name;
    public int basePrice;
    public String coverPicture;
    public String area;
    public String bedType;
    public int limitPeople;
    public String floor;
    public String breakfast;
    public String remark;
}
