/*
 * Specialises the state controller to Android views, exposing the container and the integer codes
 * of the standard states, from initial through loading, empty, error and finish.
 */
package com.dorsaro.base.ui;

import android.view.View;

public interface MutilStateViewController extends MutilStateController<View> {

    View getContainer();

    class State {
        public static final int INITILIZE = 0;
        public static final int LOADING = 1;
        public static final int EMPTY_DATA = 2;
        public static final int ERROR = 3;
        public static final int NETWORK_ERROR = 4;
        public static final int FINISH = 5;
    }
}
