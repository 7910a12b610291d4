/*
 * Wraps RxPermissions runtime permission requests so that a denial becomes an error carrying a
 * user-facing note. The camera and bluetooth helpers pass fixed permission lists, each with its
 * matching message field, to requestPermissions.
 */
package com.dorsaro.base.function;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class Permissions {
    /**
     * These fields are public and non-final, so callers may replace the messages before
     * requesting.
     */
    public static String CAMERA_PERMISSIONS_DENY_NOTE_MSG = "请在设置中允许 '相机、存储'权限";
    public static String BLUETOOTH_PERMISSIONS_DENY_NOTE_MSG = "请在设置中允许 '蓝牙'权限";

    public static Observable<Boolean> requestPermissions(@NonNull Activity activity,
                                                         @NonNull String denyNoteMsg,
                                                         @NonNull String... permissions) {
        // request emits one combined Boolean that is true only if every listed permission is
        // granted. The filter turns false into a RuntimeException carrying denyNoteMsg, which
        // reaches subscribers through onError, so onNext only ever sees true.
        return new RxPermissions(activity).request(permissions).filter(
                (granted) -> {
                    if (!granted) {
                        throw new RuntimeException(denyNoteMsg);
                    }
                    return true;
                }
        );
    }

    public static Observable<Boolean> requestCameraPermissions(@NonNull Activity activity) {
        return requestPermissions(activity, CAMERA_PERMISSIONS_DENY_NOTE_MSG,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public static Observable<Boolean> requestBluetoothPermissions(@NonNull Activity activity) {
        return requestPermissions(activity, BLUETOOTH_PERMISSIONS_DENY_NOTE_MSG,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }



}
