/*
 * Shows the signed-in user's invitation QR code and the number of users they invited directly, and
 * lets them share the invite link. initView runs the setup in this order: Dagger injection, top
 * bar, QR code rendering, and a network request for the count. The invite URL read from userCache
 * feeds both the QR bitmap and the share window. The count request is bound to the activity
 * lifecycle so it stops at DESTROY. onActivityResult forwards results to UMShareAPI so the share
 * flow receives its callbacks.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;
import com.dorsaro.intelligentlock.feature.share.ShareHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.Logger;
import com.dorsaro.intelligentlock.utils.QRCodeUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Inject;

    /**
     * Registers the activity with ARouter under this path; start reaches it through
     * Navigator.inviteUserActivity().
     */
    @Route(path = "/distribution/invite_user",extras = 1)
public class InviteUserActivity extends ExplandBaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    GeneralizeServer generalizeServer;
    @Inject
    UserCache userCache;
    @BindView(R.id.tv_has_invite_user_count)
    TextView tvHasInviteUserCount;

    /**
     * startActivity  邀请用户界面
     */
    public static void start(Context context) {
        Navigator.inviteUserActivity().navigation(context);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        // Must run before the next three calls, since topBarUIDelegate, generalizeServer and
        // userCache are @Inject fields that stay null until inject(this).
        initializeInjector();
        initializeActionBar();
        createQRcodeAndDisplay();
        getAndDisplayHasInviteUserCount();
        // Fills the count text with zero; onNext writes the server count over it only when the
        // response carries data.
        tvHasInviteUserCount.setText(getString(R.string.format_has_invited_user_count,0));
    }

    private void initializeInjector() {
        // Builds the component declared by the nested Component interface from the application
        // component and the UI helper module, then injects the @Inject fields.
        DaggerInviteUserActivity_Component
                .builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
    }

    private void initializeActionBar() {
        topBarUIDelegate.bind(this);
        // The delegate must be bound to this activity before the fluent setters apply the title,
        // color mode 1 and a transparent background.
        topBarUIDelegate.setTitle("邀请好友")
                .setColorMode(1)
                .setBackgroundColor(Color.TRANSPARENT);
    }

    private void gotoInviteRegulation() {

    }

    private void showShareView() {

        // Shares the same invite URL that the QR code encodes, with fixed title, description and
        // icon. This activity is passed both as the context and as the last argument.
        ShareHelper.showDefaultWebShareWindow(this,getQRcodeUrl(),"您的好友已开启点点之旅，一起加入吧~",
                "http://assets.example/icon.png","欢迎您加入点点住",this);
    }
    /**
     * Only btn_share is wired to this handler, so the id check matches for every click it
     * receives.
     */
    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_share) {
            showShareView();
        }
    }

    /**
     * 使用邀请URL生成二维码,并显示二维码.
     */
    private void createQRcodeAndDisplay() {
       // Reads the URL once before posting, so the lambda captures a final value.
       final String inviteCode = getQRcodeUrl() ;
        /** 展示识别二维码识别图片 */
        ivQrcode.post(() -> {
            try {
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(inviteCode,
                        ivQrcode.getMeasuredWidth(),
                        ivQrcode.getMeasuredHeight());
                ivQrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
                // On failure the error is logged and the image view is left without a bitmap.
                // Inside the lambda, this is the activity, so the tag is the activity class name.
                Logger.e(this.getClass().getName(),e.toString());
            }
        });

    }

    /**
     * 获取并显示已邀请的用户数
     */
    private void getAndDisplayHasInviteUserCount() {

        // The request passes through NetworkRequestTransformer first, then the lifecycle binding,
        // so no text update runs after DESTROY.
        generalizeServer.getUserGeneralizeBaseInfo("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseObjectResponse<UserGeneralizationInfoEntity>>(){
                    @Override
                    public void onNext(BaseObjectResponse<UserGeneralizationInfoEntity> response) {
                        super.onNext(response);
                        // A null payload leaves the current text, the zero count, in place.
                        if(response.getData() != null){
                            tvHasInviteUserCount.setText(
                                    getString(R.string.format_has_invited_user_count,
                                            response.getData().getDirectRecommendUserCount()));
                        }
                    }
                });
    }
    /**
     * 获取缓存用户的邀请好友URL
     * @return 邀请好友的url
     */
    private String getQRcodeUrl() {
        // Depends on userCache.get() returning the cached user; the same URL is used for both the
        // QR code and the share link.
        return userCache.get().getInviteFriendUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK after the superclass has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite_user;
    }


    /**
     * Scoped per activity; it depends on AppComponent and UIHelperModule, matching the builder
     * calls in initializeInjector.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface Component {

        void inject(InviteUserActivity activity);
    }
}
