/*
 * Shows the signed-in user's rooms in a pull-to-refresh list and forwards room taps to an outside
 * listener. initData injects the dependencies, builds the row-click callback and starts the event
 * handler. initView then wires the refresh control and wraps the adapter with an empty view. It
 * also starts the first load, which is the only load that may open a checked-in room's detail on
 * its own. Later reloads run only after prepareRefresh has set mNeedRefresh (for example from a
 * bus event), on the next resume or when the fragment is shown again. mMyRoomDetailEventListener
 * lets the detail screen patch or remove single rows in place.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.cache.LastOperateRoomCache;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.MyRoomEntity;
import com.dorsaro.intelligentlock.model.event.RoomExtensionSuccessEvent;
import com.dorsaro.intelligentlock.model.event.SelectedRoomEvent;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.MyRoomAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.user.coupons.CouponActivity;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.SimpleRefreshListener;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的房间列表
 */
public class MyRoomListFragment extends ExplandBaseFragment {
    private static final String TAG = "MyRoomListFragment";
    @BindView(R.id.my_room_recyler_view)
    RecyclerView rvRoom;
    @Inject
    UserCache userCache;
    @Inject
    RoomServer roomServer;
    /**
     * Handed to MyRoomAdapter once in initView and afterwards only changed in place (clear,
     * addAll, remove), never reassigned, so row updates go through this same list object.
     */
    private List<MyRoomEntity> mRoomEntities;
    private MyRoomAdapter.OnEventEmitListener mEventEmitListener;
    private OnEventListener mListener;
    private MutilStateViewController mMutilStateViewController;
    private RecyclerView.Adapter mRoomAdapter;
    /**
     * Starts true so the first resume may load; prepareRefresh sets it again, and doFinally clears
     * it after every finished, failed or disposed load.
     */
    private boolean mNeedRefresh = true;
    /**
     * True from subscription until doFinally; onResume and onHiddenChanged check it so they don't
     * start a second request while one is running. Pull-to-refresh does not check it.
     */
    private boolean mRefreshing = false;
    /**
     * Cleared in doFinally, which runs after onNext has been delivered, so onNext of the first
     * request still sees true.
     */
    private boolean isFirstLoad = true;
    private EventHandler mEventHandler;
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout bridgeRefreshLayout;

