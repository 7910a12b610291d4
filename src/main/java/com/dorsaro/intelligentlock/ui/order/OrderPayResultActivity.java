/*
 * Shows the outcome of a payment and offers two next steps: opening the order's detail or going on
 * to pick a room. ARouter injects the IntentEntity passed by the caller during initData, and both
 * buttons later read it. The nested IntentEntity is the Serializable payload carrying order
 * number, room type, hotel code, room limit and an origin code. gotoSelectRoom maps that origin
 * code onto what ChooseRoomActivity expects. Each path off this screen finishes it.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;

import java.io.Serializable;

@Route(path = "/order/pay_result")
public class OrderPayResultActivity extends BaseTopBarActivity {

    /**
     * Required route extra under the key "intent_entity", filled by ARouter.inject in initData.
     */
    @Autowired(name = "intent_entity", required = true)
    IntentEntity mIntentEntity;


    public static final String EXTRA_S_INTENT_ENTITY = "_intent_entity";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_pay_result;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        // Must run before either button is handled, since onClick and gotoSelectRoom dereference
        // mIntentEntity.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colour mode 1 and a text menu item that returns to the main screen.
        topBarUIDelegate
                .setTitle("支付结果")
                .setColorMode(1)
                .addMenu(TopBarMenuHelper.createDefaultTextViewMenuItem(this, getString(R.string.back_to_main_page), view -> {
                    MainActivity.start(this);
                }));

    }



    @OnClick({R.id.btn_goto_order, R.id.select_room_btn})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_goto_order:
                // finish removes the result page, so back from the detail screen skips it.
                OrderDetailActivity.start(mContext, mIntentEntity.orderNumb);
                finish();
                break;
            case R.id.select_room_btn:
                gotoSelectRoom();
                break;
        }
    }

    public void gotoSelectRoom(){
        // Only an order-list origin is kept. Every other origin becomes INTENT_FROM_HOTEL, for
        // example 259 (room extension) becomes 257.
        int intentFrom = IntentEntity.INTENT_FROM_HOTEL;
        if (mIntentEntity.intentFrom == IntentEntity.INTENT_FROM_ORDER){
            intentFrom = IntentEntity.INTENT_FROM_ORDER;
        }
        // orderNumb fills both the second and the fifth constructor arguments.
        ChooseRoomActivity.IntentEntity entity = new ChooseRoomActivity.IntentEntity(mIntentEntity.roomTypeId,
                mIntentEntity.orderNumb,
                mIntentEntity.hotelCode,
                mIntentEntity.maxRoom,
                mIntentEntity.orderNumb,
                intentFrom
                );
        Bundle mBundle = new Bundle();
        // ChooseRoomActivity receives the entity under "_intent_entity" in a plain Bundle passed
        // to JumpHelper.
        mBundle.putSerializable("_intent_entity", entity);
        JumpHelper.jump(this, ChooseRoomActivity.class,mBundle);
        finish();
    }

    /**
     * Serializable so it can travel as a route or Bundle extra. Its fields are public and set only
     * through the constructor here.
     */
    public static class IntentEntity implements Serializable  {
        /**
         * 订单编号
         */
        public String orderNumb;
        /**
         * 房型id
         */
        public int roomTypeId;
        /**
         * 酒店code
         */
        public long hotelCode;
        public int maxRoom;

        /**
         * The initializer gives INTENT_FROM_ORDER, but the constructor always overwrites it with
         * its from argument.
         */
        public int intentFrom = INTENT_FROM_ORDER;

        public IntentEntity(String orderNumb, int roomTypeId, long hotelCode, int maxRoom,int from) {
            this.orderNumb = orderNumb;
            this.roomTypeId = roomTypeId;
            this.hotelCode = hotelCode;
            this.maxRoom = maxRoom;
            intentFrom = from;
        }

        /**
         * 从房间详情中来
         */
        public static final int INTENT_FROM_HOTEL = 257;
        /**
         * 从到订单列表来
         */
        public static final int INTENT_FROM_ORDER = 258;
        /**
         * 从房间续租页面来
         */
        public static final int INTENT_FROM_ROOM_EXTENSION = 259;
    }
}
