/*
 * Runs the room tab as a container that swaps a list fragment and a detail fragment in one view
 * container, and keeps the top bar, the add-roomer menu and the activity's coupon launcher in step
 * with whichever is shown. Taps on the list reach mOnMyRoomListEventListener. An unverified room
 * sends the user to ID verification, and a verified one opens the detail fragment. Outcomes from
 * the detail fragment come back through mOnMyRoomDetailFragmentEventListener, which returns to the
 * list and relays results to the list fragment. An inner event-bus handler records login,
 * verification and WeChat entry results as flags, and onResume and onHiddenChanged act on those
 * flags later.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.utils.JSONUtils;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.component.BaseActivity;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.model.MyRoomEntity;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.model.event.WXEntryEvent;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.ui.order.process.CheckOutResultActivity;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadIdcardImgActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.utils.PublicFun;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Component;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"房间 Fragment
 */
public class RoomContainerFragment extends ExplandBaseFragment {
    /**
     * Tags let initListFragment find a list fragment the child manager already holds, for example
     * after recreation, instead of adding a second one.
     */
    private static final String FRAGMENT_TAG_MY_ROOM_LIST = "my_room_list_fragment";
    private static final String FRAGMENT_TAG_MY_ROOM_DETAIL = "my_room_detail_fragment";
    /**
     * Back-stack name used for the list-to-detail transaction.
     */
    private static final String TRAN_GOTO_DETAIL = "goto_detail";
    private static final String TAG = "RoomFragmentContainer";
    public static final String FRAGMENT_TAG = RoomContainerFragment.class.getCanonicalName();

    private View mAddRoomerMenu;
    private MyRoomDetailFragment mRoomDetailFragment;
    private MyRoomListFragment mRoomListFragment;
    /**
     * Set by a login change event and consumed in onHiddenChanged, but only once the detail view
     * is shown when the tab becomes visible.
     */
    private boolean mNeedReloadData = false;
    /**
     * True between moveToMyRoomDetailFragment and backToMyRoomList; gotoDetail and the backspace
     * click both check it.
     */
    private boolean currentIsDetail = false;
    private EventHandler mEventHandler;
    /**
     * Taken from the detail fragment when that fragment is created, so it stays null until the
     * first detail is opened and menu clicks do nothing before then.
     */
    private OnAddRoomerMenuClickListener mOnAddRoomerMenuClickListener; // 添加住客菜单点击事件监听器
    /**
     * Room last opened or sent to verification; saveOauthState, notifyCheckingInSuccess, the
     * WeChat handler and onResume all read it without a null check.
     */
    private MyRoomEntity currentMyRoomEntity;
    /**
     * Set only when a verification success arrives during a request made by gotoVerifyID; onResume
     * opens the detail once and clears it.
     */
    private boolean preMoveToDetail;
    /**
     * Set by gotoVerifyID and cleared by every verify event and every onResume.
     */
    private boolean isRequestVerifying;

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    JsonService jsonService;
    @Inject
    UserCache userCache;
    @Inject
    RoomServer roomServer;

    // /////////////////////////////////////////////////////////////////////////
    // Inner Class
    // /////////////////////////////////////////////////////////////////////////

    /**
     * 添加住客菜单点击事件监听器
     */
    public interface OnAddRoomerMenuClickListener {
        void onAddRoomerClick(View clickView);
    }

    /**
     * The arguments bundle is empty, so the fragment reads no start-up arguments.
     */
    public static RoomContainerFragment newInstance() {
        Bundle args = new Bundle();
        RoomContainerFragment fragment = new RoomContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs first so topBarUIDelegate, jsonService and roomServer are set before
        // initView and the network calls use them.
        DaggerRoomContainerFragment_MyRoomComponent
                .builder()
                .uIHelperModule(getUIModule())
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        // The handler's subscriptions stay active until onDestroy clears them.
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // 使用下面的API需要提早进行注入
        topBarUIDelegate.bind(this);
        // The back button starts hidden because the list is shown first, and its click only acts
        // while the detail view is shown.
        topBarUIDelegate.setColorMode(1)
                .setTitle(getString(R.string.room))
                .hideBackspace()
                .setBackspaceClickListener(v -> {
                    if (currentIsDetail) {
                        backToMyRoomList();
                    }
                });
        // The add-roomer menu forwards clicks to the listener supplied by the detail fragment.
        // Both view switches call toggleAddRoomerVisible(false), so the menu stays gone after this
        // line.
        topBarUIDelegate.addMenu(mAddRoomerMenu = TopBarMenuHelper.createDefaultImageMenuItem(mContext, R.drawable.ic_add_black_1,
                v -> {
                    if (mOnAddRoomerMenuClickListener != null) {
                        mOnAddRoomerMenuClickListener.onAddRoomerClick(v);
                    }
                }));

        initListFragment();
        mAddRoomerMenu.setVisibility(View.GONE);
    }