    private RefreshDelegate refreshDelegate;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static MyRoomListFragment newInstance() {
        Bundle args = new Bundle();

        MyRoomListFragment fragment = new MyRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Supplies userCache and roomServer, which isLogin and getMyRooms read during the load
        // that initView starts.
        DaggerMyRoomListFragment_MyRoomListComponent.builder().appComponent(getApplicationComponent())
                .build().inject(this);
        mRoomEntities = new ArrayList<>();
        // Row taps are dropped while no listener has been set through setOnEventEmitListener.
        mEventEmitListener = new MyRoomAdapter.OnEventEmitListener() {
            @Override
            public void onGotoDetailClick(int pos, MyRoomEntity myRoomEntity) {
                if (mListener != null) {
                    mListener.gotoDetail(myRoomEntity);
                }
            }
        };
        mEventHandler = new EventHandler();
        // Paired with mEventHandler.clear() in onDestroy.
        mEventHandler.initialize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_room_list;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        // The list comes from one request with no paging arguments, so only pull-to-refresh is
        // enabled.
        refreshDelegate.setLoadMoreEnable(false);
        rvRoom.setHasFixedSize(true);
        rvRoom.setLayoutManager(new LinearLayoutManager(mContext));
        rvRoom.setItemAnimator(new DefaultItemAnimator());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.room_layout_my_room_list_empty_view, rvRoom, false);
        // Tapping the button in the empty state sends the user to the explore tab to book a room.
        emptyView.findViewById(R.id.btn_goto_reserva_room).setOnClickListener(view1 -> {
            gotoReservaRoom();
        });
        mMutilStateViewController = MutilStateViewControllerFactory.create(emptyView);
        mRoomAdapter = new MyRoomAdapter(mContext, mRoomEntities, mEventEmitListener);
        // From here mRoomAdapter is the wrapper returned by RecyclerViewHelper, and every later
        // notify call goes to that wrapper.
        mRoomAdapter = RecyclerViewHelper.wrapperEmptyView(mMutilStateViewController.getContainer(), mRoomAdapter);
        rvRoom.setAdapter(mRoomAdapter);
        // Passing true lets this first result open a checked-in room's detail; every other caller
        // passes false.
        loadMyRoomsDataDisplay(true);
    }

    private void gotoReservaRoom() {
        // 去预订: 到发现页选酒店
        MainActivity.startExploreTab(mContext);
    }

    /**
     * Replaces the whole list with the server result. The backing list is refilled even when the
     * view is already gone, but the adapter is then not notified.
     */
    private void displayRoomListView(@NonNull List<MyRoomEntity> myRoomEntities) {
        mRoomEntities.clear();
        mRoomEntities.addAll(myRoomEntities);
        if (hasDestroyView()) return;
        //update the empty view status
        if (mRoomEntities == null) {
            mMutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
        }
        mRoomAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.imgb_coupon)
    public void onViewClicked() {
        gotoRoomVipCoupon();
    }

    public interface OnEventListener {
        void gotoDetail(MyRoomEntity myRoomEntity);
    }

    public MyRoomDetailFragment.EventListener getMyRoomDetailEventListener() {
        return mMyRoomDetailEventListener;
    }

    /**
     * If no user is cached, it only stops the refresh indicator: the list stays as it is and
     * mNeedRefresh keeps its value, so a later resume may try again.
     */
    private void loadMyRoomsDataDisplay(boolean isEnterApp) {
        if (!isLogin()) {
            refreshDelegate.refreshOrLoadmoreComplete();
            return;
        }
        // bindUntilEvent disposes the request when the fragment is destroyed, and doFinally still
        // resets the flags then. The response is mapped to its data list before it reaches the
        // subscriber.
        getMyRooms().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(disposable -> mRefreshing = true)
                .doFinally(() -> {
                   mRefreshing = false;
                   mNeedRefresh = false;
                   isFirstLoad = false;
                   refreshDelegate.refreshOrLoadmoreComplete();
                }).map(BaseListResponse::getData)
                .subscribe(new ResponseSubscriber<List<MyRoomEntity>>() {
                    @Override
                    public void onNext(@NonNull List<MyRoomEntity> myRoomEntities) {
                        super.onNext(myRoomEntities);
                        displayRoomListView(myRoomEntities);
                        // Auto-navigation needs both the entry load (isEnterApp) and the first
                        // completed request; a pull-to-refresh during the first load passes false
                        // and so cannot trigger it.
                        if (isEnterApp && isFirstLoad) {
                            tryFindLivingRoomAndGotoDetail();
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure the current rows stay in place; the message is toasted and
                        // the adapter is asked to redraw what it already has.
                        showToast(msg);
                        mRoomAdapter.notifyDataSetChanged();
                    }
                });
    }

    private boolean isLogin() {
        // Being logged in means userCache holds a cached user.
        return userCache.isCached();
    }


    public void setOnEventEmitListener(OnEventListener listener) {
        mListener = listener;
    }

    /**
     * Only marks the list as stale; the actual reload waits for the next onResume or for the
     * fragment to be shown.
     */
    public void prepareRefresh() {
        mNeedRefresh = true;
    }

    private void gotoRoomVipCoupon() {
        CouponActivity.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a refresh is pending, the fragment is visible and no request is
        // running.
        if (mNeedRefresh && !isHidden() && !mRefreshing) {
            loadMyRoomsDataDisplay(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments that are shown and hidden through transactions, where onResume is not
        // called again.
        if (!isHidden() && !mRefreshing && mNeedRefresh) {
            loadMyRoomsDataDisplay(false);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the event handler before the base class tears down, so no events arrive after
        // destruction.
        mEventHandler.clear();
        super.onDestroy();
    }

    /**
     * Each subscription only calls prepareRefresh: check-out, login change, settlement, renewal
     * and real-name verification all lead to one reload the next time the list becomes visible.
     * Only the check-out handler asks for the main thread, and the renewal handler has priority 3.
     */
    public class EventHandler extends BaseEventHandler {

        //自助退房回来后需要刷新页面
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSelftRoomChangeEvent(SelfRoomStateChangeEvent event) {
            prepareRefresh();
        }

        //登录状态变化后需要刷新页面
        @Subscribe
        public void onLoginStateChange(LoginStateChangeEvent event) {
            prepareRefresh();
        }

        //订单结算后需要刷新房间
        @Subscribe
        public void onAutoSettleRoomEvent(SelectedRoomEvent event) {
            prepareRefresh();
        }

        //房间续费成功后需要刷新
        @Subscribe(priority = 3)
        public void onRoomExtensionSuccessEvent(RoomExtensionSuccessEvent event) {
            prepareRefresh();
        }

        @Subscribe
        public void onRealNameVerify(UserRealNameVerifyChangeEvent event) {
            prepareRefresh();
        }
    }

    /**
     * Calls gotoDetail at most once, for the first room the user has checked in to (is living in).
     * Does nothing without a listener, with an empty list or when no room is checked in.
     */
    private void tryFindLivingRoomAndGotoDetail() {
        LastOperateRoomCache.read(getContext());
        if (CollectionUtil.isEmpty(mRoomEntities)) {
            return;
        }
        if (mListener != null) {
            for (MyRoomEntity item : mRoomEntities) {
                // Null entries are skipped. Example: for [A not checked in, null, B checked in, C
                // checked in], only B is passed to gotoDetail.
                if (item == null || !item.isCheckingIn()) {
                    continue;
                }
                mListener.gotoDetail(item);
                break;
            }
        }
    }

    @FragmentScope
    @Component(dependencies = {AppComponent.class})
    interface MyRoomListComponent {
        void inject(MyRoomListFragment myRoomFragment);
    }

    /**
     * Callbacks from the detail screen that update this list without a reload, matching rooms by
     * roomId.
     */
    private MyRoomDetailFragment.EventListener mMyRoomDetailEventListener = new MyRoomDetailFragment.EventListener() {

        @Override
        public void onCheckingInSuccess(int roomId, long checkInTime) {
            MyRoomEntity myRoomEntity;
            // Linear scan; only the first row with a matching roomId is updated and redrawn, and
            // an unknown roomId changes nothing.
            for (int pos = 0; pos < mRoomEntities.size(); pos++) {
                myRoomEntity = mRoomEntities.get(pos);
                if (roomId == myRoomEntity.roomId) {
                    myRoomEntity.memberCheckInTime = checkInTime;
                    mRoomAdapter.notifyItemChanged(pos);
                    break;
                }
            }
        }

        @Override
        public void oauthStateSuccess(int roomId, long webCardAuth) {
            MyRoomEntity myRoomEntity;
            // Same lookup as onCheckingInSuccess, but it stores the webCardAuth value through its
            // setter.
            for (int pos = 0; pos < mRoomEntities.size(); pos++) {
                myRoomEntity = mRoomEntities.get(pos);
                if (roomId == myRoomEntity.roomId) {
                    myRoomEntity.setWebCardAuth(webCardAuth);
                    mRoomAdapter.notifyItemChanged(pos);
                    break;
                }
            }
        }

        @Override
        public void onCancelCheckingIn(MyRoomEntity myRoomEntity) {

        }

        @Override
        public void onCheckOut(MyRoomEntity myRoomEntity) {
            // Finds the first row with the same roomId and removes it by its index. Example: with
            // roomIds [5, 7, 9] and a check-out of 7, index 1 is removed and notifyItemRemoved(1)
            // animates it out.
            for (MyRoomEntity item : mRoomEntities) {
                if (item.roomId != myRoomEntity.roomId) continue;
                int position = mRoomEntities.indexOf(item);
                if (position >= 0) {
                    mRoomEntities.remove(position);
                    mRoomAdapter.notifyItemRemoved(position);
                }
                break;
            }
        }

        @Override
        public void onCheckingInError(MyRoomEntity myRoomEntity, int errorCode, String errorMsg) {

        }

        @Override
        public void onRequestRoomDetailError(int errorCode, String errorMsg) {

        }
    };
    private RefreshDelegate.RefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public boolean onRefreshBegin(View contentView) {
            // Pull-to-refresh reloads without the auto-navigation, whether or not mNeedRefresh is
            // set.
            loadMyRoomsDataDisplay(false);
            return false;
        }
    };

    private Observable<BaseListResponse<MyRoomEntity>> getMyRooms() {
        // Requests the room list with the "v3" argument, and NetworkRequestTransformer is applied
        // to the call.
        return roomServer.myRoomList("v3")
                .compose(new NetworkRequestTransformer<>());
    }
}
