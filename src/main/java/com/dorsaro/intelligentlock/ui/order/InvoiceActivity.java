/*
 * Shows a fixed invoice help page: it sets a light status bar, titles the top bar, and closes when
 * the OK button is tapped.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;

/**
 * 发票说明：订单的发票由入住的酒店开具，这里告诉用户如何索取。
 */
public class InvoiceActivity extends BaseTopBarActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colour mode 1 is the same mode the room consumption detail screen passes to its top bar.
        topBarUIDelegate.setColorMode(1).setTitle("发票");
        findViewById(R.id.ok_btn).setOnClickListener(view -> finish());
    }
}
