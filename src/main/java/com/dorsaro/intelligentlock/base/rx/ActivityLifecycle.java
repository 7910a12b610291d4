/*
 * Deprecated callback set for an Activity's lifecycle, including saved state, activity results and
 * new intents. Each callback gets the same arguments as the matching Activity method.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;

/**
 * Activity 生命周期回调
 */
@Deprecated
public interface ActivityLifecycle {

    void onActivityCreate(Bundle savedInstanceState);

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();

    void onActivitySaveInstanceState(Bundle outState);

    void onActivityResultCall(int requestCode, int resultCode, Intent data);

    void onActivityNewIntent(Intent intent);
}
