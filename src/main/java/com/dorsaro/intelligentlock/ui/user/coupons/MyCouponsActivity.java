/*
 * Shows the signed-in user's coupons as a paged list with pull-to-refresh and load-more, together
 * with a coupon count, and lets each item be sold, given away or used. initData injects
 * dependencies and creates the list, the page state and the event handler. initView then wires the
 * top bar, refresh layout and recycler view and starts loading. getMyCouponsDisplay does all paged
 * loads: it moves or reverts the shared PageHolder and replaces or extends mCouponEntityList, the
 * list the adapter draws. A CouponTransferEvent delivered to the inner handler reloads both the
 * list and the count.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.ListPageResponse;
import com.dorsaro.base.net.vo.PageData;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.event.BaseEventHandler;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.MyCouponEntity;
import com.dorsaro.intelligentlock.model.common.PageHolder;
import com.dorsaro.intelligentlock.model.event.CouponTransferEvent;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/user/coupon/my_coupons", extras = 1)
public class MyCouponsActivity extends ExplandBaseActivity {
    private static final String TAG = MyCouponsActivity.class.getCanonicalName();
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.tv_coupon_count)
    TextView tvMyCouponsCount;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @BindView(R.id.refresh_layout_bridge)
    BridgeRefreshLayout refreshLayoutBridge;
    @Inject
    UserCache userCache;
    /**
     * When true, the next onResume resets it and reloads from the first page.
     */
    private boolean mNeedRefresh = false;
    @Inject
    UserCouponsServer userCouponsServer;
    @BindView(R.id.imgb_add)
    ImageButton imgbAdd;
    /**
     * The adapter is given this same list instance, so it is changed in place and never reassigned
     * after initData.
     */
    private List<MyCouponEntity> mCouponEntityList;
    /**
     * Ends up holding the wrapper returned by RecyclerViewHelper, not the list adapter itself, and
     * every notifyDataSetChanged goes to that wrapper.
     */
    private RecyclerView.Adapter mCouponRvAdapter;
    private RefreshDelegate refreshDelegate;
    private MutilStateViewController mMutilStateViewController;
    /**
     * Shared paging state: each load first records whether it is a refresh. Success stores the
     * server's page number and total pages, and an error reverts it.
     */
    private PageHolder mPage;
    @BindView(R.id.tv_income_label)
    TextView tvMyIncomeLavelTv;
    private EventHandler mEventHandler;
    public static void start(Context context) {
        Navigator.myCouponsActivity().navigation(context);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Injection must run first, because initView uses topBarUIDelegate and every load uses
        // userCache and userCouponsServer.
        DaggerMyCouponsActivity_Component.builder().appComponent(getApplicationComponent()).uIHelperModule(getUIModule()).build().inject(this);
        mCouponEntityList = new ArrayList<>();
        mPage = PageHolder.createDefault();
        mEventHandler = new EventHandler();
        // The handler set up here is cleared in onDestroy, so its lifetime matches the activity's.
        mEventHandler.initialize();

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakModeDefault();
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.user_my_coupon)).setColorMode(2).setBackgroundColor(0);
        refreshDelegate = RefreshFactory.convert(refreshLayoutBridge);
        refreshDelegate.setHeaderRefreshStyle(1);
        refreshDelegate.setListener(mRefreshListener);
        mMutilStateViewController = MutilStateViewControllerFactory.createDefault(this);
        // Must follow the creation of mMutilStateViewController, because the adapter is wrapped
        // with that controller's container.
        initializeRecyclerView();
        refreshDelegate.beginRefresh();
        // The count request runs separately from the list request, so either can fail without
        // affecting the other.
        getMyCouponsStDisplay();
    }

    private void initializeRecyclerView() {
        rvCoupons.setHasFixedSize(true);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        mCouponRvAdapter = new MyCouponsListAdapter(this, mCouponEntityList, mOnCouponActionsClickListener);
        // Wraps the list adapter with the multi-state controller's container; the recycler view is
        // given the wrapper.
        mCouponRvAdapter = RecyclerViewHelper.wrapperEmptyView(mMutilStateViewController.getContainer(), mCouponRvAdapter);
        rvCoupons.setAdapter(mCouponRvAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_coupons;
    }

    @OnClick(R.id.imgb_add)
    public void onViewClicked() {
        gotoBuyCouponPage();
    }

    /**
     * Positions index straight into mCouponEntityList, so they assume the adapter's positions
     * match that list one to one.
     */
    private MyCouponsListAdapter.OnCouponActionsClickListener mOnCouponActionsClickListener = new MyCouponsListAdapter.OnCouponActionsClickListener() {
        @Override
        public void onClickSell(int position) {
            final MyCouponEntity couponEntity = mCouponEntityList.get(position);
            shellCouponAndUpdateList(couponEntity);
        }

        @Override
        public void onClickGiveTo(int position) {
            final MyCouponEntity couponEntity = mCouponEntityList.get(position);
            gotoCouponGivePage(couponEntity.getPointTicketId(), couponEntity.getIntegral());
        }

        @Override
        public void onClickUseImmediately(int position) {
            final MyCouponEntity couponEntity = mCouponEntityList.get(position);
            gotoUseCouponPage(couponEntity.getPointTicketId(), couponEntity.getPointTicketMemberId(), couponEntity.getPointTicketCode());
        }
    };

    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View view) {
            getMyCouponsDisplay(true);
            // Completion is not signalled here; getMyCouponsDisplay ends the refresh or load-more
            // from its doFinally step.
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View view) {
            getMyCouponsDisplay(false);

            return false;
        }
    };

    /**
     * Replaces or extends the shared list. For example, 10 items plus a refresh returning 10
     * leaves 10, and a following load-more returning 5 leaves 15.
     */
    private void displayMyConponList(List<MyCouponEntity> coupons, boolean append) {
        if (!append) {
            mCouponEntityList.clear();
        }
        mCouponEntityList.addAll(coupons);
        mCouponRvAdapter.notifyDataSetChanged();
    }

    private void updateCouponStatus(MyCouponEntity couponEntity) {
        // The sell flow passes back the very object taken from the list, so it is found here. set
        // then puts it back in the same slot, and the real effect is the redraw.
        final int index = mCouponEntityList.indexOf(couponEntity);
        if (index != -1) {
            mCouponEntityList.set(index, couponEntity);
            mCouponRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The only caller passes 0 for incomeValue, so the income label always shows the formatted
     * amount for zero.
     */
    private void displayMyCouponsInfo(long count, int incomeValue) {
        tvMyCouponsCount.setText(String.valueOf(count));
        tvMyIncomeLavelTv.setText(getString(R.string.format_money_yuan, AppInnerUtil.formatMoney(incomeValue)));
    }

    private void updateCouponTransferSuccess(long pointTicketId, String phoneNumber) {
        int index = -1;
        for (int i = 0; i < mCouponEntityList.size(); i++) {
            if (mCouponEntityList.get(i).getPointTicketId() == pointTicketId) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            final MyCouponEntity couponEntity = mCouponEntityList.get(index);
            if (couponEntity != null) {
                couponEntity.setUseStatus(2);
                couponEntity.setMobile(phoneNumber);
            }
            mCouponRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the request starts, so one resume triggers at most one reload.
        if (mNeedRefresh) {
            mNeedRefresh = false;
            getMyCouponsDisplay(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared before the base teardown, and the field is then set to null.
        mEventHandler.clear();
        mEventHandler = null;
        super.onDestroy();
    }

    private void getMyCouponsDisplay(boolean refresh) {
        // The user id is read straight from the cache, unlike getMyCouponsStDisplay, which first
        // checks for -1. Page numbers are saved in doOnNext before map drops everything but the
        // list. bindUntilEvent stops the request at DESTROY. doFinally ends the spinner on
        // success, on error and when the page filter lets nothing through.
        getMyCouponsPage(mPage.updateIsRefresh(refresh), userCache.get().getUserInfo().getUserId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(data -> mPage.updatePage(data.getPageNum(), data.getTotalPages()))
                .map(PageData::getList)
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<List<MyCouponEntity>>() {
                    @Override
                    public void onNext(List<MyCouponEntity> entities) {
                        super.onNext(entities);
                        // refresh is the mode this request was started with.
                        displayMyConponList(entities, !refresh);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                        // Reverting undoes the page step taken for this request, so the next
                        // attempt asks for the same page again.
                        mPage.revert();
                    }
                });
    }

    private void gotoBuyCouponPage() {
        CouponActivity.start(this);
    }

    /**
     * Sells one coupon and updates only that list item from the server's answer instead of
     * reloading the list; a failure only shows a toast.
     */
    private void shellCouponAndUpdateList(MyCouponEntity couponEntity) {
        shellCoupon(couponEntity.getPointTicketMemberId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<MyCouponEntity>(getProgressDialog()) {
                    @Override
                    public void onNext(MyCouponEntity returnedEntity) {
                        super.onNext(returnedEntity);
                        // Only the use status is copied from the returned entity; the rest of the
                        // list item stays as it was loaded.
                        couponEntity.setUseStatus(returnedEntity.getUseStatus());
                        updateCouponStatus(couponEntity);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    private void getMyCouponsStDisplay() {
        // Returns without any request when the helper reports -1 as the user id.
        if (UserInfoHelper.getUserId(userCache) == -1) return;
        getCouponSt(UserInfoHelper.getUserId(userCache))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<Long>() {
                    @Override
                    public void onNext(Long myCouponsStEntity) {
                        super.onNext(myCouponsStEntity);
                        // The count fills the count label; the income value is always 0 here.
                        displayMyCouponsInfo(myCouponsStEntity, 0);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    private void gotoCouponGivePage(long pointTicketId, int usedTime) {
        Navigator.couponGiveActivity(pointTicketId, usedTime).navigation(this);
    }

    private void gotoUseCouponPage(long pointTicketId, long pointTicketMemberId, String pointTicketCode) {
        UseCouponActivity.start(this, pointTicketId, pointTicketMemberId, pointTicketCode);
    }

    /**
     * Starts from the page holder and filters on checkLoadPage. If the check fails, no request is
     * made and the stream completes empty. Otherwise the server is asked for the holder's current
     * page and page size, and only the page data is passed on.
     */
    private Observable<PageData<MyCouponEntity>> getMyCouponsPage(PageHolder page, long userId) {
        return Observable.just(page)
                .filter(PageHolder::checkLoadPage)
                .flatMap(pageHolder -> userCouponsServer.getMyCouponList(UserCouponsServer.COUPON_URL_MY_COUPON_LIST, pageHolder.getPageNow(), pageHolder.getPageSize(), userId))
                .compose(new NetworkRequestTransformer<>())
                .map(ListPageResponse::getPage);
    }

    /**
     * The sell flow passes the coupon's pointTicketMemberId as the value named userId.
     */
    private Observable<MyCouponEntity> shellCoupon(long userId) {
        return userCouponsServer.couponAction(UserCouponsServer.COUPON_URL_UPDATE,
                UserCouponsServer.createShellCouponRequestBody(userId))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData);
    }

    /**
     * Unwraps the count from the response body after the shared network transformer has been
     * applied.
     */
    private Observable<Long> getCouponSt(long userId) {
        return userCouponsServer.getCouponsSt(UserCouponsServer.COUPON_URL_COUNT,userId)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData);
    }

    /**
     * An inner class, so it can call the activity's load methods directly while the activity is
     * alive.
     */
    public class EventHandler extends BaseEventHandler {
        @Subscribe
        public void onCouponTransferSuccessEvent(CouponTransferEvent couponTransferEvent) {
            // update list && count
            getMyCouponsDisplay(true);
            // Both the list, from the first page, and the count are reloaded, so a transfer made
            // elsewhere shows up in both.
            getMyCouponsStDisplay();
        }
    }


    /**
     * Implemented by DaggerMyCouponsActivity_Component; initData builds it with the application
     * component and the UI module.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface Component {
        void inject(MyCouponsActivity information);
    }

}
