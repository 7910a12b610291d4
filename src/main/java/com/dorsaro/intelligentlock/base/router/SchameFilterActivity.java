/*
 * Passes the data URI of the launching Intent to ARouter and finishes at once, so this Activity
 * only routes and shows nothing itself.
 */
package com.dorsaro.intelligentlock.base.router;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 负责处理 schame 只用于路由
 *
 */
public class SchameFilterActivity extends AppCompatActivity {

    private static final String TAG = "SchameFilterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        Log.i("debug", "uri:" + uri + uri.getPath());
        // ARouter's build runs the URI through the path replacement service first.
        ARouter.getInstance().build(uri).navigation();
        finish();
    }
}
