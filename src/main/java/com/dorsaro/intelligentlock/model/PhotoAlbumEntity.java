package com.dorsaro.intelligentlock.model;

/**
 * 酒店相册（或相册中的一张图片）
 */
public class PhotoAlbumEntity {

    /**
     * hotelCode : 酒店编号
     * name : 相册名称
     * image : 图片地址
     */
    public long hotelCode;
    public String name;
    public String image;
}
