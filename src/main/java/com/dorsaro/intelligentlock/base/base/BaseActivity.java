/*
 * Base for the app's activities: onCreate runs the superclass setup first, then passes the saved
 * state, null on a fresh start, to the subclass's initialize.
 */
package com.dorsaro.intelligentlock.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有基类Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    protected abstract void initialize(@Nullable Bundle savedInstanceState);
}
