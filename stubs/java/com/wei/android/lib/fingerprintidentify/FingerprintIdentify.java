/*
 * Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify): asks Android's own
 * fingerprint service whether a sensor is present with fingers enrolled, and identifies a finger
 * through it, reporting to a BaseFingerprint.FingerprintIdentifyListener.
 */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {
    /** null below Android 6.0 or on a device without the fingerprint service. */
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    /** The identification running now; callbacks of a cancelled one are ignored. */
    private FingerprintManager.AuthenticationCallback mCurrentCallback;

    public FingerprintIdentify(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    /** True when the device has a fingerprint sensor and at least one finger enrolled. */
    public boolean isFingerprintEnable() {
        return mFingerprintManager != null
                && mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a finger. Each mismatch reports the attempts left out of
     * maxAvailableTimes; the last one ends the identification with onFailed(false).
     */
    public void startIdentify(final int maxAvailableTimes,
                              final BaseFingerprint.FingerprintIdentifyListener listener) {
        cancelIdentify();
        if (!isFingerprintEnable()) {
            listener.onFailed(false);
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mCurrentCallback = new FingerprintManager.AuthenticationCallback() {
            private int mFailedTimes;

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (mCurrentCallback != this) {
                    return;
                }
                mCurrentCallback = null;
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                if (mCurrentCallback != this) {
                    return;
                }
                mFailedTimes++;
                int availableTimes = maxAvailableTimes - mFailedTimes;
                if (availableTimes > 0) {
                    listener.onNotMatch(availableTimes);
                } else {
                    cancelIdentify();
                    listener.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (mCurrentCallback != this) {
                    return;
                }
                mCurrentCallback = null;
                boolean locked = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT;
                if (locked && mFailedTimes == 0) {
                    listener.onStartFailedByDeviceLocked();
                } else {
                    listener.onFailed(locked);
                }
            }
        };
        mFingerprintManager.authenticate(null, mCancellationSignal, 0, mCurrentCallback, null);
    }

    /** Stops listening; the running identification reports nothing more. */
    public void cancelIdentify() {
        mCurrentCallback = null;
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
