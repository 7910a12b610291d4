/*
 * Screen for picking which server the app talks to: the top bar and an edit field show the last
 * stored test URL, and each of four buttons sets the shared static base URL, either to a fixed
 * address or to the typed text. The choice is written to SPCache and then compared with the value
 * that was stored before it. If the URL changed, the user cache is cleared and the process ends.
 * If it did not, the app goes on to MainActivity.
 */
package com.dorsaro.intelligentlock.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.base.AbstractTopbarActivity;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.ui.MainActivity;

/**
 * <p/>
 * 修改Application baseUrl
 */

public class InitBaseUrlActivity extends AbstractTopbarActivity {

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent in = new Intent(context, InitBaseUrlActivity.class);
        context.startActivity(in);

    }

    @BindView(R.id.input_et)
    EditText inputEt;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Puts the layout below the top bar; initView looks up inputEt, so this has to run first.
        setContentBelow(R.layout.activity_init_base_url);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setTitle("测试").setColorMode(1).setBackgroundColor(Color.BLUE);
        String baseUrl = SPCache.getTestUrl(this);
        // With no stored test URL, the field gets a fixed default so it is never shown blank.
        if (StringUtil.isEmpty(baseUrl)) {
            baseUrl = "http:///";
        }
        inputEt.setText(baseUrl);

    }


    @OnClick({R.id.btn_publish, R.id.btn_test, R.id.btn_yanshi, R.id.btn_choose_input})
    public void onViewClicked(View view) {
        // Every button falls through to the same save-and-compare steps below; only the source of
        // the URL differs.
        switch (view.getId()) {
            case R.id.btn_publish:
                Constants.BASE_URL = "http://official.client.api.vendor.example/";
                break;
            case R.id.btn_test:
                Constants.BASE_URL = "http://stabilize.client.vendor.example/";
                break;
            case R.id.btn_yanshi:
                Constants.BASE_URL = "http://test.api.vendor.example/";
                break;
            case R.id.btn_choose_input:
                Constants.BASE_URL = inputEt.getText().toString();
                break;
        }
        // The old value is read before the save on the next line overwrites it; reading it
        // afterwards would always find a match.
        String formUrl = SPCache.getTestUrl(this);
        SPCache.testSaveCurrentUrl(this, Constants.BASE_URL);

        // Any change of URL drops the cached user and stops the whole process rather than only
        // this screen. Clicking the button that matches the stored URL just goes home.
        if(!formUrl.equals(Constants.BASE_URL)){
            //退出
            UserCache.getInstance(this).clear();
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            gotoHome();
        }
    }

    /**
     * Starts MainActivity and closes this screen, so Back does not return here.
     */
    private void gotoHome(){
        MainActivity.start(this);
        finish();
    }
}
