/*
 * Wraps an AMapLocationClient that the constructor sets up once, with high accuracy, a 2000 ms
 * interval and addresses turned on. Each start call stores the caller's listener weakly, sets the
 * shared option's once flag, hands the option to the client and starts it. Every report then
 * arrives in onLocationChanged, which turns it into exactly one success or failure callback. The
 * once flag read there is the one set by the most recent start call. lastLocatoin reads the
 * client's cached fix without starting anything.
 */
package com.dorsaro.intelligentlock.helper;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dorsaro.intelligentlock.utils.Logger;

import java.lang.ref.WeakReference;

public class LocationHelper  implements AMapLocationListener {

    public static final String TAG= "LocationHelper";
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;
    //声明定位参数
    public AMapLocationClientOption mLocationOption = null;

    public LocationHelper(Context context){
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // The helper is its own listener, so every report passes through onLocationChanged before
        // it reaches the caller.
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Returns null when the client has no cached fix; otherwise only latitude, longitude and
     * address are filled, fewer fields than notifyLocationSuccess copies.
     */
    public LocationEntity lastLocatoin(){
        AMapLocation location = mlocationClient.getLastKnownLocation();
        if (location == null) {
            return null;
        }
        LocationEntity entity = new LocationEntity();
        entity.setLatitude(location.getLatitude());
        entity.setLongitude(location.getLongitude());
        entity.setAddress(location.getAddress());
        return entity;
    }
    /**
     * 开始定位
     */
    public void startLocationOnce(LocationListener listener){
        // The listener is held weakly: if the caller keeps no other reference to it, callbacks
        // stop arriving silently once it is collected. Each start call replaces any earlier
        // listener.
        mLocationListenerReference = new WeakReference<LocationListener>(listener);
        mLocationOption.setOnceLocation(true);
        // Re-applied so that the client gets the option with the new once flag before
        // startLocation runs.
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    /**
     * 开始定位
     */
    public void startLocation(LocationListener listener){
        mLocationListenerReference = new WeakReference<LocationListener>(listener);
        mLocationOption.setOnceLocation(false);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }



    /**
     * 停止定位
     */
    public void stopLocation(){
        mlocationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation amapLocation) {
        // A one-shot request ends with this report, and no caller starts its helper again: the
        // client lets go of its service, listener and context here.
        if (mLocationOption.isOnceLocation()) {
            mlocationClient.onDestroy();
        }
        // A null report still produces a failure callback, so the listener is not left waiting.
        if (amapLocation == null) {
            Logger.d(TAG, "定位失败，AMapLocation 参数返回 NULL");
            notifyLocationFaild("定位失败，请重新尝试");
            return;
        }


        // Only error code 0 counts as success. Codes 2, 4 and 12 each pick their own message,
        // while 5 to 8 and any unlisted code get the generic retry message.
        switch (amapLocation.getErrorCode()) {
            case 0:
                notifyLocationSuccess(amapLocation);
                break;
            case 2:
                notifyLocationFaild("定位失败，地理位置信号差，请重新尝试");
                break;
            case 4:
                notifyLocationFaild("定位失败，网络好像开小差了呢");
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                amapLocation.getLocationDetail();
                notifyLocationFaild("定位失败，请重新尝试");
                break;
            case 12:
                notifyLocationFaild("定位失败，请在设置中开启定位权限。");
                break;
            default:
                notifyLocationFaild("定位失败，请重新尝试");
                break;
        }
    }

    private void notifyLocationSuccess(com.amap.api.location.AMapLocation amapLocation) {
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.setLatitude(amapLocation.getLatitude());
        locationEntity.setLongitude(amapLocation.getLongitude());
            locationEntity.setProvince(amapLocation.getProvince());
        locationEntity.setCity(amapLocation.getCity());
        locationEntity.setDistrict(amapLocation.getDistrict());
        locationEntity.setAdCode(amapLocation.getAdCode());
        locationEntity.setCityCode(amapLocation.getCityCode());
        locationEntity.setAddress(amapLocation.getAddress());
        // Skipped when no start method has run yet or the weakly held listener has been collected.
        if(hasListener())
        mLocationListenerReference.get().locationSuccess(locationEntity);
    }

    private void notifyLocationFaild(String msg) {
        if(hasListener())
        mLocationListenerReference.get().locationFailed(msg);
    }

    private boolean hasListener() {
        return mLocationListenerReference != null && mLocationListenerReference.get() != null;
    }

    private WeakReference<LocationListener> mLocationListenerReference;

    public interface LocationListener {
        void locationSuccess(LocationEntity result);

        void locationFailed(String msg);
    }
}
