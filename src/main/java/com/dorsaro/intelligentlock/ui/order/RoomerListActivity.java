/*
 * Shows the guests checked in under one order and room type, loaded from the order service, and
 * lets the user share a link to that list. initData injects the dependencies, reads the route
 * extras and creates the empty guest list. initView builds the top bar with a share button,
 * attaches the adapter to that same list and starts the request. A successful response stores the
 * share URL and refills the list in place. Until that happens, the share button does nothing.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.feature.share.ShareHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.RoomMemberListResult;
import com.dorsaro.intelligentlock.ui.feature.adapter.RoomerListAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/order/roomer_list")
public class RoomerListActivity extends ExplandBaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Autowired(name = "orderNo", required = true)
    String orderNo;
    @Autowired(name = "hotelName", required = true)
    String hotelName;
    @Autowired(name = "hotelImage", required = true)
    String hotelImage;
    @Autowired(name = "roomTypeId", required = true)
    int roomTypeId;

    /**
     * Holds checkingInEntityList, not a copy of it, so changes made to the list in onNext show up
     * after notifyDataSetChanged.
     */
    private RoomerListAdapter mRoomerListAdapter;
    @BindView(R.id.room_member_recycler_view)
    RecyclerView recyclerView;
    @Inject
    OrderServer orderServer; //订单相关的服务

    public static final String EXTRA_ORDER_NO = "orderNo";
    public static final String EXTRA_HOTEL_NAME = "hotelName";
    public static final String EXTRA_HOTEL_IMAGE = "hotelImage";
    public static final String EXTRA_ROOM_TYPE_ID = "roomTypeId";

    private List<CheckingInEntity> checkingInEntityList;
    /**
     * Stays null until the first successful response, and showShareDialog checks it before doing
     * anything.
     */
    private String shareUrl;

    /**
     * Passes the four values through Navigator, which adds them as route extras for this activity
     * to read back.
     */
    public static void start(Context context, String orderNo, String hotelName, String hotelImage, int roomTypeId) {
        Navigator.roomerListActivity(orderNo, hotelName, hotelImage, roomTypeId).navigation(context);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // This fills topBarUIDelegate and orderServer, and both must be set before initView uses
        // them.
        DaggerRoomerListActivity_RoomMemberListComponent.builder().appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        super.initData(savedInstanceState);
        // Reads the route extras into the @Autowired fields, so orderNo and roomTypeId are ready
        // before the request in initView.
        autoInjectParams();
        // The list is created before initView, which hands this same instance to the adapter.
        checkingInEntityList = new ArrayList<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.bind(this);
        topBarUIDelegate
                .setTitle(getString(R.string.check_in_roomer))
                .setColorMode(1)
                .addMenu(createShareMenuItem());
        mRoomerListAdapter = new RoomerListAdapter(this, R.layout.item_room_member_list,
                checkingInEntityList, this);
        RecyclerViewHelper.initLinearDefault(recyclerView, mRoomerListAdapter);
        getRoomerDataDisplay();
    }

    private ImageView createShareMenuItem() {
        return TopBarMenuHelper.createDefaultImageMenuItem(this, R.drawable.ic_share_black,
                v -> showShareDialog());
    }
    /**
     * Returns early while shareUrl is null or empty, so tapping share before the data loads, or
     * after a failed load, shows nothing.
     */
    public void showShareDialog() {
        if (StringUtil.isEmpty(shareUrl)){
            return;
        }

        // A null hotelName becomes an empty string, so the title never contains the text "null".
        // For example, hotelName "Sea View" is put in place of %s.
        String title = String.format("示例酒店-%s入住列表", hotelName == null ? "" : hotelName);
        // An empty or null hotelImage falls back to a fixed icon URL, so the share window always
        // gets an image.
        String image = StringUtil.isEmpty(hotelImage) ?
                "http://assets.example/icon.png" :
                hotelImage;

        ShareHelper.showDefaultWebShareWindow(this, shareUrl,
                "快去看看小伙伴分配的房间吧~", image, title, this);

    }

    public void getRoomerDataDisplay(){
        String version = "v3";
        // The query map is built from orderNo and roomTypeId. The response is then run through the
        // shared network transformer before it is subscribed to.
        orderServer.getCheckingInRoomer(version, OrderServer.createGetCheckingInRoomerQueryMap(orderNo, roomTypeId))
                //设置接口数据的转换
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<RoomMemberListResult>(this) {
                    @Override
                    public void onNext(@NonNull RoomMemberListResult data) {
                        super.onNext(data);
                        shareUrl = data.getShareUrl();
                        // The list is cleared and refilled instead of replaced, because the
                        // adapter keeps a reference to this exact instance. A reload therefore
                        // shows only the newest rows, never duplicates.
                        checkingInEntityList.clear();
                        checkingInEntityList.addAll(data.getData());
                        mRoomerListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // Shows the server's message to the user, and the current list and
                        // shareUrl stay as they were.
                        showToast(msg);
                    }
                });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_roomber_list;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Returns false, so a long press is not treated as handled here.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }


    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface RoomMemberListComponent {
        void inject(RoomerListActivity roomerListActivity);
    }
}
