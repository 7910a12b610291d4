/*
 * Loads one order's details from OrderServer by the order number passed in the launching Intent,
 * and shows its hotel name. initData first injects the server and top bar helper through Dagger
 * and then runs the base setup. initView binds the top bar and starts the request, whose result
 * comes back through ResponseProgressSubscriber. The stream is tied to the activity lifecycle, so
 * no result is delivered after destroy.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.OrderDetailEntity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

@Deprecated
public class CheckOrderActivity extends ExplandBaseActivity {
    @BindView(R.id.hotel_name_tv)
    TextView hotelNameTv;
    @BindView(R.id.room_type_tv)
    TextView roomTypeTv;
    @BindView(R.id.room_count_tv)
    TextView roomCountTv;
    @BindView(R.id.location_tv)
    TextView locationTv;

    /**
     * Intent extra key for the order number; it is read with getStringExtra, so a missing extra
     * leaves mOrderNo null.
     */
    public static final String EXTRA_STRING_ORDER_NO = "_order_id";

    @Inject
    OrderServer orderServer;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    private OrderDetailEntity mOrderEntity;
    private String mOrderNo;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData, so the injected fields are already set when the
        // base setup runs.
        DaggerCheckOrderActivity_CheckOrderComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        mOrderNo = getIntent().getStringExtra(EXTRA_STRING_ORDER_NO);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle("订单详情");
        requestOrderDetailData();
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_check_order;
    }

    public void requestOrderDetailData() {
        // The network transformer is applied first, then bindUntilEvent(DESTROY), which ends the
        // stream when the activity is destroyed so that refreshUI does not run after that.
        orderServer.orderDetail("v3", mOrderNo)
                .compose(new NetworkRequestTransformer<BaseObjectResponse<OrderDetailEntity>>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<OrderDetailEntity>>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectResponse<OrderDetailEntity> o) {
                        super.onNext(o);
                        // The response data is kept in mOrderEntity as well as being displayed.
                        mOrderEntity = o.getData();
                        refreshUI(mOrderEntity);
                    }
                });
    }

    /**
     * Only the hotel name is filled in; the other bound text views keep their layout values.
     */
    public void refreshUI(OrderDetailEntity entity) {
        hotelNameTv.setText(entity.getHotelName());
    }

    /**
     * Dagger component scoped to this activity that depends on AppComponent and uses
     * UIHelperModule; initData builds it and injects the activity.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface CheckOrderComponent {
        void inject(CheckOrderActivity activity);
    }
}
