/*
 * Drives the discover tab. initData injects the top-bar delegate and CommonServer through
 * FoundComponent and creates the two backing lists. initView then sets up the title bar, the
 * refresh layout and both RecyclerViews around those lists, and sends the first request. Each
 * response empties and refills the lists in place and refreshes both adapters and the hot-hotel
 * heading; pull-to-refresh repeats the same request.
 */
package com.dorsaro.intelligentlock.ui.found;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.code.SimpleOnItemClickListener;
import com.dorsaro.intelligentlock.base.component.BaseActivity;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.FoundDataEntity;
import com.dorsaro.intelligentlock.model.FoundEntity;
import com.dorsaro.intelligentlock.model.HotHotelEntity;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.hotel.NewSearchHotelQuerylActivity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 发现（首页的第二个 tab）：搜索酒店入口、服务端配置的功能按钮和热门酒店（CommonServer.getFoundData），下拉刷新。
 * <ul>
 * <li>搜索入口打开 {@link NewSearchHotelQuerylActivity}；</li>
 * <li>功能按钮按它的 scheme 经路由打开：http(s) 网址用网页页面，其余（如 lock:///user/coupon/buy_stamps）
 * 与 SchameFilterActivity 一样交给 ARouter；</li>
 * <li>热门酒店打开酒店详情。</li>
 * </ul>
 */
public class FoundFragment extends ExplandBaseFragment implements RefreshDelegate.RefreshListener {

    /**
     * 功能按钮每行个数
     */
    private static final int BUTTON_SPAN_COUNT = 4;

    /**
     * Set by the component in initData. initView calls it, so injection has to have happened
     * first.
     */
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    CommonServer commonServer;

    /**
     * Found by ButterKnife from ids in R.layout.fragment_found. The init methods and
     * displayFoundData assume these views are bound.
     */
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout bridgeRefreshLayout;
    @BindView(R.id.found_button_recycler_view)
    RecyclerView foundButtonRecyclerView;
    @BindView(R.id.hot_hotel_title_tv)
    TextView hotHotelTitleTv;
    @BindView(R.id.hot_hotel_recycler_view)
    RecyclerView hotHotelRecyclerView;

