/*
 * Hosts the app's three bottom tabs (room, found, user) and runs several startup network calls.
 * The starting tab comes from the routed extra, then saved state, then login status. Tab clicks go
 * through a login check; a blocked room click opens the login page. A later login event marks the
 * tab for switching, and onPostResume performs the switch. On start it also checks for an update,
 * caches server config texts and posts device info once.
 */
package com.dorsaro.intelligentlock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.SimpleSubscriber;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.UIDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.data.cache.PreferenceCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.AppConfigListItemEntity;
import com.dorsaro.intelligentlock.model.VersionEntity;
import com.dorsaro.intelligentlock.model.bean.CheckingInDialogBean;
import com.dorsaro.intelligentlock.model.event.OrderSmsPushEvent;
import com.dorsaro.intelligentlock.model.request.ClientInfo;
import com.dorsaro.intelligentlock.ui.feature.dialog.UpdateDialog;
import com.dorsaro.intelligentlock.ui.found.FoundFragment;
import com.dorsaro.intelligentlock.ui.user.UserFragment;
import com.dorsaro.intelligentlock.ui.user.room.RoomContainerFragment;
import com.dorsaro.intelligentlock.utils.AppUtils;
import com.dorsaro.intelligentlock.utils.Intents;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.utils.PublicFun;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/container")
public class MainActivity extends ExplandBaseActivity {

    /**
     * Log tag; debug output in onSaveInstanceState is written only when Constants.DEBUG is set.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Intent extra holding the tab to open. ARouter fills fragmentPosition from it at launch, and
     * onNewIntent reads it again when the activity is reused.
     */
    public final static String EXTRA_INT_SELECTED_FRAGMENT_POSITION = "extra_selected_fragment_position";
    /**
     * Each tab position equals both its index in mTabBeanList and its index in mTabFragments, so
     * one int selects the bar item and the fragment together.
     */
    public final static int FRAGMENT_POSITION_ROOM = 0;
    public final static int FRAGMENT_POSITION_EXPLORE = 1;

    public final static int FRAGMENT_POSITION_USER = 2;
    /**
     * Old alias that shares the value 0 with FRAGMENT_POSITION_ROOM.
     */
    @Deprecated
    public final static int FRAGMENT_POSITION_HOME = 0;
    /**
     * Old alias that shares the value 2 with FRAGMENT_POSITION_USER.
     */
    @Deprecated
    public final static int FRAGMENT_POSITION_ORDER = 2;

    /**
     * Sentinel meaning no tab was requested; initData replaces it with a default based on login
     * state.
     */
    private final static int NOT_SET = -1;
    private static final String SAVE_KEY_CURRENT_FRAGEMNT_POSITION = "key_fragment_position";
    /**
     * 双击返回键之间的事件阈值
     */
    private static final int QUICK_CLICK_EXIT_INTERVAL = 1500;
    /**
     * 登录请求码
     */
    private static final int REQUEST_CODE_LOGIN = 0x1;
    /**
     * 当前 fragment 所对应的下标
     */
    @Autowired(name = EXTRA_INT_SELECTED_FRAGMENT_POSITION)
    int fragmentPosition = NOT_SET;
    /**
     * mTempPostion the fragment which we want to switch but has been blocked
     */
    private int mTempPostion;
    /**
     * Container whose direct children are the tab items, in the same order as mTabBeanList.
     */
    @BindView(R.id.bottom_navigation_layout)
    LinearLayout bottomNavigationLayout;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onBackPressed
     * measures the exit window from it.
     */
    private long mCurrentClickTime;
    /**
     * 首页的 3 个 fragment
     */
    private Fragment[] mTabFragments;
    /**
     * Set when a tab change is pending, by onNewIntent or by a matching login event. Cleared at
     * the end of switchFragment.
     */
    private boolean mNeedSwitchFragment;
    private BottomNavigationViewDelegate mBottomNavigateion;
    private List<MainTabBean> mTabBeanList;
    private EventHandler mEventHandler;
    /**
     * Only a LoginStateChangeEvent whose extra equals this value applies the pending tab. The
     * shown code leaves it at its default of 0.
     */
    private long mLoginExtra;

