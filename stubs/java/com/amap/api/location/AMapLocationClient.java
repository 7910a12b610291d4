/*
 * Stand-in for the AMap location SDK's AMapLocationClient: reports the newest last known location
 * Android's LocationManager has (with its address from Android's Geocoder when the option asks
 * for it), or a failure with an error code when it has none or may not be asked.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** No last known location anywhere (the SDK's "poor signal" failure). */
    private static final int ERROR_NO_LOCATION = 2;
    /** The app may not read the location (the SDK's "no location permission" failure). */
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context mContext;
    /** Reports are delivered on the main thread, whichever thread started the client. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReportTask = this::report;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /** Posts the first report; in repeated mode another follows every interval until stopped. */
    public void startLocation() {
        mStarted = true;
        mHandler.removeCallbacks(mReportTask);
        mHandler.post(mReportTask);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReportTask);
    }

    /** Stops reporting and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /** Android's newest last known location, or null when it has none. */
    public AMapLocation getLastKnownLocation() {
        AMapLocation location = locate();
        return location.getErrorCode() == 0 ? location : null;
    }

    private void report() {
        if (!mStarted) {
            return;
        }
        AMapLocation location = locate();
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
        if (mStarted && !mOption.isOnceLocation()) {
            mHandler.postDelayed(mReportTask, mOption.getInterval());
        } else {
            mStarted = false;
        }
    }

    private AMapLocation locate() {
        LocationManager locationManager =
                (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return new AMapLocation(ERROR_NO_LOCATION, "no location service");
        }
        Location newest = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_PERMISSION, e.getMessage());
        }
        if (newest == null) {
            return new AMapLocation(ERROR_NO_LOCATION, "no last known location");
        }
        AMapLocation location = new AMapLocation(newest);
        if (mOption.isNeedAddress()) {
            lookUpAddress(location);
        }
        return location;
    }

    /** Fills the address parts from Android's Geocoder; they stay null when it finds nothing. */
    private void lookUpAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            location.setAddressParts(address.getAdminArea(), address.getLocality(),
                    address.getSubLocality(), null, null,
                    address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
        } catch (IOException e) {
            // No address service reached: the fix is reported without its address.
        }
    }
}
