/*
 * Shows the signed-in user's avatar, nickname, phone and sex from UserCache, and lets the user
 * change the avatar or open edit screens for the nickname and phone. An avatar change runs as one
 * Rx chain: camera permission, pick one image, crop it square, upload it, then write the returned
 * UserInfo back into UserCache and redraw. The edit screens are started for a result, and an OK
 * result makes the screen re-read the cache. Any successful change sets isUserChanged, and the
 * change event is sent only when the user leaves with the back button.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.function.Permissions;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.feature.rx.ImageCrop;
import com.dorsaro.intelligentlock.feature.rx.ReativexHelper;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

import dagger.Component;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用户信息编辑
 */
@Route(path = "/user/edit_info", extras = 1)
public class UserMessageActivity extends ExplandBaseActivity {
    /**
     * Request codes used to tell results apart in onActivityResult, so each one must stay
     * distinct.
     */
    private static final int REQUEST_CODE_EDIT_NICK_NAME = 0x101;
    private static final int REQUEST_CODE_EDIT_SEX = 0x102;
    private static final int REQUEST_CODE_EDIT_PHONE = 0x103;
    private static final int REQUEST_CODE_VERIFY_ID = 0x104;
    private static final int REQUEST_CODE_CHOOSE = 0x105;
    private static final int REQUEST_CODE_CROP = 0x106;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.user_nickname_tv)
    TextView userNicknameTv;
    @Inject
    UserCache userCache;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    UserServer userServer;

    private List<Uri> mSelectedImages;
    /**
     * Set after a successful avatar upload or any OK result from an edit screen, and read only in
     * onBackPressed.
     */
    private boolean isUserChanged;

    /**
     * Opens this screen through its router path rather than an explicit Intent.
     */
    public static void start(Context context) {
        Navigator.userMessageActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Dagger fills userCache, topBarUIDelegate and userServer here, before super.initData and
        // autoInjectParams run, so base-class setup already sees them.
        DaggerUserMessageActivity_UserMessageComponent
                .builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        autoInjectParams();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle("个人信息");
        // The first render reads the cached user directly, so a user object must already be in
        // UserCache when this screen opens.
        displayUserInformationUI(userCache.get().getUserInfo());
    }

    private void displayUserInformationUI(UserInfo userInfo) {
        phoneTv.setText(userInfo.getMobile());
        userNicknameTv.setText(userInfo.getNickName());
        // A sex value of 1 shows R.string.men, and any other value, such as 0 or 2, shows
        // R.string.women.
        sexTv.setText(getString(userInfo.getSex() == 1 ? R.string.men : R.string.women));
        ImageLoaderHelper.loadAvatar(this, userInfo.getHeaderImg(), avatarIv);
    }

    @OnClick({R.id.avatar_iv, R.id.nickname_layout, R.id.phone_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
                bizReplaceAvatar();
                break;
            case R.id.nickname_layout:
                gotoEditNickname();
                break;
            case R.id.phone_layout:
                gotoEditPhone();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The user-info change event fires at most once per visit, however many edits were made,
        // and only when this screen closes through onBackPressed.
        if (isUserChanged) {
            EventHelper.notifyUserInfoChange();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 替换用户头像
     */
    private void bizReplaceAvatar() {
        // 申请权限
        Permissions.requestCameraPermissions(this)
                .flatMap(granted -> {
                    // 选择图片
                    return ReativexHelper.selectImages(this, this, "com.dorsaro.intelligentlock.app.fileProvider", 1).map(images -> images.get(0));
                })
                .flatMap(selectedImageUri -> {
                    // 裁剪图片
                    return ReativexHelper.requestCropImage(this
                            , "com.dorsaro.intelligentlock.app.fileProvider"
                            , ImageCrop.Options.target(selectedImageUri).aspectRatio(1, 1)
                            , this)
                            .map(ImageCrop.Data::getResultPath);
                })
                .doOnNext(file -> getProgressDialog().show())
                .flatMap(resultPath -> requestReplaceUserAvatar(new File(resultPath)))
                .doFinally(() -> getProgressDialog().dismiss())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<UserInfo>() {
                    // Replaces the user info inside the cached object, saves that object with
                    // update, and then redraws from the cache so the screen matches what was
                    // stored.
                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);
                        userCache.get().setUserInfo(userInfo);
                        userCache.update(userCache.get());
                        isUserChanged = true;
                        displayUserInformationUI(userCache.get().getUserInfo());
                    }

                    // Any upload or network failure only shows the message, so the cache and
                    // isUserChanged stay as they were.
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Passes the current nickname to the edit screen, so it can start from the existing value.
     */
    private void gotoEditNickname() {
        Navigator
                .editUserMessageActivity1(513, userCache.get().getUserInfo().getNickName())
                .navigation(this, REQUEST_CODE_EDIT_NICK_NAME);
    }

    private void gotoEditPhone() {
        Navigator
                .editUserMessageActivity(515)
                .navigation(this, REQUEST_CODE_EDIT_PHONE);
    }

    /**
     * Results other than RESULT_OK, such as a cancel, are ignored. On OK the screen does not read
     * the returned Intent; it redraws from whatever UserCache holds at that moment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_EDIT_NICK_NAME:
            case REQUEST_CODE_EDIT_SEX:
            case REQUEST_CODE_EDIT_PHONE:
            case REQUEST_CODE_VERIFY_ID:
                displayUserInformationUI(userCache.get().getUserInfo());
                isUserChanged = true;
                break;
        }
    }


    /**
     * 替换用户头像
     */
    private Observable<UserInfo> requestReplaceUserAvatar(@NonNull File file) {
        // The cropped file is sent as a request body with media type multipart/form-data.
        // NetworkRequestTransformer processes the server response, and getData then unwraps the
        // UserInfo that onNext stores.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return userServer.uploadImage("v3", requestFile, 1)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData);
    }


    /**
     * Dagger generates DaggerUserMessageActivity_UserMessageComponent from this interface, and
     * initData uses it. Its dependencies come from AppComponent and UIHelperModule.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface UserMessageComponent {
        void inject(UserMessageActivity ac);
    }
}