    @Inject
    Gson gson;

    @Inject
    CommonServer commonServer;

    @Inject
    RoomServer roomServer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection must finish before anything below uses accountService, and before the remote
        // calls in initView.
        DaggerMainActivity_MainComponent.builder()
                .appComponent(getApplicationComponent()).build().inject(this);
        autoInjectParams();
        // After recreation the saved tab takes priority over the routed extra. The login-based
        // default applies only if the key is absent.
        if (savedInstanceState != null) {
            fragmentPosition = savedInstanceState.getInt(SAVE_KEY_CURRENT_FRAGEMNT_POSITION, accountService.isLogined() ? FRAGMENT_POSITION_ROOM : FRAGMENT_POSITION_EXPLORE);
        }
        // Example: a plain launch with no extra while logged out leaves -1 here, so the found tab
        // (1) opens.
        if (fragmentPosition == NOT_SET) {
            fragmentPosition = accountService.isLogined() ? FRAGMENT_POSITION_ROOM : FRAGMENT_POSITION_EXPLORE;
        }
        // Registers the event subscribers. onDestroy clears them before the activity goes away.
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
        loadNavigationTabData();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        // The navigation delegate must exist before switchFragment, which calls its switchTab. The
        // fragments must also exist before the first show/hide transaction.
        initializeNavigationSwitcher();
        initializeFragment();
        switchFragment(fragmentPosition);
        bizCheckAppUpdate();
        bizGetAppConfig();
        bizPostDeviceInfo();
        PublicFun.openBeancon(this,true);
    }

    /**
     * Builds the tab definitions. The order of the adds fixes each tab's index, and each tab's
     * expand value equals that index.
     */
    private void loadNavigationTabData() {
        mTabBeanList = new ArrayList<>(3);
        mTabBeanList.add(new MainTabBean(R.drawable.ic_nav_room_selected_true, R.drawable.ic_nav_room_selected_false, getString(R.string.room), FRAGMENT_POSITION_ROOM));
        mTabBeanList.add(new MainTabBean(R.drawable.ic_nav_found_selected_true, R.drawable.ic_nav_found_selected_false, getString(R.string.found), FRAGMENT_POSITION_EXPLORE));
        mTabBeanList.add(new MainTabBean(R.drawable.ic_nav_user_selected_true, R.drawable.ic_nav_user_selected_false, getString(R.string.my), FRAGMENT_POSITION_USER));
    }

    /**
     * Creates one fragment per tab, keyed on the tab's expand position. findOrCreateFragment is
     * meant to reuse instances already restored by the fragment manager, so recreation does not
     * stack duplicate fragments.
     */
    private void initializeFragment() {
        mTabFragments = new Fragment[mTabBeanList.size()];
        for (int i = 0; i < mTabBeanList.size(); i++) {
            // expand is an Integer that is unboxed for the switch. A value that matches no case
            // would leave that array slot null.
            switch (mTabBeanList.get(i).expand) {
                case FRAGMENT_POSITION_ROOM:
                    mTabFragments[i] = Fragments.findOrCreateFragment(this, RoomContainerFragment.class);
                    break;
                case FRAGMENT_POSITION_EXPLORE:
                    mTabFragments[i] = Fragments.findOrCreateFragment(this, FoundFragment.class);
                    break;
                case FRAGMENT_POSITION_USER:
                    mTabFragments[i] = Fragments.findOrCreateFragment(this, UserFragment.class);
                    break;
            }
        }
        Fragments.add(this, R.id.main_fragment_container, mTabFragments);
    }

    private void initializeNavigationSwitcher() {
        mBottomNavigateion = new BottomNavigationViewDelegate();
        mBottomNavigateion.init(mTabBeanList, bottomNavigationLayout);
        // The clicked index is saved in mTempPostion before the check, so a blocked room click can
        // be replayed after login.
        mBottomNavigateion.setOnTabClickListener((index, bean) -> {
            mTempPostion = index;
            if (!interceptFragmentSwitch(mTempPostion)) {
                switchFragment(index);
            }
        });
    }

    /**
     * Shows the tab at the given position, hides all the others in one transaction, then syncs the
     * bar selection. An out-of-range position is ignored and leaves the pending flag set.
     */
    private void switchFragment(int fragmentPosition) {
        if (fragmentPosition < 0 || fragmentPosition >= mTabFragments.length) {
            return;
        }
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabFragments.length; i++) {
            if (fragmentPosition == i) {
                transition.show(mTabFragments[i]);
            }else {
                transition.hide(mTabFragments[i]);
            }
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved. A
        // switch at that point is lost instead of crashing.
        transition.commitAllowingStateLoss();
        this.fragmentPosition = fragmentPosition;
        mBottomNavigateion.switchTab(fragmentPosition);
        changeCouponLauncherVisible(fragmentPosition);
        mNeedSwitchFragment = false;
    }

    @Deprecated
    private void changeCouponLauncherVisible(int fragmentPosition) {

    }

    /**
     * 是否拦截本次 fragment 的切换
     *
     * @return 拦截时为 true
     */
    public boolean interceptFragmentSwitch(int indexClicked) {
        // Only the room tab requires login. The found and user tabs always switch.
        if (indexClicked == FRAGMENT_POSITION_ROOM && !accountService.isLogined()) {
            // 未登录则跳转登陆页面
            accountService.launchLoginPage(this, REQUEST_CODE_LOGIN);
            return true;
        }
        return false;
    }

    /**
     * Builds the update prompt. The positive button starts the download from
     * entity.getDownloadUrl().
     */
    private void showUpdateDialog(VersionEntity entity) {
        UpdateDialog dialog = new UpdateDialog(mContext);
        dialog.setPositiveBtn(getString(R.string.update_now),
                () -> {
                    // For a mandatory update the dialog stays open after the download starts, so
                    // the user cannot get back into the app without updating.
                    if (!entity.isMustUpdate()) {
                        dialog.dismiss();
                    }
                    Intents.launchDownload(mContext, entity.getDownloadUrl());
                });

        // A mandatory update gets no "later" button and cannot be cancelled, so downloading is the
        // only way out of the dialog.
        if (entity.isMustUpdate()) {
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeBtn(getString(R.string.update_later), () -> dialog.dismiss());
        }
        dialog.setTitleText(getString(R.string.ft_new_version_title, entity.getVersionName()));
        dialog.setMessage(entity.getUpdateLog());
        dialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns this newer one.
        setIntent(intent);
        // The switch itself waits for onPostResume, after the fragment manager has resumed. If the
        // new intent has no tab extra, the current tab is shown again.
        mNeedSwitchFragment = true;
        if (intent.hasExtra(EXTRA_INT_SELECTED_FRAGMENT_POSITION)) {
            fragmentPosition = intent.getIntExtra(EXTRA_INT_SELECTED_FRAGMENT_POSITION, fragmentPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Applies a tab change requested while paused, by a new intent or by a login event that
        // arrived during the login page.
        if (mNeedSwitchFragment) {
            switchFragment(fragmentPosition);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the visible tab only. The other tabs never receive them from here.
        if (mTabFragments[fragmentPosition] != null) {
            mTabFragments[fragmentPosition].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only when two presses fall within 1500 ms. Example: presses at 10000 and 11200
        // give a gap of 1200, so the app exits. Presses at 10000 and 11600 give a gap of 1600, so
        // the toast shows again and the window restarts from 11600.
        if (System.currentTimeMillis() - mCurrentClickTime > QUICK_CLICK_EXIT_INTERVAL) {
            mCurrentClickTime = System.currentTimeMillis();
            showToast(getString(R.string._one_more_click_exit));
        } else {
            finish();
            // Finishing the activity is followed by killing the whole process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void setCouponLauncherVisible(boolean visible) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (Constants.DEBUG) {
            Log.d(TAG, "onSaveInstanceState: ");
        }
        // Read back in initData, where it takes priority over the routed extra.
        outState.putInt(SAVE_KEY_CURRENT_FRAGEMNT_POSITION, fragmentPosition);
    }

    @Override
    protected void onDestroy() {
        // Clears the event subscriptions before super.onDestroy, so no event handler runs on a
        // destroyed activity.
        mEventHandler.clear();
        super.onDestroy();

    }

    private void bizCheckAppUpdate() {
        // Fetches the latest version. The subscription ends when the activity is destroyed.
        commonServer.lastVersion("v3")
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleSubscriber<VersionEntity>() {

                    @Override
                    public void onNext(VersionEntity versionEntity) {
                        super.onNext(versionEntity);
                        int appVersion = AppUtils.getAppVersionCode(MainActivity.this.mContext);
                        // Example: server version code 42 against installed 41 shows the dialog. A
                        // remote code equal to or lower than the installed one shows nothing.
                        if (versionEntity.getVersionCode() > appVersion) {
                            showUpdateDialog(versionEntity);
                        }

                    }
                });
    }

    private void bizPostDeviceInfo() {
        // Device info is sent once per install. The preference flag is written only in doOnNext,
        // so a failed post is logged and tried again on a later start.
        if (PreferenceCache.hasPostClientInfo(getApplicationContext())) {
            return;
        }
        commonServer.postDeviceInfo("v3", new ClientInfo(getApplicationContext()))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(response -> {
                    PreferenceCache.cacheHasPostClientInfo(getApplicationContext());
                })
                .doOnError(e -> Logger.d(TAG, e.getMessage()))
                .subscribe(new SimpleSubscriber<>());
    }

    @Inject
    AppConfigServer appConfigServer;



    private void bizGetAppConfig() {
        // Server config is processed only when the list is non-empty. Entries are matched by key,
        // and unknown keys are skipped.
        appConfigServer.getAppConfig("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseListResponse::getData)
                .filter(ls -> !ls.isEmpty())
                .subscribe(new ResponseSubscriber<List<AppConfigListItemEntity>>() {
                    @Override
                    public void onNext(List<AppConfigListItemEntity> configItemEntities) {
                        super.onNext(configItemEntities);
                        for (AppConfigListItemEntity item : configItemEntities) {
                            // Text used for offline door opening.
                            if ("device_text".equals(item.getKey())) {
                                // 处理离线开门文字
                                AppConfigCache.saveLockOutlineText(item.getText(), MainActivity.this);
                            }
                            // Content for the check-in prompt dialog, stored as Gson JSON of a
                            // CheckingInDialogBean.
                            if ("police_text".equals(item.getKey())) {
                                // 处理入住提示弹窗内容
                                AppConfigCache.saveCheckingInDialogBean(gson.toJson(new CheckingInDialogBean(item.getIcon(), item.getName(), item.getText())), MainActivity.this);
                            }
                        }
                    }
                });

    }

    public static void start(Context ctx) {
        // Opens the main route with no tab extra, so the default from initData applies.
        Navigator.mainActivity().navigation(ctx);
    }


    /**
     * Connects the bottom layout's child views to tab definitions. A child's position in the
     * layout is used as its index into mTabData, so the child count must not exceed the list size.
     */
    private static class BottomNavigationViewDelegate implements UIDelegate, Unbindable {

        private List<MainTabBean> mTabData;
        private OnTabClickListener mListener;
        private ViewGroup rootView;

        public BottomNavigationViewDelegate() {
        }

        /**
         * Stores the data and layout and wires the click listeners. It must run before switchTab,
         * which reads both.
         */
        public void init(List<MainTabBean> tabData, ViewGroup rootView) {
            mTabData = tabData;
            this.rootView = rootView;
            initEvent();
        }


        interface OnTabClickListener {
            void onTabClick(int index, TabBean safeMainTabBean);
        }

        void setOnTabClickListener(OnTabClickListener listener) {
            mListener = listener;
        }

        //初始化事件
        private void initEvent() {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                final int index = i;
                // Each listener captures its own index. Clicks are ignored until a listener is
                // set.
                rootView.getChildAt(i).setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onTabClick(index, mTabData.get(index));
                    }
                });
            }
        }

        /**
         * Marks the chosen tab by setting the selected state on every direct child of each item
         * view. Selector drawables and text colours then follow that state. An out-of-range index
         * changes nothing.
         */
        void switchTab(int index) {
            if (index < 0 || index >= mTabData.size()) {
                return;
            }
            for (int i = 0; i < rootView.getChildCount(); i++) {
                // Each child of rootView is cast to ViewGroup, so every tab item must be a
                // container such as an icon plus a label.
                ViewGroup itemView = (ViewGroup) rootView.getChildAt(i);
                for (int j = 0; j < itemView.getChildCount(); j++) {
                    itemView.getChildAt(j).setSelected(i == index);
                }
            }
        }


        @Override
        public Unbindable bind(@NonNull Activity activity) {
            return this;
        }

        @Override
        public Unbindable bind(@NonNull Fragment target) {
            return this;
        }

        @Override
        public Unbindable bind(@NonNull UITarget<?> target) {
            return this;
        }

        @Override
        public void unbind() {

        }

        /**
         * Generic tab definition. Icons are kept as Object, and expand carries caller data, which
         * is the fragment position for MainTabBean.
         */
        private static class TabBean<T> {

            public TabBean(Object tabSelectedIcon, Object tabUnselectedIcon, String tabName, T expand) {
                this.tabSelectedIcon = tabSelectedIcon;
                this.tabUnselectedIcon = tabUnselectedIcon;
                this.tabName = tabName;
                this.expand = expand;
            }

            public Object tabSelectedIcon;
            public Object tabUnselectedIcon;
            public String tabName;
            public int unselctedTabTextColor;
            public int selectedTabTextColor;
            public T expand;


        }

    }

    @Inject
    AccountService accountService;

    /**
     * Event subscribers whose lifetime runs from initData to onDestroy.
     */
    public class EventHandler extends BaseEventHandler {

        @Subscribe
        public void onPushOrderSmsEvent(OrderSmsPushEvent event) {
            // Reports the pushed order number to the room server on an io thread, discarding the
            // result. The request is dropped when the activity is destroyed.
            roomServer.distributePush("v3", event.orderNo)
                    .subscribeOn(Schedulers.io())
                    .compose(MainActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ResponseSubscriber<>());
        }

        @Subscribe
        public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
            // Ignores login changes whose extra does not match mLoginExtra.
            if (event.getExtra() != mLoginExtra) {
                return;
            }
            // Replays the tab the user tried to open before login, usually the room tab. The
            // switch takes place in onPostResume.
            fragmentPosition = mTempPostion;
            mNeedSwitchFragment = true;
        }
    }

    public static void startRoomTab(Context ctx) {
        // Routes to the main activity with the room tab preselected through
        // EXTRA_INT_SELECTED_FRAGMENT_POSITION.
        Navigator.mainActivity1(FRAGMENT_POSITION_ROOM).navigation(ctx);
    }

    public static void startExploreTab(Context ctx) {
        Navigator.mainActivity1(FRAGMENT_POSITION_EXPLORE).navigation(ctx);
    }

    public static void startUserTab(Context ctx) {
        Navigator.mainActivity1(FRAGMENT_POSITION_USER).navigation(ctx);
    }

    /**
     * Tab definition whose expand is the fragment position. initializeFragment uses that value to
     * pick the fragment class.
     */
    private static class MainTabBean extends BottomNavigationViewDelegate.TabBean<Integer> {
        MainTabBean(Object tabSelectedIcon, Object tabUnselectedIcon, String tabName, Integer expand) {
            super(tabSelectedIcon, tabUnselectedIcon, tabName, expand);
        }
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class)
    interface MainComponent {
        void inject(MainActivity activity);
    }

}
