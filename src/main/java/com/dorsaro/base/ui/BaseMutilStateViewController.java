/*
 * Tracks the current state of a view container and reacts to state changes in two ways. Every
 * registered handler is told of each update, and the single delegate registered for that state
 * converts the container. init must set the container before delegates can run. clear detaches the
 * container and resets the state, but keeps handlers and delegates registered.
 */
package com.dorsaro.base.ui;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseMutilStateViewController implements MutilStateViewController {
    /**
     * getState returns this field. It starts at INITILIZE, updateState sets it, and clear sets it
     * to LOADING.
     */
    protected int mState = State.INITILIZE;
    /**
     * Keyed by state, so each state has one delegate and setStateDelegate replaces any earlier
     * one.
     */
    protected SparseArray<StateDelegate<View>> mStateDelegates = new SparseArray<>();
    protected List<MutilStateHandler<View>> mMutilStateHandlers = new ArrayList<>();
    protected View mContainer;

    @Override
    public void init(View container) {
        mContainer = container;
    }

    /**
     * 通过状态来控制
     *
     * @param state
     * @param args
     */
    @Override
    public void updateState(int state, Object... args) {
        mState = state;
        // Handlers run before the container check, so they are called in registration order even
        // when the container is null. They must not add or remove handlers during the call,
        // because the list is iterated directly.
        for (MutilStateHandler<View> handler : mMutilStateHandlers) {
            handler.handleState(mContainer, state, args);
        }
        if (mContainer == null) {
            return;
        }
        StateDelegate<View> stateDelegate = mStateDelegates.get(state);
        if (stateDelegate != null) {
            stateDelegate.convert(mContainer, state, args);
        }
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public void removeStateHandler(MutilStateHandler<View> handler) {
        mMutilStateHandlers.remove(handler);
    }

    @Override
    public void addStateHandler(MutilStateHandler<View> handler) {
        mMutilStateHandlers.add(handler);
    }

    @Override
    public void setStateDelegate(int state, @NonNull StateDelegate<View> delegate) {
        mStateDelegates.put(state, delegate);
    }

    @Override
    public void removeStateDelegate(int state) {
        mStateDelegates.delete(state);
    }

    @Override
    public void removeStateDelegate(StateDelegate<View> delegate) {
        // indexOfValue compares by identity and returns the first match. A delegate registered for
        // several states is therefore removed from only one of them per call.
        int index = mStateDelegates.indexOfValue(delegate);
        if (index >= 0) {
            mStateDelegates.removeAt(index);
        }
    }

    @Override
    public void clear() {
        mContainer = null;
        mState = State.LOADING;
    }

    @Override
    public View getContainer() {
        return mContainer;
    }



}
