/*
 * Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with an error
 * code (0 = success) and the address parts found for it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String locationDetail;
    private String province;
    private String city;
    private String district;
    private String adCode;
    private String cityCode;
    private String address;

    /** A successful fix copied from Android's location. */
    AMapLocation(Location location) {
        super(location);
    }

    /** A failure: no position, only the code and what went wrong. */
    AMapLocation(int errorCode, String locationDetail) {
        super("");
        this.errorCode = errorCode;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    void setAddressParts(String province, String city, String district, String adCode,
                         String cityCode, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.address = address;
    }
}
