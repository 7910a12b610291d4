/*
 * Shows the user's total points for a chosen year, with a paged list of score records under it.
 * initData builds the page model, the record list, its adapter and the default year. initView
 * wires pull-to-refresh, wraps the adapter with a loading/state view, fills the avatar and name
 * from the cache, and starts the first load through toggleYearInfo. Refresh, load-more and a year
 * change all go through requestPublicBenefitData, which sends pageNow, pageSize and mYearStr. The
 * server's reply updates the paging state, replaces or extends mDataList, and sets the animated
 * total after a delay.
 */
package com.dorsaro.intelligentlock.ui.user.points;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.PageModel;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.UserPointsEntity;
import com.dorsaro.intelligentlock.ui.feature.adapter.UserPointsAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.DateUtil;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.dorsaro.intelligentlock.widget.BounceNumberView;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Route(extras = 1, path = "/user/distribution/points")
public class UserPointsActivity extends ExplandBaseActivity {

    @Inject
    UserServer userServer;

    @BindView(R.id.year_info_tv)
    TextView yearInfoTv;
    @BindView(R.id.bounce_number_tv)
    BounceNumberView bounceNumberView;
    @BindView(R.id.user_head_img_iv)
    ImageView userHeadImgIv;
    @BindView(R.id.tv_user_name)
    TextView userNameTv;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.smart_refresh_layout)
    BridgeRefreshLayout refreshLayout;

    private RefreshDelegate refreshDelegate;

    @Inject
    UserCache userCache;

    @Inject
    TopBarUIDelegate topBarUIDelegate;

    private RecyclerView.Adapter mRecordAdapter;
    /**
     * Paging state shared by every request. pageNow and pageSize are sent to the server, and the
     * server's reply overwrites pageNow and totalPage.
     */
    private PageModel mPageModel;
    /**
     * The same list object the adapter was built with, so clearing it or adding to it changes what
     * the list shows after notifyDataSetChanged.
     */
    private List<UserPointsEntity.MemberScoreRecordListEntity> mDataList;
    /**
     * The year sent with each points request and shown in the heading. It starts as the current
     * year from DateUtil.getYear().
     */
    private String mYearStr;
    /**
     * The text view inside the loading view, which updateListEmpty and updateRequestError write
     * to.
     */
    private TextView mStateTv;

    public static void start(Context context) {
        Navigator.userPointsActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_points;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Here super.initData runs before injection, so anything the base class does in initData
        // cannot use the injected fields.
        DaggerUserPointsActivity_UserPointsComponent
                .builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(new UIHelperModule(this))
                .build()
                .inject(this);
        setStatusBarDrakMode(0);
        mPageModel = new PageModel(1, 20);
        mDataList = new ArrayList<>();
        mRecordAdapter = new UserPointsAdapter(this, mDataList);
        mYearStr = String.valueOf(DateUtil.getYear());
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.title_user_points))
                .setColorMode(2)
                .setBackgroundColor(Color.TRANSPARENT);
        refreshDelegate = RefreshFactory.convert(refreshLayout);
        refreshDelegate.setListener(mRefreshListener);
        refreshDelegate.setHeaderRefreshStyle(1);
        recordRv.setHasFixedSize(true);
        recordRv.setLayoutManager(new LinearLayoutManager(mContext));
        recordRv.setItemAnimator(new DefaultItemAnimator());

        View loadingView = LayoutInflater.from(this).inflate(R.layout.user_points_loading_view, recordRv, false);
        mStateTv = (TextView) loadingView.findViewById(R.id.state_tv);
        // From here on mRecordAdapter refers to the wrapper, so the notifyDataSetChanged call
        // after each response goes through the wrapper and not straight to UserPointsAdapter.
        mRecordAdapter = RecyclerViewHelper.wrapperEmptyView(loadingView, mRecordAdapter);
        recordRv.setAdapter(mRecordAdapter);
        // The avatar and name are filled only when a user is cached; otherwise these views keep
        // their layout defaults.
        if (userCache.isCached()) {
            ImageLoaderHelper.loadAvatar(this, userCache.get().getUserInfo().getHeaderImg(), userHeadImgIv);
            userNameTv.setText(userCache.get().getUserInfo().getNickName());
        }
        // Sets the heading and sends the first request as a refresh.
        toggleYearInfo(mYearStr);
    }

    @OnClick(R.id.year_info_ll)
    public void onViewClicked() {
        showYearPickView();
    }

    public void showYearPickView() {
        // The picker's choices are this fixed list, and the selected index options1 is looked up
        // in the same list.
        List<String> years = Arrays.asList("2017", "2018");
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Selecting a year changes the query year and the heading, and reloads from the
                // first page.
                mYearStr = years.get(options1);
                toggleYearInfo(mYearStr);
            }
        })
                //设置选中项文字颜色
                .setTextColorCenter(ResHelper.getColor(this, R.color.gray_main_2))
                .setTextColorOut(ResHelper.getColor(this, R.color.gray_main_4))
                .build();
        pvOptions.setPicker(years);//一级选择器
        // A label is inserted as child 1 of the parent of the optionspicker view, with left, top
        // and bottom margins, and that parent is given a white background.
        ViewGroup viewGroup = (ViewGroup) pvOptions.findViewById(R.id.optionspicker).getParent();
        TextView textView = new TextView(this);
        textView.setTextColor(getResourceColor(R.color.gray_main_2));
        textView.setText(R.string.time);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResHelper.getDimenSp(this, R.dimen.s15));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(getDimenPx(R.dimen.d20), getDimenPx(R.dimen.d12), 0, getDimenPx(R.dimen.d12));
        viewGroup.addView(textView, 1, layoutParams);
        viewGroup.setBackgroundColor(getResourceColor(R.color.white));
        pvOptions.show();
    }

    public void toggleYearInfo(String year) {
        // For example, year "2018" gives the heading "2018年个人累计积分".
        yearInfoTv.setText(String.format("%1$s年个人累计积分", year));
        requestPublicBenefitData(true);
    }

    public void requestPublicBenefitData(boolean isRefresh) {
        // The refresh flag is stored on the page model before checkNeedRequest. When that check
        // fails, no request is sent; a "no more data" toast shows and the spinner is stopped at
        // once.
        mPageModel.isRefresh = isRefresh;
        if (!mPageModel.checkNeedRequest()) {
            showToast(getString(R.string.no_more_data));
            refreshDelegate.refreshOrLoadmoreComplete();
            return;
        }
        userServer
                .userPoints("v3", mPageModel.pageNow, mPageModel.pageSize, mYearStr)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(() -> {
                    refreshDelegate.refreshOrLoadmoreComplete();
                })
                .subscribe(new ResponseSubscriber<BaseObjectResponse<UserPointsEntity>>() {
                    @Override
                    public void onNext(BaseObjectResponse<UserPointsEntity> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            // The server's current page and page count replace the local values,
                            // so the next checkNeedRequest works from the server's numbers.
                            mPageModel.pageNow = response.getData().current;
                            mPageModel.totalPage = response.getData().pages;
                            // A refresh or a year change replaces the old records, while a
                            // load-more adds the new page after them.
                            if (isRefresh) {
                                mDataList.clear();
                            }
                            mDataList.addAll(response.getData().getMemberScoreRecordList());
                        }
                        // Called even when data is null; updateUi then returns without changing
                        // the total.
                        updateUi(response.getData());
                        mRecordAdapter.notifyDataSetChanged();
                        // The state text changes to the empty message only when the merged list
                        // has no records.
                        if (mDataList.isEmpty()) {
                            updateListEmpty();
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // On failure the page model is reverted, the server message is toasted,
                        // and the state text shows the error text.
                        mPageModel.revert();
                        showToast(msg);
                        updateRequestError();
                    }
                });
    }

    private void updateListEmpty() {
        mStateTv.setText("暂无数据");
    }

    private void updateRequestError() {
        mStateTv.setText("请求出错");
    }

    private void updateUi(UserPointsEntity data) {
        if (data == null) return;
        // The total is passed to delayRun with 1000 ms, so the bounce number changes about a
        // second after the response arrives.
        delayRun(() -> {
            bounceNumberView.setText(String.valueOf(data.countSoure));
        }, 1000L);
    }

    /**
     * Pull-down sends a refresh request and pull-up sends a load-more request; both use the same
     * request method with a different flag.
     */
    private RefreshDelegate.RefreshListener mRefreshListener = new RefreshDelegate.RefreshListener() {
        @Override
        public boolean onRefreshBegin(View view) {
            requestPublicBenefitData(true);
            return false;
        }

        @Override
        public boolean onLoadMoreBegin(View view) {
            requestPublicBenefitData(false);
            return false;
        }
    };

    /**
     * Dagger generates DaggerUserPointsActivity_UserPointsComponent from this interface for
     * initData. It takes AppComponent as a dependency and UIHelperModule built with this activity.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface UserPointsComponent {
        void inject(UserPointsActivity ac);
    }
}
