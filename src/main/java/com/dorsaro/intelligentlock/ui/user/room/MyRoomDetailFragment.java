/*
 * Shows one hotel room booked by the current user and runs its stay: check-in, door and power
 * commands, service actions such as cleaning or calling the front desk, and checkout. initData
 * injects the services and parses a MyRoomEntity summary from the fragment arguments. initView
 * builds the feature list and picks a path in bizCheckHasCheckingIn: load the room detail, show
 * the access QR code and poll, or ask the user to confirm check-in. Clicks on lock buttons and
 * feature rows only work once bizgetRoomDataDisplay has stored mRoomDetailEntity. Results go to
 * the host through EventListener, and navigation goes through the parent RoomContainerFragment.
 * The isCheckingInSuccess flag ends every polling loop, and a main-looper Handler times the
 * check-in overlay.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorsaro.base.function.Permissions;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.data.cache.LastOperateRoomCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.LockServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.LocationHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.MyRoomDetailEntity;
import com.dorsaro.intelligentlock.model.MyRoomEntity;
import com.dorsaro.intelligentlock.model.RoomDetailModuleFeatureListEntity;
import com.dorsaro.intelligentlock.model.bean.CheckingInDialogBean;
import com.dorsaro.intelligentlock.model.bean.LastOperateRoomBean;
import com.dorsaro.intelligentlock.model.event.IbeaconEvent;
import com.dorsaro.intelligentlock.model.event.RoomExtensionSuccessEvent;
import com.dorsaro.intelligentlock.model.vo.RoomDetailFeatureItemVo;
import com.dorsaro.intelligentlock.ui.feature.dialog.IconAlertDialogFragmentDialog;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.order.process.CheckingInSettleActivity;
import com.dorsaro.intelligentlock.utils.Intents;
import com.dorsaro.intelligentlock.utils.QRCodeUtil;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BooleanSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MyRoomDetailFragment extends ExplandBaseFragment {
    /**
     * Bundle key under which newInstance stores the JSON form of a MyRoomEntity; initData parses
     * it back with jsonService.
     */
    public static final String ARGS_JSON_ROOM_ENTIRY = "_room_entiry";
    /**
     * Overlay text codes read by updateStateView: bizCheckingIn shows STATE_UPLOAD_MSG, and
     * moveToNextState switches to STATE_GET_ROOM_CARD one second later.
     */
    private static final int STATE_UPLOAD_MSG = 1;
    private static final int STATE_GET_ROOM_CARD = 2;
    /**
     * Message code that the main-looper handler answers with bizPowerOn; onHiddenChanged and
     * onStop remove any pending message with this code.
     */
    private static final int MSG_WHAT_AUTO_ON_POWER = 1;

    /**
     * EventBus subscriber object; it is created and initialized in initData and cleared in
     * onDestroy.
     */
    private EventHandler mEventHandler;

    @Inject
    JsonService jsonService;
    @Inject
    LockServer lockServer;
    @Inject
    RoomServer roomServer;
    @Inject
    HotelServer hotelServer;
    @Inject
    AppConfigServer appConfigServer;
    @Inject
    UserCache userCache;

    /**
     * Action codes carried by each RoomDetailFeatureItemVo; a row click passes its code to
     * performRoomAction, and the RoomAction IntDef lists the same codes.
     */
    private final static int ACTION_CONTACT_SERVICE = 1;
    private final static int ACTION_APPLY_CLEAR = 2;
    private final static int ACTION_CHECKING_IN_CONTINUE = 3;
    private final static int ACTION_CHECKING_IN_CONTINUE_RECORD = 4;
    private final static int ACTION_CHANGE_ROOM = 5;

    @BindView(R.id.ll_content)
    ViewGroup contentViewGroup;
    @BindView(R.id.hotel_name_tv)
    TextView tvHotelName;
    @BindView(R.id.room_number_tv)
    TextView roomNumberTv;
    @BindView(R.id.enable_checking_in_date_tv)
    TextView enableCheckingInDateTv;
    @BindView(R.id.tv_open_door)
    TextView tvOpenDoor;
    @BindView(R.id.tv_power_off)
    TextView tvPowerOff;
    @BindView(R.id.tv_power_on)
    TextView tvPowerOn;
    @BindView(R.id.network_error_ll)
    View networkErrorLayout;
    @BindView(R.id.tv_connectable_wifi_amount)
    TextView tvConnectableWifiAmount;
    @BindView(R.id.rv_room_feature)
    RecyclerView rvRoomFeature;
    @BindView(R.id.btn_check_out)
    Button btnCheckOut;


    // new lock ui
    @BindView(R.id.tv_lock_passowrd)
    TextView tvLockPassword;
    @BindView(R.id.tv_lock_outline_note)
    TextView lockOutlineNoteTv;

    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.fl_lock_net)
    View flLockNet;
    @BindView(R.id.ll_lock_password)
    View llLockPassword;

    @BindView(R.id.iv_load_anim_display)
    ImageView ivLoadAnimDisplay;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.ll_state_view_container)
    ViewGroup stateViewContainer;
    /**
     * Host callback set through setEventListener; it may be null, so every call site checks it
     * first.
     */
    private EventListener mEventListener;

    /**
     * Full room detail from the server; it stays null until bizgetRoomDataDisplay succeeds, and
     * interceptClickOperation and isLockEnable treat null as not ready.
     */
    private MyRoomDetailEntity mRoomDetailEntity;
    /**
     * Room summary parsed from the arguments; it supplies the order number, room number, room type
     * and hotel code for every request.
     */
    private MyRoomEntity mRoomEntity;
    /**
     * Set to true when an IbeaconEvent arrives through EventHandler.
     */
    private boolean isNear = false;
    /**
     * Backing list shared with the feature RecyclerView adapter; displayRoomFeatureListView
     * replaces its contents in place so the adapter keeps reading the same instance.
     */
    private List<RoomDetailFeatureItemVo> mRoomDetailFeatureItemVoList = new ArrayList<>();
    private AnimationDrawable mAnimationDrawable;

    /**
     * Confirm action of the cleaning dialog; it sends the cleaning request only after the user
     * agrees.
     */
    private DialogFactory.ActionListener mConfrimApplyClearRoomListener = new DialogFactory.SimpleActionListener() {
        @Override
        public void onConfirm() {
            bizApplyClearRoom();
        }
    };


    @Deprecated
    private RoomContainerFragment.OnAddRoomerMenuClickListener mOnAddRoomerMenuClickListener = new RoomContainerFragment.OnAddRoomerMenuClickListener() {
        @Override
        public void onAddRoomerClick(View view) {
            if (mRoomDetailEntity == null) return;

            if (!mRoomDetailEntity.isBuyer()) {
                showToast("请联系下单用户添加房客");
                return;
            }

            CheckingInSettleActivity.start(mContext, CheckingInSettleActivity.IntentEntity.fromRoomDetail(mRoomDetailEntity.orderNo, mRoomDetailEntity.roomTypeId, mRoomDetailEntity.roomNo));
        }
    };

    @Deprecated
    private OnRefreshMenuItemClickListener mOnRefreshMenuItemClickListener = new OnRefreshMenuItemClickListener() {
        @Override
        public void onRefreshMenuItemClick(View view) {
            bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, false);
        }
    };

    /**
     * Set when a RoomExtensionSuccessEvent arrives; onResume then returns to the room list, so the
     * move happens only once the fragment is visible again.
     */
    private boolean mNeedBack = false;
    /**
     * Read inside the repeatUntil suppliers, which run after delay() on RxJava's computation
     * scheduler, and also in the dialog's dismiss listener; volatile makes a write from a
     * subscriber callback visible to those readers.
     */
    private volatile boolean isCheckingInSuccess = false;

    /**
     * Only a fragment built here has the argument that initData reads, so other construction paths
     * leave that argument missing.
     */
    public static MyRoomDetailFragment newInstance(String json) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_JSON_ROOM_ENTIRY, json);
        MyRoomDetailFragment fragment = new MyRoomDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection must run before super.initData and before jsonService is used below, because
        // the injected fields are null until then.
        DaggerMyRoomDetailFragment_MyRoomDetailComponent.builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
        initializeMainLooperHandler();
        // The summary may end up null if parsing fails; bizCheckHasCheckingIn handles that by
        // returning to the room list.
        mRoomEntity = jsonService.parseObject(getArguments().getString(ARGS_JSON_ROOM_ENTIRY), MyRoomEntity.class);
    }

    public void setmRoomEntity(MyRoomEntity mRoomEntity) {
        this.mRoomEntity = mRoomEntity;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The adapter has to exist before bizGetRoomFeatureDisplay ends, because
        // displayRoomFeatureListView calls getAdapter().notifyDataSetChanged().
        initializeFeatureListView();
        bizCheckHasCheckingIn();
        bizGetRoomFeatureDisplay();
        bizGetConnectableWifiCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_room_detail;
    }

    private void initializeMainLooperHandler() {
        // Bound to the main looper, so runnables posted from Rx threads, such as the progress
        // dialog in performLockActin, and the delayed overlay steps in moveToNextState all touch
        // views on the UI thread.
        mMainLopperHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_WHAT_AUTO_ON_POWER) {
                    bizPowerOn();
                }
            }
        };
    }

    private void initializeFeatureListView() {
        // Nested scrolling is turned off so the feature list scrolls with its outer container
        // instead of on its own.
        rvRoomFeature.setNestedScrollingEnabled(false);
        RecyclerViewHelper.initLinearDefault(rvRoomFeature, new CommonAdapter<RoomDetailFeatureItemVo>(getContext(), R.layout.room_item_feature, mRoomDetailFeatureItemVoList) {
            @Override
            protected void convert(ViewHolder holder, RoomDetailFeatureItemVo itemVo, int position) {
                holder.setImageResource(R.id.iv_icon, itemVo.getIcon());
                holder.setText(R.id.tv_label, itemVo.getLabel());
                holder.setText(R.id.tv_hint, itemVo.getHint());
            }

            @Override
            protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
                super.setListener(parent, viewHolder, viewType);
                // getAdapterPosition is read at click time, so the action matches the row's
                // current position even after the list has been replaced.
                viewHolder.getConvertView().setOnClickListener((v) -> {
                    if (interceptClickOperation(v)) return;
                    performRoomAction(mRoomDetailFeatureItemVoList.get(viewHolder.getAdapterPosition()).getAction());
                });
            }
        });
    }

    /**
     * 显示房间UI
     *
     * @param detailEntity
     */
    private void displayRoomUI(MyRoomDetailEntity detailEntity) {
        // Returns early when there is no entity or the view is gone, because a reply can arrive
        // after onDestroyView.
        if (detailEntity == null) return;
        if (hasDestroyView()) return;

        tvHotelName.setText(detailEntity.getHotelName());
        roomNumberTv.setText(String.format("%s房", detailEntity.getRoomNo()));
        enableCheckingInDateTv.setText(String.format("到期时间：%s", TimeUtils.milliseconds2String(detailEntity.getCheckOutTime(), "yyyy-MM-dd HH:mm")));
        ((RoomContainerFragment) getParentFragment()).toggleAddRoomerVisible(!detailEntity.isRoomFullCheckingIn());

        // A password lock that is offline hides the open-door button and tag and shows the
        // password panel. Every other case, for example a password lock that is online, shows the
        // open-door button and hides the password panel.
        tvOpenDoor.setVisibility(detailEntity.isPasswordLockType() && !detailEntity.isLockOnline() ? View.GONE : View.VISIBLE);
        viewTag.setVisibility(detailEntity.isPasswordLockType() && !detailEntity.isLockOnline() ? View.GONE : View.VISIBLE);
        llLockPassword.setVisibility(detailEntity.isPasswordLockType() && !detailEntity.isLockOnline() ? View.VISIBLE : View.GONE);

        // Password locks only show the password. Other locks show the configured offline note,
        // show the network error layout when offline, and dim the three lock buttons to 0.4 alpha.
        if (detailEntity.isPasswordLockType()) {
            tvLockPassword.setText(detailEntity.getPassword());
        } else {
            lockOutlineNoteTv.setText(AppConfigCache.getLockOutlineText(mContext));
            networkErrorLayout.setVisibility(!detailEntity.isLockOnline() ? View.VISIBLE : View.GONE);
            tvPowerOn.setAlpha(detailEntity.isLockOnline() ? 1f : 0.4f);
            tvPowerOff.setAlpha(detailEntity.isLockOnline() ? 1f : 0.4f);
            tvOpenDoor.setAlpha(detailEntity.isLockOnline() ? 1f : 0.4f);
        }
    }

    /**
     * 显示房间可操作信息
     *
     * @param featureItemVoList
     */
    private void displayRoomFeatureListView(List<RoomDetailFeatureItemVo> featureItemVoList) {
        // Skipped when the view is destroyed, since the adapter and RecyclerView belong to the old
        // view.
        if (hasDestroyView()) return;
        mRoomDetailFeatureItemVoList.clear();
        mRoomDetailFeatureItemVoList.addAll(featureItemVoList);
        rvRoomFeature.getAdapter().notifyDataSetChanged();
    }

    /**
     * 显示可连接wifi数量
     *
     * @param count
     */
    private void displayConnectableWifiSize(int count) {
        // The count is placed into the template text; for example, 3 produces a label saying 3
        // networks can be joined.
        tvConnectableWifiAmount.setText(String.format("共有%s个可连接", count));
    }

    /**
     * 换房
     *
     * @param changeActionListener
     */
    private void displayConfirmChangeRoomView(DialogFactory.ActionListener changeActionListener) {
        // The confirm action comes from bizChangeRoom, which dials the hotel phone number.
        DialogFactory.createConfirmDialog(getContext(), "拨打酒店前台进行换房？", changeActionListener)
                .show();
    }

    /**
     * 退房Dialog
     */
    private void displayConfirmCheckOutView(DialogFactory.ActionListener actionListener) {
        DialogFactory.createConfirmDialog(getContext(), "确定退房", "退房后将不能再打开房门哦", actionListener)
                .show();
    }

    /**
     * 确认申请清洁房间弹窗
     */
    private void displayConfirmApplyClearRoomView() {
        // The shared mConfrimApplyClearRoomListener sends the request when the user confirms.
        DialogFactory.createConfirmDialog(getContext(), "清洁", "申请清洁房间", mConfrimApplyClearRoomListener)
                .show();
    }

    /**
     * 申请清洁房间成功弹窗
     */
    private void displayApplyClearRoomSuccessView() {
        // The positive button runs no action of its own and the negative button is hidden, so the
        // dialog only acknowledges success.
        IconAlertDialogFragmentDialog dialog = new IconAlertDialogFragmentDialog();
        dialog.setPositiveBtn((View v) -> {
        });
        dialog.setFragmentManager(getFragmentManager());
        dialog.setImageResource(R.drawable.ic_success);
        dialog.setMessage("申请成功");
        dialog.setNegativeBtnVisible(false);
        dialog.show(getFragmentManager(), "_alert_dialog");
    }


    /**
     * 显示确认入住Dialog
     */
    public void displayConfrimCheckingInView() {
        // The dialog content comes from JSON cached in AppConfigCache; when parsing gives null,
        // CheckingInDialogBean.createDefault supplies it instead.
        CheckingInDialogBean cacheBean = jsonService.parseObject(AppConfigCache.getCheckingInDialogBean(mContext), CheckingInDialogBean.class);
        CheckingInDialogBean bean = cacheBean == null ? CheckingInDialogBean.createDefault(mContext) : cacheBean;
        // Confirming starts bizCheckingIn; cancelling reports the room summary to the host through
        // onCancelCheckingIn.
        DialogFactory.createConfirmCheckingInDialog(getActivity(),
                bean, (v) -> {
                    bizCheckingIn();
                }, (View v) -> {
                    if (mEventListener != null) {
                        mEventListener.onCancelCheckingIn(mRoomEntity);
                    }
                }).show();
    }

    @OnClick({R.id.btn_check_out, R.id.tv_open_door, R.id.tv_power_on, R.id.tv_power_off, R.id.ll_connect_wifi})
    public void onClick(View view) {
        // Every button is blocked until the detail has loaded; interceptClickOperation also starts
        // a reload in that case.
        if (interceptClickOperation(view)) return;

        switch (view.getId()) {
            case R.id.tv_open_door:
                bizOpenDoor();
                break;
            case R.id.tv_power_off:
                bizPowerOff();
                break;
            case R.id.tv_power_on:
                bizPowerOn();
                break;
            case R.id.btn_check_out:
                bizCheckOut();
                break;
            case R.id.ll_connect_wifi:
                // The wifi screen is keyed by the hotel code from the summary, so it works even
                // before the detail loads.
                Navigator.wifiConnectionActivity(mRoomEntity.hotelCode).navigation(getActivity());
                break;
        }
    }

    /**
     * 拦截房间点击事件
     * 如果房间数据无故异常
     *
     * @param view
     * @return
     */
    private boolean interceptClickOperation(View view) {


        // With no detail loaded, the click is consumed: a toast appears and the detail is
        // requested again with the progress dialog. Returning true tells the caller to stop.
        if (mRoomDetailEntity == null) {
            showToast(getString(R.string.note_error_entity));
            if (mRoomEntity != null) {
                bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, false);
            }

            return true;
        }

        return false;
    }

    public RoomContainerFragment.OnAddRoomerMenuClickListener getOnAddRoomerMenuClickListener() {
        return mOnAddRoomerMenuClickListener;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A pending automatic power-on is cancelled when the fragment is hidden, so it can't fire
        // while the room isn't shown.
        if (hidden) {
            if (mMainLopperHandler != null) {
                mMainLopperHandler.removeMessages(MSG_WHAT_AUTO_ON_POWER);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred return to the list after a room extension, as flagged by EventHandler.
        if (mNeedBack) {
            backToMyRoomList();
        }
    }

    @Override
    public void onStop() {
        // The handler is still non-null here because onDestroy, which nulls it, runs after onStop.
        mMainLopperHandler.removeMessages(MSG_WHAT_AUTO_ON_POWER);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops only a started animation; stopLoadFrameAnim uses mAnimationDrawable, which is
        // created by startLoadFrameAnim.
        if (hasStartAnim) {
            stopLoadFrameAnim();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes every pending runnable, including moveToNextState's delayed overlay steps.
        // Nulling the handler afterwards turns later moveToNextState calls into no-ops.
        if (mMainLopperHandler != null) {
            mMainLopperHandler.removeCallbacksAndMessages(null);
            mMainLopperHandler = null;
        }
        // The controller exists only when the room was shown in its not-yet-accessible state.
        if (mAccessViewController != null) {
            mAccessViewController.clear();
        }
        // Unregisters the EventBus subscriber so no events reach a destroyed fragment.
        mEventHandler.clear();
        super.onDestroy();
    }

    /**
     * for communicate with host
     *
     * @param eventListener
     */
    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Both contact-service and change-room end up dialling the phone number from the loaded
     * detail. Change-room first asks for confirmation.
     */
    private void performRoomAction(@RoomAction int action) {
        switch (action) {
            case ACTION_CONTACT_SERVICE:
                Intents.launchPhoneCall(getContext(), mRoomDetailEntity.getTel());
                break;
            case ACTION_APPLY_CLEAR:
                displayConfirmApplyClearRoomView();
                break;
            case ACTION_CHECKING_IN_CONTINUE:
                gotoContinueCheckingInPage();
                break;
            case ACTION_CHECKING_IN_CONTINUE_RECORD:
                gotoCheckingInContinueRecordPage();
                break;
            case ACTION_CHANGE_ROOM:
                bizChangeRoom();
                break;
        }
    }

    @IntDef({
            ACTION_CONTACT_SERVICE,
            ACTION_CHECKING_IN_CONTINUE,
            ACTION_CHECKING_IN_CONTINUE_RECORD,
            ACTION_APPLY_CLEAR,
            ACTION_CHANGE_ROOM
    })
    public @interface RoomAction {
    }

    /**
     * check has user check in this room
     */
    private void bizCheckHasCheckingIn() {
        // Decision order: with no summary, go back. If already checked in, hide the overlay and
        // load the detail. If outside the check-in window, toast and go back. If access is not yet
        // granted, show the QR controller. Otherwise ask the user to confirm check-in.
        if (mRoomEntity == null) {
            backToMyRoomList();
            return;
        }

        if (mRoomEntity.isCheckingIn()) {
            hideStateView();
            bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, false);
        } else {
            if (mRoomEntity.isOutOfCheckingInTime()) {
                showToast("已超出房间入住的时间，不能办理入住");
                backToMyRoomList();
            } else if (!mRoomEntity.isAccess()) {
                // This path waits for access by polling, and AccessViewController switches to the
                // content once it succeeds.
                mAccessViewController = new AccessViewController();
                mAccessViewController.initialize(mRoomEntity.getQRCode());
            } else {
                displayConfrimCheckingInView();
            }
        }
    }

    /**
     * do
     * 1.call checking rooms service
     * 2.notify the host of the checking in result
     */
    public void bizCheckingIn() {
        // doOnSubscribe shows the overlay and animation before the request starts. doOnNext
        // reports success to the host before the subscriber reloads the detail with checkingIn
        // true, and that reload's doFinally moves the overlay on. Errors go to
        // notifyCheckingInError, which may switch to the QR registration flow.
        roomServer.checkingIn("v3", mRoomEntity.orderNo, mRoomEntity.orderRoomTypeId, mRoomEntity.roomNo)
                .compose(new NetworkRequestTransformer<>())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> {
                    showStateView();
                    startLoadFrameAnim();
                    updateStateView(STATE_UPLOAD_MSG);
                })
                .doOnNext((BaseResponse response) -> {
                    notifyCheckingInSuccess();
                })
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, true);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        notifyCheckingInError(code, msg);
                    }
                });


    }

    /**
     * request room action/data
     *
     * @param orderId
     * @param roomNo
     */
    public void bizgetRoomDataDisplay(String orderId, String roomNo, boolean checkingIn) {
        // The checkingIn flag chooses the feedback: false uses the progress dialog, and true
        // leaves the check-in overlay showing until doFinally moves it on.
        if (!checkingIn) {
            getProgressDialog().show();
        }
        roomServer.roomDetail("v3", orderId, roomNo)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doFinally(() -> {
                    // doFinally runs after success and after error alike. In the check-in flow the
                    // overlay changes text at about 1 s and hides at about 3 s, even when the
                    // detail request failed.
                    if (checkingIn) {
                        moveToNextState();
                    } else {
                        getProgressDialog().dismiss();
                    }
                })
                .subscribe(new ResponseSubscriber<MyRoomDetailEntity>() {
                    @Override
                    public void onNext(@NonNull MyRoomDetailEntity detailEntity) {
                        super.onNext(detailEntity);
                        // Storing the detail unlocks the buttons and feature rows. The summary's
                        // order and room number are then saved as the last room the user operated.
                        mRoomDetailEntity = detailEntity;
                        displayRoomUI(mRoomDetailEntity);
                        LastOperateRoomCache.save(mContext.getApplicationContext(),
                                new LastOperateRoomBean(mRoomEntity.orderNo, mRoomEntity.roomNo));
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);

                        // Failures go only to the host; if there is no listener, nothing is shown
                        // to the user.
                        notifyRequestRoomDetailError(code, msg);
                    }
                });
    }


    /**
     * 换房
     */
    private void bizChangeRoom() {
        displayConfirmChangeRoomView(new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                // Dials the phone number from the loaded detail after the user confirms.
                Intents.launchPhoneCall(getContext(), mRoomDetailEntity.getTel());
            }
        });
    }

    /**
     * 申请清洁房间
     */
    private void bizApplyClearRoom() {
        // ResponseProgressSubscriber receives the context; a success shows the success dialog and
        // a failure shows the server message as a toast.
        roomServer.clearRoom("v3", mRoomEntity.orderNo, mRoomEntity.roomNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        displayApplyClearRoomSuccessView();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    private void bizCheckOut() {
        displayConfirmCheckOutView(new DialogFactory.SimpleActionListener() {
            @Override
            public void onConfirm() {
                // Runs only after the user confirms. A success clears the last-operated-room cache
                // and reports the checkout to the host.
                roomServer.checkout("v3", mRoomEntity.orderNo, mRoomEntity.orderRoomTypeId, mRoomEntity.roomNo)
                        .compose(new NetworkRequestTransformer<>())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new ResponseProgressSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void exception(int code, String msg) {
                                super.exception(code, msg);
                                // The error code and message are joined with no separator; for
                                // example, code 500 with message "x" shows "500x".
                                showToast(code + msg);
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                LastOperateRoomCache.clear(mContext.getApplicationContext());
                                if (mEventListener != null) {
                                    mEventListener.onCheckOut(mRoomEntity);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 断电
     */
    private void bizPowerOff() {
        // Sends lock action code 3 only when isLockEnable passes.
        if (isLockEnable()) {
            performLockActin(3);
        }
    }


    /**
     * 通电
     */
    private void bizPowerOn() {
        // Sends lock action code 2; the handler also reaches this on MSG_WHAT_AUTO_ON_POWER.
        if (isLockEnable()) {
            performLockActin(2);
        }
    }

    /**
     * 开门
     */
    private void bizOpenDoor() {
        // Sends lock action code 1.
        if (isLockEnable()) {
            performLockActin(1);
        }
    }


    private boolean isLockEnable() {
        // True when the detail is loaded and the lock is online or is a password lock. For
        // example, an offline password lock still counts as enabled, while an offline lock of
        // another type does not.
        return mRoomDetailEntity != null && (mRoomDetailEntity.isLockOnline() || mRoomDetailEntity.isPasswordLockType());
    }

    /**
     * 门禁操作
     *
     * @param action
     */
    private void performLockActin(int action) {
        // Chain: request both location permissions, get a single location fix, show the progress
        // dialog, then send the lock command with the order number, hotel code, room number,
        // action code and coordinates. A location failure or request error ends up in exception()
        // as a toast.
        Permissions.requestPermissions(getActivity(),
                "请先在设置 应用权限 中允许 '定位' 权限",
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap((granted) -> observeLocation())
                .doOnNext((location) -> {
                    // Posted through the main-looper handler so the dialog opens on the UI thread
                    // whatever thread delivers the location.
                    mMainLopperHandler.post(() -> {
                        getProgressDialog().show();
                    });
                })
                .flatMap((location) -> lockServer.lockOperation("v3",
                        mRoomEntity.getOrderNo(),
                        mRoomDetailEntity.getHotelCode(),
                        mRoomDetailEntity.getRoomNo(),
                        action,
                        location.getLatitude(),
                        location.getLongitude(),
                        1)
                        .compose(new NetworkRequestTransformer<>()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doFinally(() -> {
                    // Dismisses only while the view exists, because the dialog is tied to the
                    // fragment's view lifecycle.
                    if (!hasDestroyView()) {
                        getProgressDialog().dismiss();
                    }
                })
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        showToast(baseResponse.getMessage());
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * request connectable wifi count
     */
    private void bizGetConnectableWifiCount() {
        // Bound to DESTROY_VIEW so a late reply can't write to a TextView of a destroyed view;
        // errors only reach the base subscriber.
        getHotelConnectableWifiListSize()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResponseSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        displayConnectableWifiSize(integer);
                    }
                });
    }

    /**
     * do 1.get qrcode string request 2. display this qrcode
     */
    private void bizGetRegisterCheckingInQRCodeDisplay() {
        // Reached from notifyCheckingInError when online check-in isn't possible. It fetches a QR
        // string, and bizCheckIsCheckingInSuccess then shows it and polls.
        roomServer.checkingInQRCode("v3", mRoomEntity.hotelCode, mRoomEntity.orderRoomTypeId, mRoomEntity.roomNo, mRoomEntity.orderNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onNext(String qrCode) {
                        super.onNext(qrCode);
                        bizCheckIsCheckingInSuccess(qrCode);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        notifyCheckingInError(code, msg);
                    }
                });

    }

    /**
     * a request every 2 seconds to check in success
     *
     * @param qrCode
     */
    private void bizCheckIsCheckingInSuccess(String qrCode) {
        // If the dialog is dismissed before the poll reports success, the fragment returns to the
        // room list. The success path sets the flag before dismissing, so it stays on this room.
        Dialog dialog = DialogFactory.createRegisterCheckingInDialog(mContext, qrCode);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!isCheckingInSuccess) {
                    backToMyRoomList();
                }
            }
        });
        dialog.show();
        // Each cycle sends one status request and delays its result by 2 s; on completion
        // repeatUntil subscribes again unless the fragment is hidden, not added, detached, or
        // check-in has succeeded. Each round therefore takes about 2 s plus the request time.
        roomServer.checkIsCheckingInSuccess("v3", mRoomEntity.orderNo, mRoomEntity.orderRoomTypeId, mRoomEntity.roomNo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .delay(2, TimeUnit.SECONDS)
                .repeatUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        return isHidden() || !isAdded() || isDetached() || isCheckingInSuccess;
                    }
                })
                .subscribe(new ResponseSubscriber<BaseObjectResponse<Integer>>() {
                    @Override
                    public void onNext(BaseObjectResponse<Integer> baseObjectResponse) {
                        super.onNext(baseObjectResponse);
                        // A data value of 1 counts as success: it sets the flag that ends the
                        // loop, closes the dialog, reports to the host and reloads the detail in
                        // overlay mode.
                        if (baseObjectResponse.getData() == 1) {
                            isCheckingInSuccess = true;
                            dialog.dismiss();
                            if (mEventListener != null) {
                                mEventListener.onCheckingInSuccess(mRoomEntity.roomId, System.currentTimeMillis());
                            }
                            bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, true);
                        }
                    }
                });
    }

    private Observable<LocationEntity> observeLocation() {
        // Emits exactly one fix and then completes, or fails with the helper's error text; a new
        // LocationHelper is created for each subscription.
        return Observable.create((emitter) -> {
            LocationHelper locationHelper = new LocationHelper(getContext());
            locationHelper.startLocationOnce(new LocationHelper.LocationListener() {
                @Override
                public void locationSuccess(LocationEntity locationEntity) {
                    emitter.onNext(locationEntity);
                    emitter.onComplete();
                }

                @Override
                public void locationFailed(String errorInfo) {
                    emitter.onError(new Throwable(errorInfo));
                }
            });
        });
    }

    /**
     * 继续入住
     */
    private void gotoContinueCheckingInPage() {
        // Passes the hotel, order, room type, room and stay times from the loaded detail, so it
        // needs mRoomDetailEntity, which the click guard ensures.
        RoomExtensionActivity.launch(mContext,
                mRoomDetailEntity.hotelCode,
                mRoomDetailEntity.orderNo,
                mRoomDetailEntity.roomTypeId,
                mRoomDetailEntity.roomNo,
                mRoomDetailEntity.checkInTime,
                mRoomDetailEntity.checkOutTime);
    }

    /*
     * 续房记录
     */
    private void gotoCheckingInContinueRecordPage() {
        // Mixes the order number from the summary with the hotel and room from the detail.
        RoomExtensionRecordActivity.launch(mContext, mRoomEntity.orderNo, mRoomDetailEntity.hotelCode, mRoomDetailEntity.roomNo);
    }

    /**
     * 请求房间特征数据
     */
    private void bizGetRoomFeatureDisplay() {
        getRoomFeatureData()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ResponseSubscriber<List<RoomDetailFeatureItemVo>>() {
                    @Override
                    public void onNext(List<RoomDetailFeatureItemVo> roomDetailFeatureItemVos) {
                        super.onNext(roomDetailFeatureItemVos);
                        displayRoomFeatureListView(roomDetailFeatureItemVos);
                    }
                });
    }

    /**
     * 获取房间操作
     *
     * @return
     */
    private Observable<List<RoomDetailFeatureItemVo>> getRoomFeatureData() {
        // Any error from the server list, including a parse failure, is replaced by the fixed
        // default list, so the subscriber always gets a list.
        return getRoomDetailFeatureListFromNet().onErrorResumeNext(getRoomDetailFeatureListDefault());
    }

    /**
     * 房间可操作特征
     *
     * @return
     */
    private Observable<List<RoomDetailFeatureItemVo>> getRoomDetailFeatureListFromNet() {
        // The untyped data is turned back into JSON and parsed as a typed entity list. Entries not
        // marked for display are skipped, unknown schemes are ignored, and rows keep the server's
        // order. This path never adds the extension-record row.
        return appConfigServer.getFeatureList("v3", 1)
                .compose(new NetworkRequestTransformer<>())
                .map(response -> (List<RoomDetailModuleFeatureListEntity>) jsonService.parseObject(jsonService.object2Json(response.getData()), new TypeToken<List<RoomDetailModuleFeatureListEntity>>() {
                }.getType()))
                .map(entities -> {
                    List<RoomDetailFeatureItemVo> list = new ArrayList<>(8);
                    for (RoomDetailModuleFeatureListEntity entity : entities) {
                        if (!entity.isDisplay()) {
                            continue;
                        }

                        switch (entity.getScheme()) {
                            case "lock://apply_cleaning":  //清洁
                                list.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_clear_room, "申请清洁", "呼唤清洁人员", ACTION_APPLY_CLEAR));
                                break;
                            case "lock://exchange_room":   //换房
                                list.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_change_room, "换房", "", ACTION_CHANGE_ROOM));
                                break;
                            case "lock://continue_live_days": //续房
                                list.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_room_extension, "续住", "随时线上续住", ACTION_CHECKING_IN_CONTINUE));
                                break;
                            case "lock://call_front":      //呼叫前台
                                list.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_contact_service, "联系前台", mRoomEntity.getTel(), ACTION_CONTACT_SERVICE));
                                break;
                        }
                    }
                    return list;
                });
    }

    /**
     * 默认可操作特征
     *
     * @return
     */
    private Observable<List<RoomDetailFeatureItemVo>> getRoomDetailFeatureListDefault() {
        // Fixed five-row fallback; unlike the server path it also includes the extension-record
        // row.
        List<RoomDetailFeatureItemVo> data = new ArrayList<>();
        data.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_clear_room, "申请清洁", "呼唤清洁人员", ACTION_APPLY_CLEAR));
        data.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_change_room, "换房", "", ACTION_CHANGE_ROOM));
        data.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_room_extension, "续住", "随时线上续住", ACTION_CHECKING_IN_CONTINUE));
        data.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_room_extension_record, "续房记录", "", ACTION_CHECKING_IN_CONTINUE_RECORD));
        data.add(new RoomDetailFeatureItemVo(R.drawable.room_icon_contact_service, "联系前台", mRoomEntity.getTel(), ACTION_CONTACT_SERVICE));
        return Observable.just(data);
    }

    /**
     * 当前房间所在酒店可连接的wifi数量
     *
     * @return
     */
    private Observable<Integer> getHotelConnectableWifiListSize() {
        // The count is the size of the returned list, for example 4 networks gives 4; the caller
        // adds its own DESTROY_VIEW binding.
        return hotelServer.getHotelConnectableWIFI(mRoomEntity.getHotelCode())
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(response -> response.getData().size());
    }

    /**
     * notify checking in success
     */
    private void notifyCheckingInSuccess() {
        // Stamps the summary with the device's current time as the member check-in time and passes
        // that same value to the host.
        mRoomEntity.memberCheckInTime = System.currentTimeMillis();
        if (mEventListener != null) {
            mEventListener.onCheckingInSuccess(mRoomEntity.roomId, mRoomEntity.memberCheckInTime);
        }
    }

    /**
     * notify checking in error
     */
    private void notifyCheckingInError(int code, String msg) {
        // CAN_NOT_CHECKING_IN_ONLINE switches to the QR registration flow. Other errors go to the
        // host, or to a toast when there is no listener.
        if (code == Constants.ErrorCode.CAN_NOT_CHECKING_IN_ONLINE) {
            bizGetRegisterCheckingInQRCodeDisplay();
        } else {
            if (mEventListener != null) {
                mEventListener.onCheckingInError(mRoomEntity, code, msg);
            } else {
                showToast(msg);
            }
        }
    }


    /**
     * notifiy request room detail error
     */
    private void notifyRequestRoomDetailError(int code, String msg) {
        if (mEventListener != null) {
            mEventListener.onRequestRoomDetailError(code, msg);
        }
    }


    /**
     * Assumes the parent fragment is a RoomContainerFragment; the cast fails for any other parent.
     */
    private void backToMyRoomList() {
        ((RoomContainerFragment) getParentFragment()).backToMyRoomList();
    }

    /**
     * handle event
     */
    public class EventHandler extends BaseEventHandler {
        /**
         * With priority 2 this subscriber receives the event ahead of lower-priority subscribers;
         * it only sets the flag that onResume acts on.
         */
        @Subscribe(priority = 2)
        public void onRoomExtrensionEvent(RoomExtensionSuccessEvent roomExtensionSuccessEvent) {
            mNeedBack = true;
        }

        @Subscribe
        public void notifyOpenDoorIbeacon(IbeaconEvent ibeaconEvent) {
            Log.i("Beacon", "收到开门Ibeacon");
            isNear = true;
        }
    }

    /**
     * Dagger component that depends on AppComponent; initData builds it from the generated
     * DaggerMyRoomDetailFragment_MyRoomDetailComponent.
     */
    @Component(dependencies = AppComponent.class)
    @FragmentScope
    interface MyRoomDetailComponent {
        void inject(MyRoomDetailFragment my);
    }

    /**
     * Created only in bizCheckHasCheckingIn's not-accessible branch; it stays null otherwise.
     */
    private AccessViewController mAccessViewController;


    /**
     * Created in initData and set to null in onDestroy; moveToNextState checks for null, while
     * onStop does not.
     */
    private Handler mMainLopperHandler;

    /**
     * Tracks whether the loading animation is running, so onDestroyView stops it only after it has
     * started.
     */
    private boolean hasStartAnim = false;

    /**
     * Loads the frame animation once and reuses it, using setBackground on API 16 and above and
     * the older setter below.
     */
    public void startLoadFrameAnim() {
        if (mAnimationDrawable == null) {
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.draw_anim_room_card_loading);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            ivLoadAnimDisplay.setBackground(mAnimationDrawable);
        } else {
            ivLoadAnimDisplay.setBackgroundDrawable(mAnimationDrawable);
        }
        mAnimationDrawable.start();
        hasStartAnim = true;
    }

    public void stopLoadFrameAnim() {
        mAnimationDrawable.stop();
        hasStartAnim = false;
        ivLoadAnimDisplay.setBackgroundDrawable(null);
    }

    /**
     * The overlay and the main content are never shown together: showing one hides the other.
     */
    public void showStateView() {
        this.stateViewContainer.setVisibility(View.VISIBLE);
        this.contentViewGroup.setVisibility(View.GONE);
    }

    /**
     * Codes other than the two state constants leave the text unchanged.
     */
    public void updateStateView(int state) {
        if (state == STATE_UPLOAD_MSG) {
            tvMessage.setText("身份证信息正在上传《公安旅馆信息管理系统中》~");
        } else if (state == STATE_GET_ROOM_CARD) {
            tvMessage.setText("正在获取电子房卡中");
        }
    }

    /**
     * Schedules two steps from the moment of the call: at 1000 ms the text changes to the
     * room-card message, and at 3000 ms the animation stops and the content returns.
     */
    public void moveToNextState() {
        if (mMainLopperHandler == null) return;
        mMainLopperHandler.postDelayed(() -> {
            updateStateView(STATE_GET_ROOM_CARD);
        }, 1000);

        mMainLopperHandler.postDelayed(() -> {
            stopLoadFrameAnim();
            hideStateView();
        }, 3000);
    }

    public void hideStateView() {
        this.stateViewContainer.setVisibility(View.GONE);
        this.contentViewGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 用户入住过程中，等待添加门禁
     */
    class AccessViewController {
        private ImageView ivQRCode;
        private View notAccessContent;

        /**
         * A ViewStub is replaced by its layout on the first inflate, so this flag makes later
         * calls reuse the views found then.
         */
        private boolean hasInflate = false;

        void initialize(String qrCode) {
            if (!hasInflate) {
                ViewStub viewStub = (ViewStub) MyRoomDetailFragment.this.getView().findViewById(R.id.view_stub_not_access);
                viewStub.inflate();
                ivQRCode = (ImageView) MyRoomDetailFragment.this.getView().findViewById(R.id.iv_qrcode);
                notAccessContent = MyRoomDetailFragment.this.getView().findViewById(R.id.sv_not_access_content);
                hasInflate = true;
            }

            // Posted to the ImageView so the bitmap is built once the view is attached; both sides
            // use the d126 dimension, and a failure is only logged, leaving the image empty.
            ivQRCode.post(() -> {
                try {
                    Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrCode, (int) MyRoomDetailFragment.this.getResources().getDimension(R.dimen.d126), (int) MyRoomDetailFragment.this.getResources().getDimension(R.dimen.d126));
                    ivQRCode.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.i("debug", e.toString());
                }
            });

            // Starts the access poll right after the code is displayed.
            observeCheckingInSuccess();
        }

        private void observeCheckingInSuccess() {
            // Same 2-second poll and stop conditions as the dialog flow. Here results are handled
            // on the main thread and filtered to successes, so the subscriber runs only once the
            // status reports 1.
            roomServer.checkIsCheckingInSuccess("v3", mRoomEntity.orderNo, mRoomEntity.orderRoomTypeId, mRoomEntity.roomNo)
                    .compose(new NetworkRequestTransformer<>())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatUntil(new BooleanSupplier() {
                        @Override
                        public boolean getAsBoolean() throws Exception {
                            return isHidden() || !isAdded() || isDetached() || isCheckingInSuccess;
                        }
                    })
                    .map(response -> response.getData() == 1)
                    .filter(Boolean::booleanValue)
                    .subscribe(new ResponseSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            // Setting the flag first makes the repeatUntil supplier stop the loop.
                            // The content is shown only while the view exists, and the detail then
                            // reloads with the progress dialog.
                            isCheckingInSuccess = true;
                            if (mEventListener != null) {
                                mEventListener.onCheckingInSuccess(mRoomEntity.roomId, System.currentTimeMillis());
                            }
                            if (!hasDestroyView()) {
                                toggleToContentUI();
                            }
                            bizgetRoomDataDisplay(mRoomEntity.orderNo, mRoomEntity.roomNo, false);

                        }
                    });
        }


        /**
         * Hides the inflated not-access layout and shows the normal room content.
         */
        void toggleToContentUI() {
            notAccessContent.setVisibility(View.GONE);
            contentViewGroup.setVisibility(View.VISIBLE);
        }

        void clear() {

        }
    }


    /**
     * Callbacks the host registers through setEventListener to hear about check-in, cancellation,
     * checkout and detail-load errors.
     */
    public interface EventListener {
        void oauthStateSuccess(int oauthState, long httpTime);

        void onCheckingInSuccess(int roomId, long httpTime);

        void onCancelCheckingIn(MyRoomEntity myRoomEntity);

        void onCheckOut(MyRoomEntity myRoomEntity);

        void onCheckingInError(MyRoomEntity mRoomEntity, int code, String msg);

        void onRequestRoomDetailError(int code, String msg);
    }

}
