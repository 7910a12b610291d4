/*
 * Mutable holder for one location fix. It is built empty and filled through setters, or created
 * with just coordinates through the second constructor. Text fields stay null until set, and the
 * coordinates are 0.0 when the no-argument constructor is used.
 */
package com.dorsaro.intelligentlock.helper;

/**
 * 一次定位结果
 */
public class LocationEntity {

    /**
     * latitude : 纬度
     * longitude : 经度
     * province : 省
     * city : 市
     * district : 区
     * adCode : 区域编码
     * cityCode : 城市编码
     * address : 详细地址
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String adCode;
    private String cityCode;
    private String address;

    /**
     * Every field starts at 0.0 or null; callers fill the fields they know through the setters.
     */
    public LocationEntity() {
    }

    /**
     * Only the coordinates are known here, so province, city, district, codes and address stay
     * null until set.
     */
    public LocationEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
