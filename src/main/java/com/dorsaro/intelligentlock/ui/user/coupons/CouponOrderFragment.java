/*
 * Lists the user's coupon orders in a pull-to-refresh RecyclerView. initData gets the coupon
 * server and account service from the application component and creates the list that backs the
 * adapter. initView wires the refresh layout, wraps the list adapter in an empty/loading state
 * container and starts a refresh. Each refresh or load-more runs loadCouponOrderListData, whose
 * result goes through displayOrderList into that shared list. Requests are tied to the fragment's
 * destroy, and they end the refresh indicator however they finish.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.paging.PageController;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.dto.CouponOrderListDto;
import com.dorsaro.intelligentlock.ui.feature.adapter.ClassicAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.CouponOrderListAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷订单列表
 */
public class CouponOrderFragment extends BaseExplandFragment {

    @BindView(R.id.refresh_layout_bridge)
    BridgeRefreshLayout refreshLayoutBridge;
    @BindView(R.id.rvCouponOrder)
    RecyclerView rvCouponOrder;

    /**
     * Typed as a plain Adapter because initView replaces the CouponOrderListAdapter with the
     * wrapper returned by RecyclerViewHelper.wrapperEmptyView. Notifications therefore go to the
     * wrapper.
     */
    private RecyclerView.Adapter couponOrderListAdapter;
    /**
     * The same instance is handed to CouponOrderListAdapter, so it must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<CouponOrderListDto> couponOrderListDtoList;
    UserCouponsServer userCouponsServer;
    AccountService accountService;
    private MutilStateViewController mutilStateViewController;
    private RefreshDelegate refreshDelegate;
    private PageController pageController;

    private ClassicAdapter.OnItemSingleClickListener mOnItemSingleClickListener = new ClassicAdapter
            .OnItemSingleClickListener() {
        @Override
        public void onItemClick(View view, int pos) {

        }
    };


    public static CouponOrderFragment newInstance() {
        return new CouponOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_coupon_fragment_coupon_order;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userCouponsServer = DdzApplicationLike.getAppComponent().userCouponsServer();
        accountService = DdzApplicationLike.getAppComponent().getAccountService();
        // The 20 is only an initial capacity; the list grows as results arrive.
        couponOrderListDtoList = new ArrayList<>(20);
        pageController = new PageController();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        refreshDelegate = RefreshFactory.convert(refreshLayoutBridge);
        refreshDelegate.setListener(mRefreshListener);
        // Load-more is switched off here, so the refresh gesture is the path that reaches
        // loadCouponOrderListData.
        refreshDelegate.setLoadMoreEnable(false);
        mutilStateViewController = MutilStateViewControllerFactory.createDefault(getContext());
        //创建adapter
        couponOrderListAdapter = new CouponOrderListAdapter(getContext(),couponOrderListDtoList);
        //包装空页面
        couponOrderListAdapter = RecyclerViewHelper.wrapperEmptyView(mutilStateViewController.getContainer(), couponOrderListAdapter);

        //绑定
        RecyclerViewHelper.initLinearDefault(rvCouponOrder, couponOrderListAdapter);

        // Starts the first load once the adapter is attached, so results have a view to land in.
        refreshDelegate.beginRefresh();
    }


    /**
     * With append false the old rows are cleared first. For example, 5 rows shown and 3 returned
     * leave 3 rows, while append true would leave 8.
     */
    private void displayOrderList(List<CouponOrderListDto> couponOrderListDtos, boolean append) {
        if (!append) {
            couponOrderListDtoList.clear();
        }
        couponOrderListDtoList.addAll(couponOrderListDtos);
        couponOrderListAdapter.notifyDataSetChanged();
    }


    /**
     * Refresh passes isRefresh true and load-more passes false. The subscriber inverts this into
     * append, so refresh replaces rows and load-more adds them.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View view) {
            loadCouponOrderListData(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View view) {
            loadCouponOrderListData(false);
            return false;
        }
    };

    /**
     * 接口：获取优惠券订单列表
     */
    private void loadCouponOrderListData(boolean isRefresh) {
        // 1：加载中
        mutilStateViewController.updateState(MutilStateViewController.State.LOADING);
        String url = UserCouponsServer.COUPON_URL_ORDER_LIST;
        // Calls the server with the current user id and a fixed third argument of 1. The response
        // is unwrapped to its data list and bound to the fragment's destroy. doFinally ends the
        // refresh or load-more indicator on success, error or disposal alike.
        userCouponsServer.getCouponOrderListData(url, accountService.getUserId(), 1)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData)
                .compose(bindUntilDestroy())
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<List<CouponOrderListDto>>() {

                    @Override
                    public void exception(int code, String message, Throwable e) {
                        // On failure the state view leaves the loading state and the error message
                        // is shown as a toast. The rows already listed are left untouched.
                        super.exception(code, message, e);
                        // 2：结束加载中状态
                        mutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
                        showToast(message);
                    }

                    @Override
                    public void onNext(List<CouponOrderListDto> couponOrderListDtoList) {
                        super.onNext(couponOrderListDtoList);
                        // 2：加载成功
                        mutilStateViewController.updateState(MutilStateViewController.State.EMPTY_DATA);
                        // The list received here is the response, which shadows the field of the
                        // same name. displayOrderList copies it into the field.
                        displayOrderList(couponOrderListDtoList, !isRefresh);
                    }
                });
    }

}
