/*
 * Shows the stay-extension history of one order, hotel and room in a list that supports
 * pull-to-refresh. initData injects dependencies, reads the extras, creates the page model, the
 * backing list and the adapter wrapped with an empty view, and then fires the first load. initView
 * attaches refreshDelegate, switches off load-more and installs the adapter. requestDatas records
 * the refresh flag on mPageModel, asks it whether a request is needed, and then fills mDatas from
 * the server before notifying the adapter. Pull-to-refresh calls requestDatas(true) again.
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
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.PageModel;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.model.RoomExtensionRecordEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.RoomExtensionRecordAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RoomExtensionRecordActivity extends BaseTopBarActivity implements RefreshDelegate.RefreshListener{

    /**
     * These keys are private, so other screens must open this one through launch.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_HOTEL_CODE = "extra_hotel_code";
    private static final String EXTRA_ROOM_NO = "extra_room_no";

    String orderNo;
    long hotelCode;
    String roomNo;
    @BindView(R.id.recycler_view)
    RecyclerView myCollectionRecyclerView;
    @Inject
    RefreshDelegate refreshDelegate;
    @Inject
    RoomServer roomServer;

    /**
     * Holds the refresh flag and totalPage between calls; on a request error it is rolled back
     * with revert.
     */
    private PageModel mPageModel;
    /**
     * Handed to the adapter when it is created. After that the list is only cleared or appended to
     * in place, never replaced, and each change is followed by a notify.
     */
    private List<RoomExtensionRecordEntity> mDatas;
    /**
     * This is the empty-view wrapper rather than the raw adapter, so notifications go through the
     * wrapper.
     */
    private RecyclerView.Adapter mCollectionAdapter;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_extension_record;
    }

    public static void launch(Context context,String orderNo,long hotelCode,String roomNo){
        Intent intent = new Intent(context, RoomExtensionRecordActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_HOTEL_CODE, hotelCode);
        intent.putExtra(EXTRA_ROOM_NO,roomNo);
        context.startActivity(intent);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DaggerRoomExtensionRecordActivity_RoomExtensionRecordComponent
                .builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        setStatusBarLightModeDefault();
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        hotelCode = getIntent().getLongExtra(EXTRA_HOTEL_CODE, 0);
        roomNo = getIntent().getStringExtra(EXTRA_ROOM_NO);
        mPageModel = PageModel.createDefault();
        mDatas = new ArrayList<>();
        mCollectionAdapter = RecyclerViewHelper.wrapperEmptyViewGreenDefault(new RoomExtensionRecordAdapter(this, R.layout.item_room_extension_record, mDatas));

        // The first load runs with isRefresh true, so any earlier contents would be cleared.
        requestDatas(true);
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        refreshDelegate.bind(this);
        refreshDelegate.setListener(this);
        // Load-more is switched off here, and onLoadMoreBegin also starts nothing.
        refreshDelegate.setLoadMoreEnable(false);

        myCollectionRecyclerView.setHasFixedSize(true);
        //使用线性布局
        myCollectionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置动画
        myCollectionRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //设置适配器
        myCollectionRecyclerView.setAdapter(mCollectionAdapter);
        topBarUIDelegate.setColorMode(1).setTitle("续房记录");


    }


    private void requestDatas(final boolean isRefresh) {
        // Must be set before checkNeedRequest, and onNext reads it again to decide whether to
        // clear the list.
        mPageModel.isRefresh = isRefresh;
        // When no request is needed, the method shows a toast and ends the refresh indicator
        // without calling the server.
        if (!mPageModel.checkNeedRequest()) {
            showToast("没有更多数据了");
            refreshDelegate.refreshOrLoadmoreComplete();
            return;
        }
        // The call carries no page number; each request asks for the full record set of this
        // order, hotel and room.
        roomServer.roomExtensionRecord("v3",orderNo,hotelCode,roomNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(this.<BaseListResponse<RoomExtensionRecordEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(throwable -> mPageModel.revert())
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<BaseListResponse<RoomExtensionRecordEntity>>() {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseListResponse<RoomExtensionRecordEntity> response) {
                        super.onNext(response);
                        // The stored total feeds later checkNeedRequest calls.
                        mPageModel.totalPage = response.getTotalPage();
                        // A refresh replaces the list; any other call appends to it.
                        if (mPageModel.isRefresh) {
                            mDatas.clear();
                        }
                        mDatas.addAll(response.getData());
                        mCollectionAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public boolean onLoadMoreBegin(View rootView) {
        // Returning false with no request means load-more never fetches anything.
        return false;
    }

    @Override
    public boolean onRefreshBegin(View rootView) {
        // Reloads all records and replaces what is shown.
        requestDatas(true);
        return false;
    }

    /**
     * Dagger component for this screen, built in initData, that supplies refreshDelegate and
     * roomServer.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = {UIHelperModule.class})
    interface RoomExtensionRecordComponent{
        void inject(RoomExtensionRecordActivity activity);
    }
}