    private void initListFragment() {
        // 房间列表Fragment
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // A list fragment restored by tag is reused, and the listener is attached to it as well as
        // to a new one, since this container instance owns the listener.
        mRoomListFragment = (MyRoomListFragment) childFragmentManager.findFragmentByTag(FRAGMENT_TAG_MY_ROOM_LIST);
        if (mRoomListFragment == null) {
            mRoomListFragment = MyRoomListFragment.newInstance();
        }
        mRoomListFragment.setOnEventEmitListener(mOnMyRoomListEventListener);
        ft.replace(R.id.my_room_fragment_container, mRoomListFragment, FRAGMENT_TAG_MY_ROOM_LIST);
        // Allowing state loss lets the swap commit even after the host state is saved, at the cost
        // that such a transaction may not survive restoration.
        ft.commitAllowingStateLoss();
        currentIsDetail = false;
    }

    /**
     * The flag lets a later successful verify event schedule the detail view for
     * currentMyRoomEntity.
     */
    private void gotoVerifyID() {
        VerifyStepUploadIdcardImgActivity.startFromCheckingIn(mContext);
        isRequestVerifying = true;
    }

    /**
     * Requests a code for the phone number and hands the response data to
     * PublicFun.gotoSmallProgram. Errors are shown as a toast, and the subscription is dropped
     * when the fragment is destroyed.
     */
    private void getEidOauthCode(String phone) {
        roomServer.getEidOauthCode("v3", phone)
                .compose(new NetworkRequestTransformer<>())
                .compose(RoomContainerFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseObjectResponse<String>>() {
                    @Override
                    public void onNext(BaseObjectResponse<String> response) {
                        super.onNext(response);
                        PublicFun.gotoSmallProgram(getContext(), response.getData());
                    }

                    @Override
                    public void exception(int code, String message) {
                        super.exception(code, message);
                        showToast(message);
                    }
                });
    }


