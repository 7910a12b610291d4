/*
 * Stand-in for the AMap location SDK's AMapLocationListener: receives each fix or failure from an
 * AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread; a failure has a non-zero AMapLocation.getErrorCode(). */
    void onLocationChanged(AMapLocation location);
}
