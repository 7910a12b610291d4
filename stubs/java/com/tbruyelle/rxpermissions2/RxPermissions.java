/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks the Activity for runtime
 * permissions through Android's own permission API, via a hidden headless Fragment that receives
 * onRequestPermissionsResult, and emits whether all of them were granted. Only what the app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks for every permission when subscribed (on the main thread) and emits one value, true
     * only if all of them are granted, then completes. Permissions already granted emit at once.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before 6.0 permissions are granted at install time: one not granted now never
                // will be.
                emitter.onNext(false);
                emitter.onComplete();
            } else {
                permissionsFragment().request(permissions, emitter);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (mActivity.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The Activity's hidden Fragment, added (and attached at once) on first use. */
    private PermissionsFragment permissionsFragment() {
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless Fragment that asks the system for permissions and hands each answer to the emitter
     * waiting under that request code. Retained so a rotation does not lose waiting requests.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> mPending = new SparseArray<>();
        private int mNextRequestCode = 1;

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = mNextRequestCode++;
            mPending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = mPending.get(requestCode);
            if (emitter == null) {
                return;
            }
            mPending.remove(requestCode);
            // An interrupted request comes back with no results, which counts as not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
