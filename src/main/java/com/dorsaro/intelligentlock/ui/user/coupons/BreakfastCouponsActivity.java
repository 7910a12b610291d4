/*
 * Shows a list of breakfast coupons filled with sample entries built on the device rather than
 * fetched from a server. initData creates the backing list and hands it to the adapter. initView
 * then attaches the pull-to-refresh delegate and starts a refresh, and the refresh listener fills
 * the shared list and redraws it. initView relies on the adapter built in initData. Both coupon
 * actions in a row open the QR code screen, whichever coupon is passed.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.model.BreakfastCouponsEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.BreakfastCouponsAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BreakfastCouponsActivity extends BaseTopBarActivity {

    @BindView(R.id.bridge_wrapper_layout)
    BridgeRefreshLayout bridgeWrapperLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private RefreshDelegate mRefreshDelegate;
    /**
     * The adapter and the fill method share this one list object: entries are added to it in place
     * and the adapter is told to redraw, so replacing the reference would leave the adapter
     * showing the old list.
     */
    private List<BreakfastCouponsEntity> mBreakfastCouponsDatas;
    private RecyclerView.Adapter mBreakfastConponsAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, BreakfastCouponsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_breakfast_coupons;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBreakfastCouponsDatas = new ArrayList<>();
        // The listener field is assigned by its initializer during construction, before any
        // lifecycle callback, so it is already non-null when passed here.
        mBreakfastConponsAdapter = new BreakfastCouponsAdapter(this, mBreakfastCouponsDatas, mUseBreakfastCouponsListener);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("我的早餐券")
                .setColorMode(1);
        // The delegate must be in place before beginRefresh, because the listener it triggers ends
        // by calling refreshOrLoadmoreComplete on this same delegate.
        mRefreshDelegate = RefreshFactory.convert(bridgeWrapperLayout);
        mRefreshDelegate.setListener(mRefreshListener);
        mRefreshDelegate.beginRefresh();
        RecyclerViewHelper.initLinearDefault(recyclerView, mBreakfastConponsAdapter);
    }



    /**
     * Pull-down refresh and load-more both go to the same fill method, and each callback returns
     * false.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View refreshView) {
            requestBreakfastCouponsDataAndUpdate(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View refreshView) {
            requestBreakfastCouponsDataAndUpdate(false);
            return false;
        }
    };

    /**
     * 填充模拟数据并更新
     */
    private void requestBreakfastCouponsDataAndUpdate(boolean refresh) {
        // One timestamp is shared by all four entries, so their begin and end times stay
        // consistent with each other.
        final long currentTime = System.currentTimeMillis();
        BreakfastCouponsEntity entity = null;
        //1.未使用的
        entity = new BreakfastCouponsEntity();
        entity.setUsed(false);
        entity.setBeginTime(currentTime); //开始使用时间
        // Unused coupon, valid from now for 3 * 60 * 1000 = 180,000 ms, which is three minutes.
        entity.setUntilTime(currentTime + 3 * 60 * 1000); //有效结束时间
        mBreakfastCouponsDatas.add(entity);
        //2.已使用
        entity = new BreakfastCouponsEntity();
        entity.setUsed(true);
        entity.setBeginTime(currentTime); //开始使用时间
        // Used coupon: begin and end are both set to the same instant, now.
        entity.setUntilTime(currentTime); //使用结束
        mBreakfastCouponsDatas.add(entity);
        //3.已过期
        entity = new BreakfastCouponsEntity();
        entity.setUsed(false);
        // Expired coupon: with now = 10,000 it begins at 8,999 and ends at 9,000, about one second
        // in the past.
        entity.setBeginTime(currentTime - 999 - 2); //开始使用时间
        entity.setUntilTime(currentTime - 999 - 1); //使用结束
        mBreakfastCouponsDatas.add(entity);
        //4.明天开始的(仅用于测试点“使用”不能使用的样式显示)
        entity = new BreakfastCouponsEntity();
        entity.setUsed(false);
        // Coupon that starts tomorrow: it begins 24 * 60 * 60 * 1000 = 86,400,000 ms from now and
        // stays valid 180,000 ms after that. Both products fit in an int before they are added to
        // the long time.
        entity.setBeginTime(currentTime + 24 * 60 * 60 * 1000); //开始使用时间
        entity.setUntilTime(currentTime + 24 * 60 * 60 * 1000 + 3 * 60 * 1000); //有效结束时间
        mBreakfastCouponsDatas.add(entity);
        // Each call appends four entries to the shared list. The adapter is then redrawn and the
        // delegate is told that the refresh or load-more has finished.
        mBreakfastConponsAdapter.notifyDataSetChanged();
        mRefreshDelegate.refreshOrLoadmoreComplete();
    }

    /**
     * Both actions ignore the coupon passed in and open the same QR code screen.
     */
    private BreakfastCouponsAdapter.UseBreakfastCouponsListener mUseBreakfastCouponsListener = new BreakfastCouponsAdapter.UseBreakfastCouponsListener() {
        @Override
        public void useIt(BreakfastCouponsEntity entity) {
            CouponsQRCodeActivity.start(mContext);
        }

        @Override
        public void displayBreakfastCoupons(BreakfastCouponsEntity entity) {
            CouponsQRCodeActivity.start(mContext);
        }
    };

}