    /**
     * Sends the order number, room number and room type id of currentMyRoomEntity. A success
     * response is not used further, and errors are shown as a toast.
     */
    private void saveOauthState() {
        roomServer.saveOauthState("v3", currentMyRoomEntity.getOrderNo(), currentMyRoomEntity.getRoomNo(), currentMyRoomEntity.getOrderRoomTypeId())
                .compose(new NetworkRequestTransformer<>())
                .compose(RoomContainerFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseObjectResponse<Object>>() {
                    @Override
                    public void onNext(BaseObjectResponse<Object> response) {
                        super.onNext(response);
                    }

                    @Override
                    public void exception(int code, String message) {
                        super.exception(code, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Relays a check-in success for the current room to the list fragment, stamped with the
     * current time in milliseconds.
     */
    private void notifyCheckingInSuccess() {
        if (mRoomListFragment != null) {
            mRoomListFragment.getMyRoomDetailEventListener().onCheckingInSuccess(currentMyRoomEntity.getRoomId(),
                    System.currentTimeMillis());
        }
    }

    /**
     * Every failure, check-out and cancel outcome first returns to the list, while the success
     * outcomes are only relayed to the list fragment.
     */
    private MyRoomDetailFragment.EventListener mOnMyRoomDetailFragmentEventListener = new MyRoomDetailFragment.EventListener() {

        @Override
        public void onRequestRoomDetailError(int code, String message) {
            backToMyRoomList();
            switch (code) {
                // This path opens verification directly without setting isRequestVerifying, so a
                // later success does not reopen the detail view.
                case Constants.ErrorCode.USERVALID_ORDER:
                    showToast(message);
                    JumpHelper.jump(mContext, VerifyStepUploadIdcardImgActivity.class);
                    break;
                default:
                    showToast(message);
                    break;
            }
        }

        @Override
        public void onCheckOut(MyRoomEntity entity) {
            backToMyRoomList();
            // After returning to the list, the result screen is opened, a check-out event with the
            // room number is posted, and the list fragment is told.
            JumpHelper.jump(RoomContainerFragment.this, CheckOutResultActivity.class);
            // 发送退房事件
            mEventHandler.notifyRoomerCheckOut(entity.roomNo);
            if (mRoomListFragment != null) {
                mRoomListFragment.getMyRoomDetailEventListener().onCheckOut(entity);
            }
        }

        @Override
        public void onCancelCheckingIn(MyRoomEntity entity) {
            backToMyRoomList();
        }

        @Override
        public void onCheckingInSuccess(int roomId, long checkingInTime) {
            if (mRoomListFragment != null) {
                mRoomListFragment.getMyRoomDetailEventListener().onCheckingInSuccess(roomId, checkingInTime);
            }
        }

        @Override
        public void oauthStateSuccess(int roomId, long checkingInTime) {
            if (mRoomListFragment != null) {
                mRoomListFragment.getMyRoomDetailEventListener().oauthStateSuccess(roomId, checkingInTime);
            }
        }

        @Override
        public void onCheckingInError(MyRoomEntity myRoomEntity, int code, String message) {
            backToMyRoomList();
            switch (code) {
                // These four codes offer a dialog to call the number in the room's tel field
                // instead of a plain toast.
                case Constants.ErrorCode.CHECKING_IN_TIMEOUT:
                case Constants.ErrorCode.OUTLINE_ORDER_CHECKING_IN_TIME_OUT:
                case Constants.ErrorCode.LAST_ROOMER_HAS_NOT_CHECK_OUT:
                case Constants.ErrorCode.ROOM_DISENABLE:
                    showCheckingInErrorPhoneCallDialog(message, myRoomEntity.tel);
                    break;
                // Unlike onRequestRoomDetailError, this path goes through gotoVerifyID, so a
                // successful verification reopens this room's detail.
                case Constants.ErrorCode.USERVALID_ORDER:
                    showToast(message);
                    gotoVerifyID();
                    break;
                default:
                    showToast(message);
                    break;
            }
        }
    };

    private void showCheckingInErrorPhoneCallDialog(String message, String tel) {
        DialogFactory.createCheckingInErrorDialog(mContext, message, v -> {
            // 拨打酒店电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }).show();
    }

    private MyRoomListFragment.OnEventListener mOnMyRoomListEventListener = new MyRoomListFragment.OnEventListener() {

        @Override
        public void gotoDetail(MyRoomEntity myRoom) {
            // Taps are ignored while a detail view is already shown. An unverified room is
            // remembered so it can be opened after verification.
            if (currentIsDetail) {
                return;
            }
            if (!myRoom.isVerify()) {
                currentMyRoomEntity = myRoom;
                gotoVerifyID();
            } else {
                moveToMyRoomDetailFragment(myRoom);
            }
        }
    };

    @Deprecated
    public void toggleAddRoomerVisible(boolean isVisible) {
        mAddRoomerMenu.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void backToMyRoomList() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // Relies on mRoomListFragment having been set by initListFragment in initView.
        ft.replace(R.id.my_room_fragment_container, mRoomListFragment, FRAGMENT_TAG_MY_ROOM_LIST);
        ft.commitAllowingStateLoss();
        currentIsDetail = false;
        topBarUIDelegate.hideBackspace();
        toggleAddRoomerVisible(false);
        // Dropping the detail fragment makes the next moveToMyRoomDetailFragment build a new one
        // for the newly chosen room.
        mRoomDetailFragment = null;
        toggleCouponLauncherVisible(true);
        topBarUIDelegate.setTitle("房间");
    }

    public void moveToMyRoomDetailFragment(MyRoomEntity myRoom) {
        currentMyRoomEntity = myRoom;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // An existing detail fragment is reused as it is, and only a null one is built from the
        // room serialized to JSON.
        if (mRoomDetailFragment == null) {
            mRoomDetailFragment = MyRoomDetailFragment.newInstance(jsonService.object2Json(myRoom));
            mOnAddRoomerMenuClickListener = mRoomDetailFragment.getOnAddRoomerMenuClickListener();
            mRoomDetailFragment.setEventListener(mOnMyRoomDetailFragmentEventListener);
        }
        ft.replace(R.id.my_room_fragment_container, mRoomDetailFragment, FRAGMENT_TAG_MY_ROOM_DETAIL);
        // Putting this swap on the back stack lets a system back press return to the list.
        ft.addToBackStack(TRAN_GOTO_DETAIL);
        ft.commitAllowingStateLoss();
        currentIsDetail = true;
        topBarUIDelegate.showBackspace();
        toggleAddRoomerVisible(false);
        toggleCouponLauncherVisible(false);
        topBarUIDelegate.setTitle("我的房间");
    }

    /**
     * The cast requires the host activity to be MainActivity.
     */
    private void toggleCouponLauncherVisible(boolean isVisible) {
        ((MainActivity) getActivity()).setCouponLauncherVisible(isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: gotoVerifyID sets isRequestVerifying, a verify event with verify true sets
        // preMoveToDetail, and on return here the detail opens. Both flags are cleared, so a
        // pending request without success is dropped.
        if (preMoveToDetail && !currentIsDetail) {
            moveToMyRoomDetailFragment(currentMyRoomEntity);
        }
        preMoveToDetail = false;
        isRequestVerifying = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d(TAG, "onHiddenChanged:" + hidden);
        // If the list is showing, mNeedReloadData stays set and is checked again on the next show.
        if (!hidden && mNeedReloadData) {
            if (currentIsDetail) {
                backToMyRoomList();
                mNeedReloadData = false;
            }
        }
        // The hidden state is forwarded by hand to whichever child is currently displayed.
        if (currentIsDetail) {
            if (mRoomDetailFragment != null) {
                mRoomDetailFragment.onHiddenChanged(hidden);
            }
        } else {
            if (mRoomListFragment != null) {
                mRoomListFragment.onHiddenChanged(hidden);
            }
        }
        // The status bar mode is reapplied every time the tab becomes visible.
        if (!hidden) {
            ((BaseActivity) getActivity()).setStatusBarLightMode(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventHandler.clear();
    }

    /**
     * Bus subscribers that only set flags or trigger view switches on this fragment; registration
     * comes from initialize in initData.
     */
    public class EventHandler extends BaseEventHandler {

        @Subscribe
        public void onLoginStateChange(LoginStateChangeEvent event) {
            mNeedReloadData = true;
        }

        @Subscribe
        public void onWXEntryEvent(WXEntryEvent event) {
            try {
                // The event is replaced by one parsed from its own JSON string. Any exception,
                // including a null result field, is printed and ignored.
                event = JSONUtils.fromJson(event.getJsonString(), WXEntryEvent.class);
                // A match on either field counts as success: the state is saved, success is
                // relayed with the current time, and the detail for currentMyRoomEntity is opened.
                if (event.getResult_detail().equals("0104216") || event.getResult().equals("00")) {
                    saveOauthState();
                    mOnMyRoomDetailFragmentEventListener.oauthStateSuccess(currentMyRoomEntity.getRoomId(), System
                            .currentTimeMillis());
                    moveToMyRoomDetailFragment(currentMyRoomEntity);
                } else {
                    showToast("认证错误");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 验证成功,若当前在请求验证的过程中，跳转到详情页面
         */
        @Subscribe
        public void onVerifySuccess(UserRealNameVerifyChangeEvent event) {
            // A verification event only schedules the detail view when this fragment asked for it,
            // and the request flag is cleared in both cases.
            if (event.verify && isRequestVerifying) {
                preMoveToDetail = true;
            }
            isRequestVerifying = false;
        }

        void notifyRoomerCheckOut(String roomNo) {
            EventHelper.notifyRoomCheckOut(roomNo);
        }

        /**
         * Delivered on the main thread; the body is empty, so the event has no effect here.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSeltRoomChangeEvent(SelfRoomStateChangeEvent event) {
        }
    }

    /**
     * Fragment-scoped component depending on AppComponent and UIHelperModule, built and used once
     * in initData through DaggerRoomContainerFragment_MyRoomComponent.
     */
    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface MyRoomComponent {
        void inject(RoomContainerFragment fragment);
    }
}
