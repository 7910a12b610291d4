/*
 * Test screen reached through the ARouter route "/test/interceptor". After its layout is set, it
 * has ARouter inject a map and a TestBean from the intent extras and logs both.
 */
package com.dorsaro.intelligentlock.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.R;

import java.util.Map;

@Route(path = "/test/interceptor", extras = 1)
public class TestARouterActivity extends AppCompatActivity {
    private static final String TAG = "TestARouterActivity";

    /**
     * The name has to match the intent extra key that the injector reads.
     */
    @Autowired(name = "extra_map", required = true)
    Map<String, Object> objectMap;

    @Autowired(name = "test_bean", required = true)
    TestBean testBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The fields stay null until this call, so any use of them has to come after it.
        ARouter.getInstance().inject(this);
        Log.d(TAG, "onCreate: " + objectMap + testBean);
    }
}
