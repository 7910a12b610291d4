/*
 * Broadcasts Fragment lifecycle callbacks to a list of FragmentLifecycle listeners, serving as
 * both their registry and a FragmentLifecycle itself. A host fragment calls the matching method
 * once, and each listener is called in the order it was added. Null is ignored on add and remove.
 * Duplicates are stored and called once per registration.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * note:管理Fragment生命周期的实际定制者
 *
 */
@Deprecated
public class IFragmentLifecycleDelegateManagerImp implements IDelegateManager<FragmentLifecycle>,
        FragmentLifecycle {

    /**
     * Copy-on-write: each add or remove copies the array, and each loop walks a snapshot.
     * Listeners may therefore unregister during a callback, and the change applies from the next
     * dispatch.
     */
    private List<FragmentLifecycle> fragmentLifecycleList = new CopyOnWriteArrayList<>();


    @Override
    public void removeAll() {
        // Only drops the listeners, and a dispatch already looping carries on over its snapshot.
        fragmentLifecycleList.clear();
    }

    @Override
    public void addLifecycleDelegate(FragmentLifecycle lifecycle) {
        if (lifecycle != null) {
            fragmentLifecycleList.add(lifecycle);
        }
    }

    @Override
    public void removeLifecycleDelegate(FragmentLifecycle lifecycle) {
        if (lifecycle != null) {
            // Removes one matching entry, so a listener added twice needs two removals.
            fragmentLifecycleList.remove(lifecycle);
        }
    }

    @Override
    public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
        // Every dispatch method here follows the same pattern: snapshot order, null check, then
        // forward. A throwing listener ends the loop for that callback.
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onFragmentCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onFragmentViewCreated(View view, @Nullable Bundle savedInstanceState) {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                // The same view and state objects go to every listener, so a change one listener
                // makes to the Bundle is seen by the next.
                fragmentLifecycle.onFragmentViewCreated(view, savedInstanceState);
            }
        }
    }

    @Override
    public void onFragmentResume() {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onFragmentResume();
            }
        }
    }

    @Override
    public void onFragmentPause() {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onFragmentPause();
            }
        }
    }


    @Override
    public void onFragmentDestroyView() {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onFragmentDestroyView();
            }
        }
    }

    @Override
    public void onFragmentSaveInstanceState(Bundle outState) {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                // All listeners write into one outState, so a key set by several listeners ends
                // with the value from the last one registered.
                fragmentLifecycle.onFragmentSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onFragmentDestroy() {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onFragmentDestroy();
            }
        }
    }

    @Override
    public void onActivityResultCall(int requestCode, int resultCode, Intent data) {
        for (FragmentLifecycle fragmentLifecycle : fragmentLifecycleList) {
            if (checkNonNull(fragmentLifecycle)) {
                fragmentLifecycle.onActivityResultCall(requestCode,resultCode,data);
            }
        }
    }

    private boolean checkNonNull(Object obj) {
        return obj != null;
    }
}
