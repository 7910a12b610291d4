/*
 * Empty FragmentLifecycleDelegate, so a listener overrides only the callbacks it needs.
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.content.Intent;

/**
 * {@link FragmentLifecycleDelegate} 的空实现，只重写需要的回调
 */
public class SimpleFragmentLifecyleDelegate implements FragmentLifecycleDelegate {

    @Override
    public void onFragmentCreate() {

    }

    @Override
    public void onFragmentViewCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Receives the hidden state; show and hide transactions are reported here and do not trigger
     * onPause or onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    /**
     * Empty by default, so results are ignored unless overridden.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }
}
