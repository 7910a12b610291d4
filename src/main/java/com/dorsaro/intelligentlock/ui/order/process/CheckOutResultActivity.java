/*
 * Result screen after a check-out that hides the top bar's back button and turns a tap on ok_btn
 * into RESULT_OK for the caller. initData and initView set up the status bar and the title before
 * the button is used.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;

/**
 * 退房结果页面
 */
public class CheckOutResultActivity extends BaseTopBarActivity {


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Applies the default light status bar after the base setup.
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hiding the back button leaves ok_btn as the on-screen way to close.
        topBarUIDelegate.setTitle("退房").hideBackspace();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_check_out_result;
    }

    @OnClick(R.id.ok_btn)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ok_btn:
                resultAndFinish();
                break;
        }
    }


    /**
     * 返回上级页面，告诉调用他的页面，成功完成退房流程
     */
    public void resultAndFinish(){
        // setResult comes before finish so the caller receives RESULT_OK; leaving by the system
        // back key returns RESULT_CANCELED instead.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
