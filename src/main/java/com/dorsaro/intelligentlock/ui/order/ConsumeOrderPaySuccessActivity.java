/*
 * Shows the payment-result screen after a consume order is paid. The caller chooses the bottom
 * button's label by passing an int type extra. launch puts the type into the intent, initData
 * reads it into mType, and initView sets up the title bar and the bottom button, which only calls
 * finish.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;

/**
 * 房间消费订单支付成功页。关闭后回到付款前的页面（消费订单详情或消费订单列表），
 * 那里会自己刷新；标题栏菜单可回首页。
 */
public class ConsumeOrderPaySuccessActivity extends BaseTopBarActivity {

    /**
     * Intent key for the type. Any value other than TYPE_CONSUME_ORDER_LIST gives the 完成 label,
     * and so does a missing extra, which falls back to TYPE_ROOM_CONSUME.
     */
    public static final String EXTRA_INT_TYPE = "_type";
    /**
     * 房间消费付款（默认）
     */
    public static final int TYPE_ROOM_CONSUME = 1;
    /**
     * 从消费订单列表付款
     */
    public static final int TYPE_CONSUME_ORDER_LIST = 2;

    private int mType;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ConsumeOrderPaySuccessActivity.class);
        intent.putExtra(EXTRA_INT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_consume_order_pay_success;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        // initView reads mType for the button label, so this must run before it. For example,
        // launch(ctx, 2) yields 返回消费订单, while 1, 3 or no extra yield 完成.
        mType = getIntent().getIntExtra(EXTRA_INT_TYPE, TYPE_ROOM_CONSUME);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1)
                .setTitle("支付结果")
                .addMenu(TopBarMenuHelper.createDefaultTextViewMenuItem(this, getString(R.string.back_to_main_page), view -> MainActivity.start(this)));
        TextView backBtn = (TextView) findViewById(R.id.back_btn);
        backBtn.setText(mType == TYPE_CONSUME_ORDER_LIST ? "返回消费订单" : "完成");
        // The button calls finish and nothing else, returning to whichever screen started this
        // one.
        backBtn.setOnClickListener(view -> finish());
    }
}
