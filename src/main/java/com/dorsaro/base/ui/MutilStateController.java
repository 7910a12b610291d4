/*
 * Contract for a controller that holds an integer state for a container of type T. Per-state
 * delegates render the container, and handlers are notified of every state change.
 */
package com.dorsaro.base.ui;

import android.support.annotation.NonNull;

public interface MutilStateController<T> {
    void init(T stateContainer);

    void updateState(int state, Object... args);

    int getState();

    void setStateDelegate(int state, @NonNull StateDelegate<T> delegate);

    void removeStateDelegate(int state);

    void removeStateDelegate(StateDelegate<T> delegate);

    void addStateHandler(MutilStateHandler<T> handler);

    void removeStateHandler(MutilStateHandler<T> handler);

    void clear();

}
