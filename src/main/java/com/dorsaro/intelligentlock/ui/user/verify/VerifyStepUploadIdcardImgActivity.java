/*
 * First step of identity verification. The user taps the card image to photograph the front of an
 * ID card; the compressed photo's path is kept in mIdCardImg and previewed. The next button
 * uploads the photo and then opens the face-photo step. Dagger fills userServer and
 * topBarUIDelegate in initData, and intentFrom is only carried forward: a value of 1 sends the
 * next step through its checking-in entry.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.feature.rx.CaptureImage;
import com.dorsaro.intelligentlock.feature.rx.ReativexHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 流程: 上传身份证正面照->上传本人照片,验证阿里云
 * Description: 上传身份证正面照
 */
@Route(path = "/user/verify/verify_step_upload_id_card_img", extras = 1)
public class VerifyStepUploadIdcardImgActivity extends ExplandBaseActivity  {


    @BindView(R.id.idcard_face_side_iv)
    ImageView idcardFaceSideIv;
    /**
     * Absolute path of the last captured photo, and null until a capture succeeds. The next button
     * refuses to upload while it is null, and a new capture replaces it.
     */
    private String mIdCardImg;
    /**
     * Stays 0 unless the launching intent set _intent_from; startFromCheckingIn sets it to 1.
     */
    private int intentFrom;
    @Inject
    UserServer userServer;
    @Inject
    TopBarUIDelegate topBarUIDelegate;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection comes first so userServer and topBarUIDelegate are non-null when initView
        // binds the top bar.
        DaggerVerifyStepUploadIdcardImgActivity_UploadIdcardImgComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        super.initData(savedInstanceState);
        intentFrom = getIntent().getIntExtra("_intent_from", 0);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string._id_verify)).setColorMode(1);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_upload_id_card_img;
    }

    @OnClick({R.id.idcard_face_side_iv, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.idcard_face_side_iv:
                captureIdcardPicture();
                break;
            case R.id.next_btn:
                // Keeps uploadIdcardPictureAndGotoNextStep from building a File out of a null
                // path.
                if (mIdCardImg == null) {
                    showToast("请拍摄身份证正面照");
                    return;
                }
                uploadIdcardPictureAndGotoNextStep();
                break;
        }
    }

    /**
     * 拍摄，并压缩身份证照片
     */
    @SuppressLint("CheckResult")
    private void captureIdcardPicture() {
        // The stream is disposed on destroy, so a photo that arrives later no longer touches
        // mIdCardImg or the preview. A failed capture shows the exception message as a toast and
        // keeps any earlier photo.
        ReativexHelper.requestImageCaptureAndCompress(this, "com.dorsaro.intelligentlock.app.fileProvider", this, CaptureImage.Options.create())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(file -> {
                    mIdCardImg = file.getAbsolutePath();
                    displayIdcardPicture();
                })
                .doOnError(e -> showToast(e.getMessage()))
                .subscribe(new ResponseSubscriber<>());
    }

    /**
     * 上传身份证图片
     */
    @SuppressLint("CheckResult")
    private void uploadIdcardPictureAndGotoNextStep() {
        // mIdCardImg is non-null here because onClick checks it first; the whole compressed file
        // becomes the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(mIdCardImg));
        // 3: id card image
        userServer.uploadImage("v3",
                requestBody, 3)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseObjectResponse<UserInfo>>(getProgressDialog()) {
                    @Override
                    public void onNext(BaseObjectResponse<UserInfo> userInfoBaseObjectResponse) {
                        super.onNext(userInfoBaseObjectResponse);
                        // Only a successful upload advances; the returned user info is not read.
                        gotoNextStep();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // After a failure the user stays here with the photo still set, so tapping
                        // next again retries the upload.
                        showToast(msg);
                    }
                });
    }

    private void displayIdcardPicture() {
        ImageLoaderHelper.loadFixCenter(this, mIdCardImg, idcardFaceSideIv);
    }

    private void gotoNextStep() {
        // A value of 1 is passed on through startFromCheckingIn; any other value uses the plain
        // start, which puts no extra.
        if(intentFrom == 1) {
            VerifyStepUploadImmediateUserImgActivity.startFromCheckingIn(this);
        } else {
            VerifyStepUploadImmediateUserImgActivity.start(VerifyStepUploadIdcardImgActivity.this);
        }
    }

    /**
     * Opens this step through the route built by Navigator; unlike startFromCheckingIn, it puts no
     * _intent_from extra here.
     */
    public static void start(Context context) {
        Navigator.verifyStepUploadIdcardImgActivity()
                .navigation(context);
    }

    /**
     * Explicit-intent entry for the checking-in flow; the extra 1 is what makes intentFrom equal
     * 1.
     */
    public static void startFromCheckingIn(Context context) {
        Intent intent = new Intent(context, VerifyStepUploadIdcardImgActivity.class);
        intent.putExtra("_intent_from", 1);
        context.startActivity(intent);
    }

    /***********************************inner*************************************/
    @ActivityScope
    @Component(dependencies = {AppComponent.class}, modules = UIHelperModule.class)
    interface UploadIdcardImgComponent {
        // Fills the activity's @Inject fields from AppComponent and UIHelperModule; initData calls
        // it on a freshly built component.
        void inject(VerifyStepUploadIdcardImgActivity activity);
    }
}
