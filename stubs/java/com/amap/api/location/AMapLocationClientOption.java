/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption: the settings an
 * AMapLocationClient reads (one-shot or repeated, interval, address lookup).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;
    private boolean needAddress = true;

    /** Accepted as given: the stand-in client reports Android's last known fix in any mode. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    /** Milliseconds between two reports in repeated mode. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether a fix is reported with its province, city, district and address. */
    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** true: one report per startLocation; false: a report every interval until stopLocation. */
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