    /**
     * Created in initView and called from doFinally in requestFoundData, so no request may start
     * before initView has run.
     */
    private RefreshDelegate refreshDelegate;
    /**
     * 适配器持有这两个列表，数据回来时原地清空再填充
     */
    private List<FoundEntity> mButtonList;
    private List<HotHotelEntity> mHotHotelList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData, so the injected fields are already set while the
        // base class's initData runs.
        DaggerFoundFragment_FoundComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        // The lists must exist before initView, which hands them to the adapters.
        mButtonList = new ArrayList<>();
        mHotHotelList = new ArrayList<>();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1)
                .setTitle(getString(R.string.found))
                .hideBackspace();

        refreshDelegate = RefreshFactory.convert(bridgeRefreshLayout);
        refreshDelegate.setListener(this);
        // 发现页的数据不分页
        refreshDelegate.setLoadMoreEnable(false);

        // The adapters are attached before the first request because displayFoundData calls
        // getAdapter() on both lists. The title call hides the heading while no hotels are loaded.
        initializeButtonRecyclerView();
        initializeHotHotelRecyclerView();
        displayHotHotelTitle();
        requestFoundData();
    }

    /**
     * 功能按钮：每行 4 个，图标加名称
     */
    private void initializeButtonRecyclerView() {
        // With four spans, nine buttons fill rows of 4, 4 and 1.
        foundButtonRecyclerView.setLayoutManager(new GridLayoutManager(mContext, BUTTON_SPAN_COUNT));
        foundButtonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        foundButtonRecyclerView.setNestedScrollingEnabled(false);
        // Wraps mButtonList itself, so new buttons appear by clearing and refilling that list and
        // then calling notifyDataSetChanged.
        CommonAdapter<FoundEntity> adapter = new CommonAdapter<FoundEntity>(mContext, R.layout.found_item_button, mButtonList) {
            @Override
            protected void convert(ViewHolder holder, FoundEntity item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                // The icon URL is first rewritten to its small-image form, then loaded
                // center-cropped.
                ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertSmallImageUrl(item.getIcon()), (ImageView) holder.getView(R.id.iv_icon));
            }
        };
        adapter.setOnItemClickListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // position indexes mButtonList directly, which works because the adapter shows
                // exactly that list.
                openButton(mButtonList.get(position));
            }
        });
        foundButtonRecyclerView.setAdapter(adapter);
    }

    /**
     * 热门酒店：封面、名称、星级、地址和起价
     */
    private void initializeHotHotelRecyclerView() {
        hotHotelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        hotHotelRecyclerView.setItemAnimator(new DefaultItemAnimator());
        hotHotelRecyclerView.setNestedScrollingEnabled(false);
        CommonAdapter<HotHotelEntity> adapter = new CommonAdapter<HotHotelEntity>(mContext, R.layout.found_item_hot_hotel, mHotHotelList) {
            @Override
            protected void convert(ViewHolder holder, HotHotelEntity item, int position) {
                // Covers use the middle-size image URL, with img_default_hotel_vertical passed as
                // the default drawable.
                ImageLoaderHelper.loadCenterCrop(mContext, ImageUrlHelper.convertMiddleImageUrl(item.imageLogo),
                        (ImageView) holder.getView(R.id.hotel_cover_iv), R.drawable.img_default_hotel_vertical);
                holder.setText(R.id.hotel_name_tv, item.name);
                holder.setText(R.id.hotel_star_tv, item.starName);
                holder.setText(R.id.hotel_address_tv, item.address);
                holder.setText(R.id.hotel_price_tv, mContext.getString(R.string.format_hotel_price, convertMoney(item.basePrice)));
            }
        };
        adapter.setOnItemClickListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                HotelDetailActivity.start(mContext, mHotHotelList.get(position).hotelCode);
            }
        });
        hotHotelRecyclerView.setAdapter(adapter);
    }

    /**
     * 价格单位为分：12350 显示 "123.5"，12300 显示 "123"
     */
    private String convertMoney(int basePrice) {
        // Integer division would drop the cents, so it is used only when basePrice % 100 is 0;
        // otherwise float division keeps them. For example, 99 gives "0.99" and 0 gives "0".
        return basePrice % 100 > 0 ? String.valueOf(basePrice / 100f) : String.valueOf(basePrice / 100);
    }

    private void requestFoundData() {
        // Sends the fixed argument "v3". bindUntilEvent ends the stream once the fragment's view
        // is destroyed, so a late reply never reaches released views. map unwraps the payload, and
        // doFinally stops the refresh indicator after success, error or that early end alike.
        commonServer.getFoundData("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(BaseObjectResponse::getData)
                .doFinally(() -> refreshDelegate.refreshOrLoadmoreComplete())
                .subscribe(new ResponseSubscriber<FoundDataEntity>() {
                    @Override
                    public void onNext(FoundDataEntity foundDataEntity) {
                        super.onNext(foundDataEntity);
                        // Under RxJava 2 a null payload from map becomes an error rather than
                        // reaching onNext, so foundDataEntity is not null here.
                        displayFoundData(foundDataEntity);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // Only the message is shown. The lists keep their previous contents, and
                        // doFinally still ends the refresh.
                        showToast(msg);
                    }
                });
    }

    /**
     * 两个列表都可能为 null，为 null 时按空列表显示
     */
    private void displayFoundData(FoundDataEntity foundDataEntity) {
        // Each list is cleared before refilling, so a reply without buttons or hotels empties what
        // was shown before. A whole-list notifyDataSetChanged follows because items may be added,
        // removed and changed all at once.
        mButtonList.clear();
        if (foundDataEntity.getButtonList() != null) {
            mButtonList.addAll(foundDataEntity.getButtonList());
        }
        mHotHotelList.clear();
        if (foundDataEntity.getHotHotelList() != null) {
            mHotHotelList.addAll(foundDataEntity.getHotHotelList());
        }
        foundButtonRecyclerView.getAdapter().notifyDataSetChanged();
        hotHotelRecyclerView.getAdapter().notifyDataSetChanged();
        // Runs after the refill so the heading matches the new hotel count.
        displayHotHotelTitle();
    }

    /**
     * 没有热门酒店时不显示"热门酒店"标题
     */
    private void displayHotHotelTitle() {
        hotHotelTitleTv.setVisibility(mHotHotelList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 按按钮的 scheme 打开对应页面：http(s) 网址在网页页面打开，其余按 Uri 交给 ARouter
     * （与 SchameFilterActivity 相同，路由拦截器照常生效）。scheme 为空时不处理。
     */
    private void openButton(FoundEntity button) {
        String scheme = button.getScheme();
        if (StringUtil.isEmpty(scheme)) {
            return;
        }
        if (scheme.startsWith("http://") || scheme.startsWith("https://")) {
            Navigator.webDetailActivity(scheme).navigation(mContext);
        } else {
            ARouter.getInstance().build(Uri.parse(scheme)).navigation(mContext);
        }
    }

    @OnClick(R.id.search_hotel_layout)
    void onSearchHotelClick() {
        // Opens the hotel search page through JumpHelper, with this fragment as the origin.
        JumpHelper.jump(this, NewSearchHotelQuerylActivity.class);
    }

    @Override
    public boolean onRefreshBegin(View refreshView) {
        requestFoundData();
        return false;
    }

    @Override
    public boolean onLoadMoreBegin(View refreshView) {
        // Load-more was switched off in initView, and this page has no further pages to fetch.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The status bar is updated only when the tab becomes visible. The cast requires the host
        // activity to be a BaseActivity; otherwise it throws ClassCastException.
        super.onHiddenChanged(hidden);
        // 白色标题栏：切回本 tab 时状态栏用浅色模式（深色图标）
        if (!hidden) {
            ((BaseActivity) getActivity()).setStatusBarLightMode(-1);
        }
    }

    /**
     * Fragment-scoped component: UIHelperModule supplies the top-bar delegate and AppComponent
     * supplies CommonServer. DaggerFoundFragment_FoundComponent implements it.
     */
    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface FoundComponent {
        void inject(FoundFragment fragment);
    }
}
