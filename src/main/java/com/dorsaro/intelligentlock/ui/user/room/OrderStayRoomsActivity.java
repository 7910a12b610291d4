/*
 * Lists the stay rooms of one order, named by an order number that launch puts into the intent.
 * initData injects the refresh delegate and OrderServer, builds the adapter over an empty list and
 * starts the first request. initView then binds the pull-to-refresh control and the RecyclerView.
 * Each refresh calls requestDatas again, which replaces the whole list; load-more is disabled and
 * does nothing.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.OrderStayRoomEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.OrderStayRoomAdapter;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderStayRoomsActivity extends BaseTopBarActivity implements RefreshDelegate.RefreshListener {
    /**
     * Intent extra key holding the order number; launch writes it and initData reads it.
     */
    public final static String EXTRA_ORDER_NO = "_extra_order_no";
    @Inject
    RefreshDelegate refreshDelegate;
    @Inject
    OrderServer orderServer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String orderNo;
    private List<OrderStayRoomEntity> datas;
    private OrderStayRoomAdapter adapter;

    /**
     * Entry point; the caller's context starts the activity with the order number attached.
     */
    public static void launch(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderStayRoomsActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerOrderStayRoomsActivity_OrderStayRoomsComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);

        // No check is made here; if the extra is missing, orderNo is null and is sent to
        // queryOrderStayRooms as it is.
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        datas = new ArrayList<>();
        // The adapter is created over the empty list before the request starts, so onNext can fill
        // the same list and notify it.
        adapter = new OrderStayRoomAdapter(this, R.layout.item_order_room_stay, datas);
        requestDatas();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The delegate is bound to this activity before its listener is set; this activity then
        // handles onRefreshBegin and onLoadMoreBegin itself.
        refreshDelegate.bind(this);
        refreshDelegate.setListener(this);
        refreshDelegate.setLoadMoreEnable(false);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        topBarUIDelegate
                .setColorMode(1)
                .setTitle("房间列表");
    }


    /**
     * Uses the "v3" argument and is disposed when the activity is destroyed. Both the success and
     * the error path stop the refresh indicator, so a pull-to-refresh never stays spinning after a
     * response.
     */
    private void requestDatas() {
        orderServer.queryOrderStayRooms("v3", orderNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<OrderStayRoomEntity>>(mContext) {
                    @Override
                    public void exception(int errorCode, String msg) {
                        // On error the rows already shown are kept and only the message is
                        // toasted.
                        super.exception(errorCode, msg);
                        showToast(msg);
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void onNext(@NonNull BaseListResponse<OrderStayRoomEntity> response) {
                        super.onNext(response);
                        // The full result replaces the old rows, so repeated refreshes never
                        // duplicate entries.
                        datas.clear();
                        datas.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                        refreshDelegate.refreshOrLoadmoreComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public boolean onRefreshBegin(View contentView) {
        requestDatas();
        return false;
    }

    @Override
    public boolean onLoadMoreBegin(View contentView) {
        // Load-more is switched off in initView, and this callback starts no request.
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_stay_rooms;
    }

    /**
     * Dagger component with AppComponent bindings plus UIHelperModule, which initData builds from
     * getUIModule() and which provides the RefreshDelegate.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface OrderStayRoomsComponent {
        void inject(OrderStayRoomsActivity activity);
    }
}
