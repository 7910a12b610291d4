/*
 * Shows the About screen: the shared top bar titled 关于 in colour mode 1 with a light status bar,
 * and a text view holding the app's version name, taken from AppUtils at creation.
 */
package com.dorsaro.intelligentlock.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorsaro.base.utils.AppUtils;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;

public class AboutUsActivity extends BaseTopBarActivity {

    /**
     * Opens the screen with an explicit intent from the caller's context; nothing is passed in
     * extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Calls the base setup first so the inherited topBarUIDelegate is ready before its title and
     * colour mode are set.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("关于").setColorMode(1);
        ((TextView) findViewById(R.id.tv_version)).setText(String.format("当前版本:%s", AppUtils.getAppVersionName(this)));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_about_us;
    }
}
