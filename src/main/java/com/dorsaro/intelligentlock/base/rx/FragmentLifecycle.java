/*
 * Deprecated callback set for a Fragment, from creation through view creation, resume, pause, view
 * teardown and destroy, plus saved state and activity results. The nullable Bundles are null on a
 * first creation.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Fragment 生命周期回调
 */
@Deprecated
public interface FragmentLifecycle {

    void onFragmentCreate(@Nullable Bundle savedInstanceState);

    void onFragmentViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onFragmentResume();

    void onFragmentPause();

    void onFragmentDestroyView();

    void onFragmentSaveInstanceState(Bundle outState);

    void onFragmentDestroy();

    void onActivityResultCall(int requestCode, int resultCode, Intent data);
}
