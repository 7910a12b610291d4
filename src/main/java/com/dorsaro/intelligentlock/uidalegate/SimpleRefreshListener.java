/*
 * Both callbacks ignore the view and return false, so a subclass that overrides only one keeps
 * false for the other.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.view.View;

import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;

/**
 * {@link RefreshDelegate.RefreshListener} 的空实现，只重写需要的回调
 */
public class SimpleRefreshListener implements RefreshDelegate.RefreshListener {

    @Override
    public boolean onRefreshBegin(View refreshView) {
        return false;
    }

    @Override
    public boolean onLoadMoreBegin(View refreshView) {
        return false;
    }
}
