/*
 * Callbacks a delegate receives from BaseMvpFragment: create, view creation, visibility changes,
 * activity results and teardown. SimpleFragmentLifecyleDelegate supplies empty defaults.
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.content.Intent;

/**
 * {@link BaseMvpFragment} 的生命周期回调
 */
public interface FragmentLifecycleDelegate {

    void onFragmentCreate();

    void onFragmentViewCreate();

    void onStart();

    void onResume();

    void onPause();

    void onHiddenChanged(boolean hidden);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroyView();

    void onDestroy();
}
