/*
 * Drives the user tab screen. It has a collapsing header that shows the name and avatar, a
 * three-column grid of features supplied by the presenter, a fixed list of four verification rows,
 * and three asset counters. initData injects the presenter and creates both backing lists, and
 * initView then wraps those same list objects in adapters, so later updates clear and refill them
 * in place. The presenter pushes state back through the UserContract.View callbacks, several of
 * which return early once the view is destroyed. Taps are routed to presenter navigation methods
 * or straight to EarningsActivity.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.code.SimpleOnItemClickListener;
import com.dorsaro.intelligentlock.base.component.BaseActivity;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.mvp.BaseMvpFragment;
import com.dorsaro.intelligentlock.model.UserModuleFeatureListEntity;
import com.dorsaro.intelligentlock.model.vo.UserTabFeatureItemVo;
import com.dorsaro.intelligentlock.model.vo.UserTabVerifyItemVo;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.Spans;
import com.dorsaro.intelligentlock.utils.ResHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户模块
 */

public class UserFragment extends BaseMvpFragment implements UserContract.View {
    private static final String TAG = "UserFragment";


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.flUserInfoExplanded)
    FrameLayout flUserInfoExplanded;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.rv_feature)
    RecyclerView rvfeature;
    @BindView(R.id.tv_check_info_label)
    TextView tvLabelCheckInfo;
    @BindView(R.id.tv_label_balance)
    TextView tvLabelBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_earning_label)
    TextView tvEarningLabel;
    @BindView(R.id.tv_coupons_label)
    TextView tvCouponsLabel;
    @BindView(R.id.tv_points_label)
    TextView tvPointsLabel;
    @BindView(R.id.rv_verify)
    RecyclerView rvVerify;
    @BindView(R.id.tvTopbarUserName)
    TextView tvTopbarUserName;
    @BindView(R.id.ivTopbarUserAvatar)
    ImageView ivTopbarUserAvatar;
    @BindView(R.id.imgbTopbarSetting)
    ImageButton imgbTopbarSetting;

    /**
     * Set by userConponent.inject in initData and null before that, so no click or callback may
     * reach it earlier.
     */
    @FragmentScope
    @Inject
    UserContract.Presenter presenter;

    /**
     * The same list object the feature grid's adapter holds; it is assigned only in initData and
     * afterwards only cleared and refilled, so the adapter always sees current data.
     */
    private List<UserTabFeatureItemVo> mFeatureItemVoList;
    /**
     * Holds the four verification rows in display order; displayVerifyUI flips flags on these
     * existing items rather than rebuilding the list.
     */
    private List<UserTabVerifyItemVo> mUserTabVerifyItemVoList;

    @Override
    public UserContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_new;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The component is given both this view and the hosting activity; injecting before
        // super.initData means the presenter is already set when the base class continues.
        UserConponent userConponent = DaggerUserConponent.builder().appComponent(this.getApplicationComponent()).userModule(new UserModule(this, getActivity())).build();
        userConponent.inject(this);
        super.initData(savedInstanceState);
        // The adapters built in initView wrap these exact list objects, so they must exist before
        // the views are set up.
        mFeatureItemVoList = new ArrayList<>();
        mUserTabVerifyItemVoList = new ArrayList<>();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initializeTopbarScrollBehavior();
        initializeFeatureRecyclerView();
        initializeVerifyRecyclerView();
    }

    /**
     * 初始化滑动行为
     */
    private void initializeTopbarScrollBehavior() {
        // Starts in the fully expanded state, with the compact toolbar invisible and the large
        // header opaque.
        toolbar.setAlpha(0F);
        flUserInfoExplanded.setAlpha(1F);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 to minus the total scroll range, so the ratio runs
                // from 0 to 1; with a range of 200 and an offset of -50, alpha is 0.25, the
                // toolbar fades to 0.25 and the header to 0.75.
                float alpha = 1F * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                toolbar.setAlpha(alpha);
                flUserInfoExplanded.setAlpha(1F - alpha);
            }
        });
    }

    /**
     * 初始化功能列表
     */
    private void initializeFeatureRecyclerView() {
        // Three columns per row; nested scrolling is turned off so the grid does not take part in
        // nested scroll handling on its own.
        rvfeature.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvfeature.setItemAnimator(new DefaultItemAnimator());
        rvfeature.setNestedScrollingEnabled(false);
        rvfeature.setHasFixedSize(true);
        CommonAdapter<UserTabFeatureItemVo> adapter = new CommonAdapter<UserTabFeatureItemVo>(mContext, R.layout.user_tab_item_fearute, mFeatureItemVoList) {
            @Override
            protected void convert(ViewHolder holder, UserTabFeatureItemVo item, int position) {
                // Binds each row's label and loads its icon from the item, cropped to fill the
                // image view.
                holder.setText(R.id.tv_label, item.getName());
                ImageLoaderHelper.loadCenterCrop(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_icon));
            }
        };
        // The listener indexes mFeatureItemVoList, which must stay in step with the adapter's
        // data.
        adapter.setOnItemClickListener(mOnFeatureItemClickListener);
        rvfeature.setAdapter(adapter);
    }

    /**
     * 初始化验证列表
     */
    private void initializeVerifyRecyclerView() {
        // Clearing first keeps the list at exactly four rows if the view is built again.
        mUserTabVerifyItemVoList.clear();
        // 验证类型：1 实名，2 人脸，3 身份证，4 芝麻信用
        mUserTabVerifyItemVoList.add(new UserTabVerifyItemVo(R.drawable.user_icon_tab_verify_id_card, "身份认证", false, 3));
        mUserTabVerifyItemVoList.add(new UserTabVerifyItemVo(R.drawable.user_icon_tab_verify_realname, "实名认证", false, 1));
        mUserTabVerifyItemVoList.add(new UserTabVerifyItemVo(R.drawable.user_icon_tab_verify_face, "人脸认证", false, 2));
        mUserTabVerifyItemVoList.add(new UserTabVerifyItemVo(R.drawable.user_icon_tab_verify_zmxy, "支付认证", false, 4));
        CommonAdapter<UserTabVerifyItemVo> adapter = new CommonAdapter<UserTabVerifyItemVo>(mContext, R.layout.user_item_tab_verify, mUserTabVerifyItemVoList) {
            @Override
            protected void convert(ViewHolder holder, UserTabVerifyItemVo item, int position) {
                ImageLoaderHelper.loadCenterCrop(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_icon));
                holder.setText(R.id.tv_name, item.getName());
                TextView tvVerifyState = holder.getView(R.id.tv_verify_state);
                // The selected state mirrors the verified flag, so state-dependent drawables or
                // colors in the row layout can follow it.
                tvVerifyState.setSelected(item.isVerify());
                tvVerifyState.setText(item.isVerify() ? R.string.user_tab_has_verify : R.string.user_tab_unverify);
            }
        };
        adapter.setOnItemClickListener(new SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // Reads the row through getAdapterPosition rather than the passed position; rows
                // that are already verified ignore taps.
                UserTabVerifyItemVo item = mUserTabVerifyItemVoList.get(holder.getAdapterPosition());
                if (!item.isVerify()) {
                    onVeirfyItemClick(item.getVerifyType());
                }
            }
        });
        rvVerify.setNestedScrollingEnabled(false);
        RecyclerViewHelper.initLinearDefault(rvVerify, adapter);

    }

    @Override
    public void displayUnloginUserUI() {
        // Does nothing once the view is destroyed, because unbind has nulled the bound view fields
        // by then.
        if (hasDestroyView()) {
            return;
        }
        //显示尚未登陆或注册
        tvUserName.setText(R.string.user_tab_login_or_register);
        // The login prompt uses a 24 size, while displayUserInformation sets 18 for a nickname.
        tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResHelper.getDimenSp(getContext(), R.dimen.d24));
        tvTopbarUserName.setText("");
        //显示登陆后再修改个人信息
        tvLabelCheckInfo.setText(R.string.user_tab_edit_user_info_after_login);
        //隐藏头像
        ivUserAvatar.setVisibility(View.GONE);
        ivTopbarUserAvatar.setVisibility(View.GONE);
        //余额为0元
        tvBalance.setText(R.string.user_tab_zero_balance);
        tvLabelBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResHelper.getDimenSp(getContext(), R.dimen.d12));
        // Assets reset to zero and all four verification flags are cleared, so nothing from a
        // signed-in state remains shown.
        displayAssetsUi(0, 0, 0);

        //隐藏所有验证成功
        displayVerifyUI(false, false, false, false);
    }

    @Override
    public void showAlipayNotInselledUi() {
        showToast(getString(R.string.msg_place_insell_alipay));
    }

    @Override
    public void displayUserInformation(UserInfo userInfo) {
        if (hasDestroyView()) {
            return;
        }
        // An empty nickname falls back to the nick_name string resource; the chosen text goes to
        // both the header and the collapsed toolbar.
        String nickName;
        if (StringUtil.isEmpty(userInfo.getNickName())) {
            nickName = getString(R.string.nick_name);
        } else {
            nickName = userInfo.getNickName();
        }
        tvUserName.setText(nickName);
        tvTopbarUserName.setText(nickName);

        tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, ResHelper.getDimenSp(getContext(), R.dimen.d18));
        //显示更改个人信息
        tvLabelCheckInfo.setText(R.string.user_tab_check_edit_user_info);
        //显示头像
        ivUserAvatar.setVisibility(View.VISIBLE);
        ivTopbarUserAvatar.setVisibility(View.VISIBLE);
        //加载头像
        ImageLoaderHelper.loadAvatar(getContext(), userInfo.getHeaderImg(), ivUserAvatar, R.drawable.img_default_user_avatar_white);
        ImageLoaderHelper.loadAvatar(getContext(), userInfo.getHeaderImg(), ivTopbarUserAvatar, R.drawable.img_default_user_avatar_white);

        // Arguments are passed in displayVerifyUI's parameter order (ID card, face, real name,
        // payment), not in the order of the type numbers.
        displayVerifyUI(userInfo.isIdcardVerify(), userInfo.isFaceVerify(), userInfo.isRealNameVerify(), userInfo.isZmxyVerify());

    }

    @Override
    public void displayUserModuleFeatureList(List<UserModuleFeatureListEntity> features) {
        // A null or empty list leaves the current grid unchanged rather than clearing it.
        if (null == features || features.isEmpty() || isDetached() || hasDestroyView()) {
            return;
        }
        // Builds the new items first, then swaps the contents of mFeatureItemVoList in place so
        // the adapter's list and the click listener's list stay the same object.
        List<UserTabFeatureItemVo> featureItemVoList = new ArrayList<>();
        for (UserModuleFeatureListEntity feature : features) {
            featureItemVoList.add(new UserTabFeatureItemVo(feature.getName(), feature.getIcon(), feature.getScheme()));
        }
        mFeatureItemVoList.clear();
        mFeatureItemVoList.addAll(featureItemVoList);
        rvfeature.getAdapter().notifyDataSetChanged();
    }

    @Deprecated
    private int getFeatureIcon(String nativeSchemed) {
        switch (nativeSchemed) {
            case "lock://newbie_guide": {//新手引导
                return R.drawable.icon_user_feature_module_guide;
            }
            case "lock://my_order": {//我的订单
                return R.drawable.icon_user_feature_module_my_order;
            }
            case "lock://myContacts": {//我的联系人
                return R.drawable.icon_user_feature_module_my_contacts;
            }
            case "lock://collect": {//我的收藏
                return R.drawable.icon_user_feature_module_my_favotite;
            }
            case "lock://invite_friends": {//邀请好友
                return R.drawable.icon_user_feature_module_invite_memeber;
            }
            case "lock://EP_publicwelfare": {//公益
                return R.drawable.icon_user_feature_module_my_utility;
            }
            default:
                return R.drawable.img_default_avatar;
        }
    }

    /**
     * Each row's flag is chosen by its verifyType, so parameter order and row order need not
     * match; a row whose type is outside 1 to 4 keeps its previous flag.
     */
    private void displayVerifyUI(boolean hasIdcardVerify, boolean hasFaceVerify, boolean hasRealNameVerify, boolean hasZmxyVerify) {
        if (hasDestroyView()) {
            return;
        }
        for (UserTabVerifyItemVo vo : mUserTabVerifyItemVoList) {
            switch (vo.getVerifyType()) {
                case 3: {
                    vo.setVerify(hasIdcardVerify);
                    break;
                }
                case 1: {
                    vo.setVerify(hasRealNameVerify);
                    break;
                }
                case 4: {
                    vo.setVerify(hasZmxyVerify);
                    break;
                }
                case 2: {
                    vo.setVerify(hasFaceVerify);
                    break;
                }
            }
            rvVerify.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void displayAssetsUi(int earnings, int couponsCount, int pointsCount) {
        // All three counters share one format: a large orange number, then a smaller orange unit
        // for coupons and points, then a line break and a gray caption.
        int mainColor = ResHelper.getColor(getContext(), R.color.main_orange_D4);
        int subColor = ResHelper.getColor(getContext(), R.color.main_gray_50);
        int s18 = ResHelper.getDimenPx(getContext(), R.dimen.s18);
        int s15 = ResHelper.getDimenPx(getContext(), R.dimen.s15);
        int s12 = ResHelper.getDimenPx(getContext(), R.dimen.s12);
        // Earnings arrive as an int and are formatted through StringUtil.valueOfFloat, while
        // counts use plain String.valueOf; for example, couponsCount 3 renders as 3 and 张 on the
        // first line and 点券 below it.
        CharSequence spannableEarnings = Spans.appends(
                Spans.createText(StringUtil.valueOfFloat(earnings), mainColor, s18),
                "\n",
                Spans.createText("收入", subColor, s15)
        );
        tvEarningLabel.setText(spannableEarnings);

        CharSequence spannableCouponsCount = Spans.appends(
                Spans.createText(String.valueOf(couponsCount), mainColor, s18),
                Spans.createText("张", mainColor, s12),
                "\n",
                Spans.createText("点券", subColor, s15));
        tvCouponsLabel.setText(spannableCouponsCount);

        CharSequence spannablePointsCount = Spans.appends(
                Spans.createText(String.valueOf(pointsCount), mainColor, s18),
                Spans.createText("点", mainColor, s12),
                "\n",
                Spans.createText("点数", subColor, s15));
        tvPointsLabel.setText(spannablePointsCount);
    }

    @OnClick({R.id.iv_user_avatar, R.id.tv_user_name, R.id.tv_check_info_label, R.id.tv_label_balance, R.id.tv_balance, R.id.tv_earning_label, R.id.tv_coupons_label, R.id.tv_points_label, R.id.imgbTopbarSetting, R.id.imgb_my_setting})
    public void onViewClick(View view) {
        // The avatar, the name and the edit-info label all lead to the same user info page, and
        // both setting buttons lead to the settings page.
        switch (view.getId()) {
            case R.id.iv_user_avatar: //个人信息
            case R.id.tv_user_name:
            case R.id.tv_check_info_label: {
                presenter.gotoUserMessagePage();
                break;
            }
            // Earnings open EarningsActivity directly, without going through the presenter.
            case R.id.tv_earning_label:
                EarningsActivity.start(mContext);
                break;
            case R.id.tv_coupons_label: //点券 -》 点券列表
                presenter.gotoMyCouponsPage();
                break;
            case R.id.tv_points_label: //点数 -》 点数列表
                presenter.gotoMyIntegralPage();
                break;
            case R.id.tv_label_balance:
            case R.id.tv_balance: //余额
                break;
            case R.id.imgb_my_setting: //我的设置 ->系统设置
            case R.id.imgbTopbarSetting:
                presenter.gotoSettingPage();
                break;
        }
    }

    /**
     * 验证项目点击事件
     *
     * @param verifyType 验证类型
     */
    private void onVeirfyItemClick(int verifyType) {
        // Type 3 only shows a hint toast, types 1 and 2 both go to real-name verification, type 4
        // goes through presenter.doZmxyVerify, and any other value falls through with no action.
        switch (verifyType) {
            case 3: {
                //验证，身份证,点击提示说明
                showIdcardVerifyNoteMessage();
                break;
            }
            case 1:
            case 2: {
                presenter.gotoRealNameVerify();
                break;
            }
            case 4: {
                //验证，芝麻信用
                presenter.doZmxyVerify();
                break;
            }
            default: {

            }
        }
    }

    /**
     * 显示身份认证信息
     */
    private void showIdcardVerifyNoteMessage() {
        showToast(getString(R.string.msg_idcard_verify_way_note));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hosts that are not a BaseActivity are left untouched, and hiding the fragment changes
        // nothing.
        if (!hidden) {//每次展示的时候都需要重新设置statusbar的颜色
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setStatusBarDrakMode(0);
            }
        }
    }

    /**
     * Created together with the fragment, but it reads mFeatureItemVoList and presenter only when
     * tapped, by which point both are set; the item's scheme string is passed to
     * presenter.performRoute.
     */
    private MultiItemTypeAdapter.OnItemClickListener mOnFeatureItemClickListener = new SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            UserTabFeatureItemVo item = mFeatureItemVoList.get(position);
            presenter.performRoute(item.getScheme());
        }
    };


}
