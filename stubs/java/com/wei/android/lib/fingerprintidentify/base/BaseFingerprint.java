/*
 * Stand-in for FingerprintIdentify's BaseFingerprint (com.wei.android.lib.fingerprintidentify):
 * only the listener type that FingerprintIdentify.startIdentify reports to.
 */
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {

    public interface FingerprintIdentifyListener {
        /** The finger matched an enrolled one. */
        void onSucceed();

        /** The finger did not match; availableTimes attempts are left. */
        void onNotMatch(int availableTimes);

        /** Identification ended without a match; isDeviceLocked when the sensor locked itself. */
        void onFailed(boolean isDeviceLocked);

        /** The sensor was already locked out by earlier failures, so nothing could be tried. */
        void onStartFailedByDeviceLocked();
    }
}
