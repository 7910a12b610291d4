/*
 * Second step of identity verification. The user photographs their own face; the compressed
 * photo's path is kept in mUserPicture and previewed. The verify button uploads the photo and then
 * asks the server to start verification. Whatever the outcome, the activity opens the result
 * screen with a success flag, a message and intentFrom, then finishes itself. On success it also
 * stamps the cached user info and posts a UserRealNameVerifyChangeEvent.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.SimpleSubscriber;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.feature.rx.CaptureImage;
import com.dorsaro.intelligentlock.feature.rx.ReativexHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.ConfirmationEntity;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 流程: 上传身份证正面照->上传本人照片,验证阿里云
 * Description: 上传本人照片，并验证阿里云
 */
@Route(path = "/verify/capture_face_img")
public class VerifyStepUploadImmediateUserImgActivity extends ExplandBaseActivity {


    @BindView(R.id.face_iv)
    ImageView faceIv;
    /**
     * Path of the last captured face photo, and null until a capture succeeds; the verify button
     * checks it before uploading.
     */
    private String mUserPicture;
    /**
     * Read from _intent_from with a default of 0 and passed unchanged to the result screen, where
     * 1 shows the extra button.
     */
    private int intentFrom;
    @Inject
    UserServer userServer;
    @Inject
    UserCache userCache;
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection comes first so userServer, userCache and topBarUIDelegate are set before they
        // are used.
        DaggerVerifyStepUploadImmediateUserImgActivity_UploadImmediateUserImgComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        intentFrom = getIntent().getIntExtra("_intent_from", 0);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string._id_verify)).setColorMode(1);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_upload_immediate_user_img;
    }

    @OnClick({R.id.face_iv, R.id.verify_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.face_iv:
                capturePicture();
                break;
            case R.id.verify_btn:
                if (mUserPicture == null) {
                    showToast("请拍摄个人正面照");
                    return;
                }
                uploadUserPictureAndVerify();
                break;
        }
    }

    /**
     * 拍摄，并压缩本人照片
     */
    @SuppressLint("CheckResult")
    private void capturePicture() {
        // Disposed on destroy, so a late photo does not update this screen. A failed capture shows
        // the exception message and keeps any earlier photo.
        ReativexHelper.requestImageCaptureAndCompress(this, "com.dorsaro.intelligentlock.app.fileProvider", this, CaptureImage.Options.create())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(file -> {
                    mUserPicture = file.getAbsolutePath();
                    displayUserPicture();
                })
                .doOnError(e -> showToast(e.getMessage()))
                .subscribe(new SimpleSubscriber<>());
    }

    private void displayUserPicture() {
        ImageLoaderHelper.loadFixCenter(this, mUserPicture, faceIv);
    }

    /**
     * 上传本人照片并验证
     */
    @SuppressLint("CheckResult")
    private void uploadUserPictureAndVerify() {
        // mUserPicture is non-null because onClick returns early otherwise. The chain uploads
        // first and calls startVerify only through flatMap, so verification never starts after a
        // failed upload. A failure in either call reaches exception.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mUserPicture));
        // 2: personal image
        userServer.uploadImage("v3",
                requestBody, 2)
                .compose(new NetworkRequestTransformer<>())
                .observeOn(Schedulers.io())
                .flatMap(response -> userServer.startVerify("v3"))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<ConfirmationEntity>>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // Both upload and verification failures end here, showing the server's
                        // message on the result screen as a failure.
                        gotoVerifyResult(false, msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectResponse<ConfirmationEntity> confirmationEntityBaseObjectResponse) {
                        super.onNext(confirmationEntityBaseObjectResponse);
                        // Stores the current time in milliseconds as the cached user's
                        // face-verification value; update then writes the modified object back to
                        // the cache.
                        userCache.get().getUserInfo().setIsAliyunFace(System.currentTimeMillis());
                        userCache.update(userCache.get());
                        // The true flag tells subscribers that real-name verification has now
                        // succeeded.
                        EventBus.getDefault().post(new UserRealNameVerifyChangeEvent(true));
                        gotoVerifyResult(true, "验证成功");

                    }
                });
    }

    private void gotoVerifyResult(boolean success, String msg) {
        Navigator.verifyResultActivity1(success, msg, intentFrom)
                .navigation(this);
        // Finishing after navigating removes this step from the stack, so leaving the result
        // screen does not return here.
        finish();
    }

    /**
     * Plain entry without _intent_from, so intentFrom is 0 and the result screen hides its extra
     * button.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifyStepUploadImmediateUserImgActivity.class));
    }

    /**
     * Entry for the checking-in flow; the extra 1 reaches the result screen through
     * gotoVerifyResult.
     */
    public static void startFromCheckingIn(Context context) {
        Intent intent = new Intent(context, VerifyStepUploadImmediateUserImgActivity.class);
        intent.putExtra("_intent_from", 1);
        context.startActivity(intent);
    }

    /***********************************inner*************************************/
    @ActivityScope
    @Component(dependencies = {AppComponent.class}, modules = UIHelperModule.class)
    interface UploadImmediateUserImgComponent {
        // Fills this activity's @Inject fields from AppComponent and UIHelperModule; initData
        // calls it on a freshly built component.
        void inject(VerifyStepUploadImmediateUserImgActivity activity);
    }
}
