/*
 * Fans Activity lifecycle callbacks out to a list of ActivityLifecycle listeners. It is both the
 * registry that adds and removes them and an ActivityLifecycle itself. A host calls it once per
 * callback, and each registered listener gets the same call in registration order. Null is never
 * added, but duplicates are kept, so a listener added twice is called twice.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * note:管理{@link ActivityLifecycle}的实际实现
 *
 */
@Deprecated
public class IActivityLifecycleDelegateManagerImp implements IDelegateManager<ActivityLifecycle>, ActivityLifecycle {
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners, itself included, inside a
     * callback without a ConcurrentModificationException. The running loop keeps its snapshot, so
     * such changes apply from the next callback.
     */
    private List<ActivityLifecycle> activityLifecycles = new CopyOnWriteArrayList<>();

    @Override
    public void removeAll() {
        // Clearing during a dispatch does not stop the loop in progress, which still walks its
        // snapshot.
        activityLifecycles.clear();
    }

    @Override
    public void addLifecycleDelegate(ActivityLifecycle lifecycle) {
        if (checkNonNull(lifecycle)) {
            activityLifecycles.add(lifecycle);
        }
    }

    @Override
    public void removeLifecycleDelegate(ActivityLifecycle lifecycle) {
        if (checkNonNull(lifecycle)) {
            // remove deletes only the first equal entry, so one of two duplicate registrations
            // stays.
            activityLifecycles.remove(lifecycle);
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Listeners run in insertion order. An exception from one ends the loop, and the listeners
        // after it miss this callback.
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStart() {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityStart();
            }
        }
    }

    @Override
    public void onActivityResume() {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityResume();
            }
        }
    }

    @Override
    public void onActivityPause() {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityPause();
            }
        }
    }

    @Override
    public void onActivityStop() {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityStop();
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityDestroy();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState) {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivitySaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onActivityResultCall(int requestCode, int resultCode, Intent data) {
        // Every listener receives every result, and filtering by requestCode is left to each
        // listener.
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityResultCall(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        for (ActivityLifecycle lifecycle : activityLifecycles) {
            if (lifecycle != null) {
                lifecycle.onActivityNewIntent(intent);
            }
        }
    }


    private boolean checkNonNull(Object obj) {
        return obj != null;
    }
}
