/*
 * Shows the user's income screen: a shared header with balance, avatar, user type and tab labels
 * sits above a RecyclerView that shows either the recommended-user list or the earning list. The
 * injected presenter pushes data back through the View callbacks. Each tab has a delegate that
 * owns its data list and a lazily built adapter, wrapped first with an empty-state view and then
 * with the header. Switching tabs swaps the RecyclerView adapter, and a tab starts a refresh only
 * until it has loaded once. Scrolling flips the top bar between green and white, and a
 * balance-change event triggers one user info reload on the next resume.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.mvp.BaseMvpActivity;
import com.dorsaro.intelligentlock.base.mvp.IBasePresenter;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.model.event.UsableBalanceChangeEvent;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/user/my_income", extras = 1)
public class MyIncomeProfileActivity extends BaseMvpActivity implements MyIncomeProfileContract.View {

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout_bridge)
    RefreshDelegate refreshLayout;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    MyIncomeProfileContract.Presenter mPresenter;

    /**
     * Built in initView; both tab adapters add this holder's single header view, and the header's
     * click listeners and tab styling reach its widgets through it.
     */
    private HeaderViewHolder mHeaderViewHolder;

    // 标记是否需要重新加载用户信息
    private boolean needReloadUserInfo = false;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_income_profile;
    }

    /**
     * An inner, not static, class because it inflates against the activity's rootView, so it can
     * only be built after the activity's own views are bound; destroy() must be called to release
     * its ButterKnife binding.
     */
    class HeaderViewHolder {
        @BindView(R.id.btn_make_money)
        Button btnMakeMoney;
        @BindView(R.id.tv_enable_balance)
        TextView tvEnableBalance;
        @BindView(R.id.btn_withdraw)
        Button btnWithdraw;
        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_user_type)
        TextView tvUserTypeDesc;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_recommendation_info)
        TextView tvRecommendationInfo;
        @BindView(R.id.tv_my_earning_tab)
        TextView tvMyEarningTab;
        @BindView(R.id.tv_earning_label)
        TextView tvEarningLabel;
        @BindView(R.id.tv_earning_time_label)
        TextView tvEarningTimeLabel;
        @BindView(R.id.tv_recommended_user_tab)
        TextView tvRecommendedUserTab;

        View headerView;
        private Unbinder unbinder;

        HeaderViewHolder(Context context) {
            // rootView only supplies layout params; attachToRoot false keeps the header detached
            // so the header wrapper adapter can place it as the list's first item.
            headerView = LayoutInflater.from(context).inflate(R.layout.include_my_income_profile_header_view, (ViewGroup) rootView, false);
            unbinder = ButterKnife.bind(this, headerView);
        }

        void destroy() {
            unbinder.unbind();
        }

        View getHeaderView() {
            return headerView;
        }
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection and delegate creation happen here because initView uses topBarUIDelegate,
        // mPresenter and both delegates; the delegates only create their data lists at this point,
        // and adapters are built later.
        initializeInjector();
        mRecommendUserListDelegate = new RecommendUserListDelegate();
        mMyEarningListDelegate = new MyEarningListDelegate();

        // initialize() here and clear() in onDestroy bracket the handler's lifetime.
        mEventHandler = new EventHandler();
        mEventHandler.initialize();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakModeDefault();
        initializeActionBar();
        // Must come before initializeEvent and toggleTabList, which reach the header widgets
        // through this holder.
        mHeaderViewHolder = new HeaderViewHolder(this);

        refreshLayout.setHeaderRefreshStyle(1);
        refreshLayout.setListener(mRefreshListener);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        initializeEvent();
        initializeChangeTopBarColotWhenScroll();

        // mCurrentListIsRecommendList starts false, so the equality check does not skip this call:
        // it styles the tabs, sets the recommended-user adapter and, since nothing has loaded yet,
        // starts the first refresh.
        toggleTabList(true);
    }


    private TextView tvMenuItemRequestUpdateLevel;

    private void initializeActionBar() {
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(2)
                .setTitle("我的收入")
                .addMenu(tvMenuItemRequestUpdateLevel = TopBarMenuHelper.createTextViewMenuItem(this, "升级申请", getResourceColor(R.color.white), view -> {
                    mPresenter.gotoUpdateUserType();
                }))
                .setBackgroundColor(getResourceColor(R.color.green_main));
    }

    private boolean mCurrentListIsRecommendList = false;  // true 表示当前的列表显示的是推荐列表， false 表示当前列表显示是收益列表

    @dagger.Component(dependencies = AppComponent.class, modules = {MyIncomeProfileModule.class, UIHelperModule.class})
    @ActivityScope
    interface Component {
        void inject(MyIncomeProfileActivity activity);
    }

    /**
     * MyIncomeProfileModule is given this activity as its view; the built component fills
     * topBarUIDelegate and mPresenter.
     */
    private void initializeInjector() {
        DaggerMyIncomeProfileActivity_Component.builder()
                .appComponent(getApplicationComponent())
                .myIncomeProfileModule(new MyIncomeProfileModule(this))
                .uIHelperModule(getUIModule())
                .build().inject(this);
    }

    private void initializeEvent() {
        mHeaderViewHolder.btnMakeMoney.setOnClickListener(view -> {
            mPresenter.gotoInviteUser();
        });
        mHeaderViewHolder.btnWithdraw.setOnClickListener(view -> {
            mPresenter.gotoWithdraw();
        });

        mHeaderViewHolder.tvMyEarningTab.setOnClickListener(view -> {
            toggleTabList(false);
        });

        mHeaderViewHolder.tvRecommendedUserTab.setOnClickListener(view -> {
            toggleTabList(true);
        });

        mHeaderViewHolder.tvEnableBalance.setOnClickListener(view -> {
            mPresenter.gotoAccountEarning();
        });
    }

    private void initializeChangeTopBarColotWhenScroll() {
        // 滑动时切换topbar颜色
        // 当滑动到一定高度将topbar变为白色，向上滑动则变为绿色
        final int flagPx = ResHelper.getDimenPx(this, R.dimen.d240);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isScrolled;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                // Any first visible position other than 0 counts as scrolled; at 0 the header's
                // top offset decides. Example: with flagPx 600, a header top of -650 gives white,
                // while -300 keeps green.
                if (pos > 0 || pos != 0) {
                    isScrolled = true;
                } else {
                    View view = layoutManager.findViewByPosition(pos);
                    isScrolled = view.getTop() <= -flagPx;
                }

                changeTopBarColor(isScrolled);
            }
        });
    }

    // 标记当前顶部栏的颜色是否是白色
    private boolean mCurrentTopBarIsWhite = false;

    /**
     * mCurrentTopBarIsWhite makes the bar restyle only when the color actually changes, not on
     * every scroll callback; going back to mode 2 also reapplies the green background and white
     * menu text set up in initializeActionBar.
     */
    private void changeTopBarColor(boolean scrolled) {
        if (scrolled) {
            if (!mCurrentTopBarIsWhite) {
                topBarUIDelegate.setColorMode(1);
                tvMenuItemRequestUpdateLevel.setTextColor(getResourceColor(R.color.gray_main_1));
                mCurrentTopBarIsWhite = true;
            }
        } else {
            if (mCurrentTopBarIsWhite) {
                topBarUIDelegate.setColorMode(2).setBackgroundColor(getResourceColor(R.color.green_main));
                tvMenuItemRequestUpdateLevel.setTextColor(getResourceColor(R.color.white));
                mCurrentTopBarIsWhite = false;
            }
        }
    }

    /**
     * Types 1 and 4 share the agent label, 2 gets the organization label, and any other value is a
     * normal user; getDistributionTypeAvatarRes uses the same grouping, so keep both switches in
     * step.
     */
    private String getDistributionTypeDesc(@UserGeneralizationInfoEntity.DistributionType int distributionType) {
        String result;
        switch (distributionType) {
            case 1:
            case 4:
                result = getString(R.string.user_type_agent);
                break;
            case 2:
                result = getString(R.string.user_type_organization);
                break;
            default:
                result = getString(R.string.user_type_normal);
                break;
        }
        return result;
    }

    /**
     * A pull-down reloads the header user info and the current tab; load-more only asks the
     * presenter for more of the current tab. The list loaders get true on pull-down and false on
     * load-more.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {

        @Override
        public boolean onRefreshBegin(View refreshView) {
            mPresenter.loadUserInfo(false);
            if (mCurrentListIsRecommendList) {
                mPresenter.loadRecommendUserList(true);
            } else {
                mPresenter.loadUserIncomeList(true);
            }

            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            if (mCurrentListIsRecommendList) {
                mPresenter.loadRecommendUserList(false);
            } else {
                mPresenter.loadUserIncomeList(false);
            }
            return false;
        }
    };

    /**
     * Returns early when the requested tab is already shown, so repeated taps don't reset the
     * adapter or start extra refreshes.
     */
    private void toggleTabList(boolean isRecommendList) {
        if (mCurrentListIsRecommendList == isRecommendList) {
            return;
        }
        // The active tab text is green and the inactive one gray; the earning column labels show
        // only on the earning tab, and the recommendation counts only on the recommended tab.
        mHeaderViewHolder.tvMyEarningTab.setTextColor(ResHelper.getColor(MyIncomeProfileActivity.this, isRecommendList ? R.color.gray_main_2 : R.color.green_main));
        mHeaderViewHolder.tvRecommendedUserTab.setTextColor(ResHelper.getColor(MyIncomeProfileActivity.this, isRecommendList ? R.color.green_main : R.color.gray_main_2));
        mHeaderViewHolder.tvEarningLabel.setVisibility(isRecommendList ? View.GONE : View.VISIBLE);
        mHeaderViewHolder.tvEarningTimeLabel.setVisibility(isRecommendList ? View.GONE : View.VISIBLE);
        mHeaderViewHolder.tvRecommendationInfo.setVisibility(isRecommendList ? View.VISIBLE : View.GONE);

        if (isRecommendList) {
            mRecommendUserListDelegate.showList();
        } else {
            mMyEarningListDelegate.showList();
        }

        mCurrentListIsRecommendList = isRecommendList;
    }


    private RecommendUserListDelegate mRecommendUserListDelegate;
    private MyEarningListDelegate mMyEarningListDelegate;

    /**
     * Owns the recommended-user data list and its adapter. The same list object is handed to the
     * adapter once, so later loads refill it in place instead of replacing it.
     */
    private class RecommendUserListDelegate {
        private RecyclerView.Adapter adapter;
        private List<RecommendedUserEntity> userEntities;
        private boolean hasLoadDataSuccess = false;

        RecommendUserListDelegate() {
            userEntities = new ArrayList<>();
        }

        /**
         * Setting the adapter also brings back the shared header. A refresh starts only until the
         * first successful load, so later tab switches show the cached list.
         */
        void showList() {
            recyclerView.setAdapter(getAdapter());
            if (!hasLoadDataSuccess) {
                refreshLayout.beginRefresh();
            }
        }

        /**
         * Notifies only while this tab is showing, and in that case showList has already built the
         * adapter, so it is non-null here; data for a hidden tab waits in userEntities until
         * showList sets the adapter.
         */
        void displayTabList(List<RecommendedUserEntity> entities) {
            hasLoadDataSuccess = true;
            userEntities.clear();
            userEntities.addAll(entities);
            if (mCurrentListIsRecommendList) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Built once, in this order: the base adapter, then the empty-state wrapper, then the
         * header wrapper outermost, so the header stays above the empty view when the list has no
         * items.
         */
        RecyclerView.Adapter getAdapter() {
            if (adapter == null) {
                adapter = new HasRecommendedUserAdapter(mContext, userEntities, (view, pos) -> {
                });
                adapter = wrapperEmptyView(adapter);
                adapter = wrapperHeaderView(adapter);
            }
            return adapter;
        }
    }


    /**
     * Mirrors RecommendUserListDelegate for earning records: the same showList, load-once and
     * notify-only-when-current rules apply, with the current-tab check inverted.
     */
    private class MyEarningListDelegate {
        private RecyclerView.Adapter adapter;
        private List<EarningRecordBean> myEarningEntities;
        private boolean hasLoadDataSuccess = false;

        MyEarningListDelegate() {
            myEarningEntities = new ArrayList<>(4);
        }

        void showList() {
            recyclerView.setAdapter(getAdapter());
            if (!hasLoadDataSuccess) {
                refreshLayout.beginRefresh();
            }
        }

        void displayTabList(List<EarningRecordBean> entities) {
            hasLoadDataSuccess = true;
            myEarningEntities.clear();
            myEarningEntities.addAll(entities);
            if (!mCurrentListIsRecommendList) {
                adapter.notifyDataSetChanged();
            }
        }

        RecyclerView.Adapter getAdapter() {
            if (adapter == null) {
                adapter = new MyEarningAdapter(mContext, myEarningEntities, new ClassicAdapter.OnItemSingleClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }
                });
                adapter = wrapperEmptyView(adapter);
                adapter = wrapperHeaderView(adapter);
            }
            return adapter;
        }
    }


    @Override
    public IBasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void displayUserInfo(UserGeneralizationInfoEntity entity) {
        // AppInnerUtil formats the usable balance as a yuan string; the avatar and the type label
        // both derive from the distribution type.
        mHeaderViewHolder.tvEnableBalance.setText(AppInnerUtil.praseDisplayYuanString(entity.getUsableBalance()));
        ImageLoaderHelper.loadAvatar(this, getDistributionTypeAvatarRes(entity.getDistributionType()), mHeaderViewHolder.ivUserAvatar);
        mHeaderViewHolder.tvUserTypeDesc.setText(getDistributionTypeDesc(entity.getDistributionType()));
        // Fills a format string with the direct and indirect recommended-user counts;
        // toggleTabList shows this line only on the recommended tab.
        mHeaderViewHolder.tvRecommendationInfo.setText(getString(R.string.format_ralative_recommend_user_label, entity.getDirectRecommendUserCount(), entity.getIndirectRecommendUserCount()));
        mHeaderViewHolder.tvUserName.setText(entity.getUserName());
    }

    @Override
    public void displayUserRecommendedUserList(List<RecommendedUserEntity> entities) {
        mRecommendUserListDelegate.displayTabList(entities);
    }

    @Override
    public void displayMyEarningList(List<EarningRecordBean> entities) {
        mMyEarningListDelegate.displayTabList(entities);
    }

    /**
     * Ends whichever loading indicator is active: the refresh or load-more state of refreshLayout,
     * the progress dialog, or both.
     */
    @Override
    public void endLoading() {
        if (refreshLayout.isRefreshingOrLoading()) {
            refreshLayout.refreshOrLoadmoreComplete();
        }
        if (getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
    }

    /**
     * Skips the dialog while refreshLayout is already refreshing or loading, so a pull-down
     * doesn't also show a progress dialog.
     */
    @Override
    public void showLoading() {
        if (refreshLayout.isRefreshingOrLoading()) {
            return;
        }
        getProgressDialog().show();
    }

    /**
     * Consumes the flag set by EventHandler, so a balance change seen while this screen was in the
     * background causes one user info reload when it comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needReloadUserInfo) {
            needReloadUserInfo = false;
            mPresenter.loadUserInfo(true);
        }
    }

    /**
     * Both tabs' wrappers add the same header View instance, and only the adapter currently set on
     * the RecyclerView shows it.
     */
    public RecyclerView.Adapter wrapperHeaderView(RecyclerView.Adapter adapter) {
        HeaderAndFooterWrapper hAdapter = new HeaderAndFooterWrapper(adapter);
        hAdapter.addHeaderView(mHeaderViewHolder.getHeaderView());
        return hAdapter;
    }

    /**
     * Inflates a fresh empty-state view on each call and gives it full width and the d250 height
     * as RecyclerView.LayoutParams, the params a RecyclerView item uses.
     */
    public RecyclerView.Adapter wrapperEmptyView(RecyclerView.Adapter adapter) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.mutil_state_view_green, recyclerView, false);
        //设置布局参数高度
        int emptyViewHeight = ResHelper.getDimenPx(this, R.dimen.d250);
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyViewHeight);
        emptyView.setLayoutParams(layoutParams);
        return RecyclerViewHelper.wrapperEmptyView(emptyView, adapter);
    }

    /**
     * Releases the header binding, detaches the presenter and clears the event handler before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        mHeaderViewHolder.destroy();
        mPresenter.detach();
        mEventHandler.clear();
        super.onDestroy();
    }

    public static void start(Context context) {
        Navigator.myIncomeProfileActivity().navigation(context);
    }

    /**
     * Only records that the balance changed; the actual reload waits for onResume.
     */
    public class EventHandler extends BaseEventHandler {

        @Subscribe
        public void onUsableBalanceChangeEvent(UsableBalanceChangeEvent event) {
            needReloadUserInfo = true;
        }
    }

    private EventHandler mEventHandler;

    /**
     * Uses the same type grouping as getDistributionTypeDesc: 1 and 4 map to the agent avatar, 2
     * to the organization avatar, and anything else to the normal-user avatar.
     */
    private int getDistributionTypeAvatarRes(@UserGeneralizationInfoEntity.DistributionType int distributionType) {
        int avatarRes;
        switch (distributionType) {
            case 1:
            case 4:
                avatarRes = R.drawable.ic_avatar_agent;
                break;
            case 2:
                avatarRes = R.drawable.ic_avatar_org;
                break;
            default:
                avatarRes = R.drawable.ic_avatar_normal_user;
                break;
        }
        return avatarRes;
    }
}
