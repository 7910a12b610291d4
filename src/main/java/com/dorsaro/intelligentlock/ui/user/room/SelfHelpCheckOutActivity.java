/*
 * Marked deprecated, this screen shows the self-checkout title and, when its button is tapped,
 * opens CheckOutResultActivity and closes itself.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.order.process.CheckOutResultActivity;

/**
 * 废弃
 */
@Deprecated
public class SelfHelpCheckOutActivity extends BaseTopBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_help_check_out;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setTitle("自助退房");
    }


    @OnClick(2131231250)
    public void onClick() {
        startActivity(new Intent(mContext, CheckOutResultActivity.class));
        // Finishing after the start means the back key does not return to this screen.
        finish();
    }
}
