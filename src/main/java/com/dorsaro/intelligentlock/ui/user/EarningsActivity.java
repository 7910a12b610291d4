/*
 * Shows an earnings list screen, reached through the route path below. initData builds the
 * injection component so the top bar delegate is set, then initView styles the bar, wraps the
 * bridge refresh layout in a refresh delegate, and attaches an adapter to the recycler view. The
 * adapter shows a multi-state view container as its empty view. The refresh listener ends both
 * pull-to-refresh and load-more at once. In this code nothing is ever added to the list, so the
 * adapter holds no items.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.EarningsEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.EarningAdapter;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/earnings")
public class EarningsActivity extends BaseTopBarActivity {


    @BindView(R.id.rv_earning)
    RecyclerView rvEarning;
    @BindView(R.id.refresh_layout_bridge)
    BridgeRefreshLayout refreshLayoutBridge;


    /**
     * Built in initView from the bound refresh layout, so it is null until initView has run.
     */
    private RefreshDelegate refreshDelegate;
    private EarningAdapter earningAdapter;
    /**
     * The same list instance is handed to the adapter, so items must be changed in place rather
     * than by replacing the field.
     */
    private List<EarningsEntity> earningsEntities = new ArrayList<>();
    /**
     * Its container doubles as the adapter's empty view, so its state is what shows while the list
     * has no items.
     */
    private MutilStateViewController mMutilStateViewController;

    public static void start(Context context) {
        Navigator.earningsActivity().navigation(context);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills topBarUIDelegate, which initView dereferences; without this injection the title
        // setup would throw a NullPointerException.
        DaggerEarningsActivity_EarningsComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakMode(getResourceColor(R.color.main_gray_36));
        // Colour mode 2 and the grey background match the dark status bar colour set just above.
        topBarUIDelegate.setColorMode(2).setTitle("收入").setBackgroundRes(R.color.main_gray_36);
        refreshDelegate = RefreshFactory.convert(refreshLayoutBridge);
        refreshDelegate.setHeaderRefreshStyle(1);
        // mRefreshListener is a field initializer, so it is already assigned when the object is
        // constructed. That is why it is non-null here even though it is declared further down.
        refreshDelegate.setListener(mRefreshListener);

        mMutilStateViewController = MutilStateViewControllerFactory.createDefault(this);
        rvEarning.setLayoutManager(new LinearLayoutManager(mContext));
        earningAdapter = new EarningAdapter(earningsEntities);

        // The container must exist before it is passed in, which is why the controller is created
        // a few lines above.
        earningAdapter.setEmptyView(mMutilStateViewController.getContainer());
        rvEarning.setAdapter(earningAdapter);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_earnings;
    }

    /**
     * Each callback reads the refreshDelegate field when it runs, not when the listener is
     * created. A pull or load-more gesture therefore only stops the indicator at once, and no
     * request is made.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View view) {
            refreshDelegate.refreshOrLoadmoreComplete();
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View view) {
            refreshDelegate.refreshOrLoadmoreComplete();
            return false;
        }
    };

    /**
     * Activity-scoped component; the top bar delegate comes from UIHelperModule, with AppComponent
     * as a dependency.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface EarningsComponent {
        void inject(EarningsActivity activity);
    }
}
