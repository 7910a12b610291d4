/*
 * Collects user feedback: a label chosen from a server-supplied list, free text, an optional
 * contact and uploaded images, then submits them and closes the screen on success. Dagger
 * injection in initData supplies the top bar delegate and the two servers, and initView then loads
 * the labels and builds the image strip. Picked images are compressed and uploaded first, and the
 * returned strings, not local files, are what addImag stores and addFeedBack sends. bunIsClick
 * re-derives the submit button's state after every text or image change.
 */
package com.dorsaro.intelligentlock.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.function.Permissions;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.feature.rx.ReativexHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.FeedBackLableEntity;
import com.dorsaro.intelligentlock.model.FeedBackVo;
import com.dorsaro.intelligentlock.model.ImageEntity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.widget.FlowLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/setting/feedback")
public class FeedbackActivity extends ExplandBaseActivity {
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    CommonServer commonServer;
    @Inject
    UserServer userServer;

    @BindView(R.id.fl_table)
    FlowLayout flTable;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_size)
    TextView tvContentSize;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Labels from getFeedBackTypeList, in server order. The choose flag marks the selected label,
     * and each label's id is also the tag on its view in flTable, which is how clicks and
     * changeState find it.
     */
    private List<FeedBackLableEntity> feedBackLableEntities = new ArrayList<>();
    /**
     * One entry per child of llImgs, in the same order: iSHOW entries hold upload result strings,
     * and while there are fewer than three entries a CLICK placeholder sits last. addImag relies
     * on this by removing the last view and the last entry together.
     */
    private List<ImageEntity> imageEntities = new ArrayList<>();
    private boolean isCommit = false;


    /**
     * Navigates through Navigator rather than building an Intent.
     */
    public static void start(Context context) {
        Navigator.feedbackActivity().navigation(context);
    }

    /**
     * Wired by the generated binding through a debouncing listener; bunIsClick turns clickability
     * off while there is neither text nor an image.
     */
    @OnClick(R.id.btn_logout)
    public void onClick() {
        addFeedBack();
    }


    @ActivityScope
    @dagger.Component(
            dependencies = AppComponent.class,
            modules = {UIHelperModule.class}
    )

    interface Component {
        void inject(FeedbackActivity activity);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Builds the Dagger component from the application component plus the UI module and
        // injects the fields; initView calls topBarUIDelegate, so injection has to have happened
        // before it runs.
        DaggerFeedbackActivity_Component.builder()
                .uIHelperModule(getUIModule())
                .appComponent(getApplicationComponent())
                .build().inject(this);
        super.initData(savedInstanceState);

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle("意见反馈");
        etContent.addTextChangedListener(contentWatcher);
        // Passing null skips the image branch and only adds the add tile, giving the strip its
        // starting state of one CLICK entry and the counter (0/3).
        addImag(null);
        // Labels arrive asynchronously; until then flTable is empty and no label is chosen.
        getFeedBackType();
    }

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length over 100, e.g. five typed characters give (5/100); the
            // watcher only displays the count and does not trim the text.
            tvContentSize.setText("(" + s.toString().length() + "/100)");
            bunIsClick();
        }
    };

    /**
     * Runs permission, picking, compression and upload as one chain. The picker cap is 4 minus the
     * entry count, which equals 3 minus the shown images because the placeholder counts as one
     * entry: with one image shown the list has size 2, so the cap is 2.
     */
    private void bizReplaceAvatar() {
        Permissions.requestCameraPermissions(FeedbackActivity.this)
                .flatMap(hasPermissions -> ReativexHelper.selectImages(
                        FeedbackActivity.this,
                        FeedbackActivity.this,
                        "com.dorsaro.intelligentlock.app.fileProvider",
                        4 - imageEntities.size()))
                .doOnNext(imgFiles -> {
                    // The dialog appears once the picker returns files, before compression and
                    // upload move to the computation scheduler; doFinally dismisses it on success,
                    // error or disposal.
                    getProgressDialog().show();
                })
                .observeOn(Schedulers.computation())
                .flatMap(imgFiles -> ReativexHelper.compressImages(FeedbackActivity.this, imgFiles))
                .flatMap(imgFiles -> ReativexHelper.uploadImageFiles(imgFiles, commonServer))
                .map(BaseListResponse::getData)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getProgressDialog().dismiss())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> s) {
                        super.onNext(s);
                        Log.i("debug", s.toString());
                        addImag(s);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Enables submit when the text is non-empty or imageEntities holds more than one entry. A lone
     * entry is the placeholder, so one uploaded image (image plus placeholder, size 2) is enough,
     * and three images with no placeholder (size 3) also pass. setSelected drives the look,
     * setClickable the behaviour.
     */
    private void bunIsClick() {
        if (StringUtil.isEmpty(etContent.getText().toString()) && imageEntities.size() <= 1) {
            btnLogout.setSelected(false);
            btnLogout.setClickable(false);

        } else {
            btnLogout.setSelected(true);
            btnLogout.setClickable(true);
        }
    }

    /**
     * Appends uploaded images and rebuilds the add tile. Worked case: with one image shown the
     * entries are [image, CLICK]; one result string removes the CLICK view and entry, adds the
     * image (size 2), then adds a new tile reading (2/3). Two strings instead give size 3, so no
     * tile is added.
     */
    private void addImag(List<String> path) {
        if (CollectionUtil.isNotEmpty(path)) {
            // Runs only for a non-empty result and treats the last child and last entry as the
            // placeholder being replaced.
            llImgs.removeViewAt(llImgs.getChildCount() - 1);
            imageEntities.remove(imageEntities.size() - 1);
            for (String pathimg : path) {
                imageEntities.add(new ImageEntity(pathimg, ImageEntity.IMGSTATE.iSHOW));
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_feedback_img, llImgs, false);
                ImageView imageView = inflate.findViewById(R.id.iv_phone);
                ImageLoaderHelper.loadCenterCrop(mContext, pathimg, imageView);
                llImgs.addView(inflate);
            }

        }
        // The tile's counter uses size minus one because the new placeholder is already in the
        // list when the text is set.
        if (imageEntities.size() < 3) {
            imageEntities.add(new ImageEntity(ImageEntity.IMGSTATE.CLICK));
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_feedback_img, llImgs, false);
            TextView tv_phone_size = inflate.findViewById(R.id.tv_phone_size);
            tv_phone_size.setVisibility(View.VISIBLE);
            tv_phone_size.setText("(" + (imageEntities.size() - 1) + "/3)");
            llImgs.addView(inflate);
            // Only the add tile gets a click listener; image thumbnails have none.
            inflate.setOnClickListener(v -> bizReplaceAvatar());
        }
        bunIsClick();
    }

    /**
     * Inflates one view per label and tags it with the label id; the closing changeState gives
     * each view its text and draws the initial selection.
     */
    private void initLable() {
        for (FeedBackLableEntity feedBackLableEntity : feedBackLableEntities) {
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_feedback, flTable, false);
            inflate.setTag(feedBackLableEntity.getId());
            flTable.addView(inflate);
            // Single choice: the label whose id matches the clicked view's tag is set chosen and
            // every other label is cleared in the same pass, then all views are restyled.
            inflate.setOnClickListener(v -> {
                for (int i = 0; i < feedBackLableEntities.size(); i++) {
                    if ((int) inflate.getTag() == feedBackLableEntities.get(i).getId()) {
                        feedBackLableEntities.get(i).setChoose(true);
                    } else {
                        feedBackLableEntities.get(i).setChoose(false);
                    }
                }
                changeState();
            });
        }
        changeState();
    }

    /**
     * Matches each child of flTable to its label by tag id and sets tick visibility, border, text
     * and text colour from the choose flag: yellow when chosen, grey otherwise. Text is only set
     * here, so label views stay blank until this runs.
     */
    private void changeState() {
        for (int i = 0; i < flTable.getChildCount(); i++) {
            for (FeedBackLableEntity feedBackLableEntity : feedBackLableEntities) {
                if ((int) flTable.getChildAt(i).getTag() == feedBackLableEntity.getId()) {
                    RelativeLayout inflate = (RelativeLayout) flTable.getChildAt(i);
                    TextView textView = inflate.findViewById(R.id.tv_name);
                    ImageView iv_choose = inflate.findViewById(R.id.iv_choose);
                    iv_choose.setVisibility(feedBackLableEntity.isChoose() ? View.VISIBLE : View.GONE);
                    inflate.setBackgroundResource(feedBackLableEntity.isChoose() ? R.drawable.border_bg_yellow : R.drawable.border_bg_gary);
                    textView.setText(feedBackLableEntity.getContent());
                    textView.setTextColor(getResourceColor(feedBackLableEntity.isChoose() ? R.color.yellow_D4 : R.color.gray_main_4));
                }
            }
        }

    }

    private Observable<UserInfo> requestReplaceUserAvatar(@NonNull File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return userServer.uploadImage("v3", body, 1)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseObjectResponse::getData);
    }

    /**
     * Loads the label list; on a non-empty result it appends the labels to the field, preselects
     * the first one and builds the views. An empty list leaves flTable empty, and errors are shown
     * as a toast.
     */
    private void getFeedBackType() {
        userServer.getFeedBackTypeList()
                .observeOn(Schedulers.computation())
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseListResponse::getData)
                .subscribe(new ResponseSubscriber<List<FeedBackLableEntity>>() {
                    @Override
                    public void onNext(List<FeedBackLableEntity> feedBackLableEntities) {
                        super.onNext(feedBackLableEntities);
                        if (CollectionUtil.isNotEmpty(feedBackLableEntities)) {
                            FeedbackActivity.this.feedBackLableEntities.addAll(feedBackLableEntities);
                            FeedbackActivity.this.feedBackLableEntities.get(0).setChoose(true);
                            initLable();
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });

    }

    /**
     * Builds the request from the current inputs. The feedback type is the id of a chosen label
     * (the loop keeps the last one, and leaves the type unset if none is chosen); images are the
     * iSHOW strings in display order, so the CLICK placeholder is never sent. Success finishes the
     * screen, failure shows the message and keeps the input.
     */
    private void addFeedBack() {
        FeedBackVo feedBackVo = new FeedBackVo();
        feedBackVo.setContent(etContent.getText().toString());
        feedBackVo.setContact(etPhone.getText().toString());
        for (FeedBackLableEntity feedBackLableEntity : feedBackLableEntities) {
            if (feedBackLableEntity.isChoose()) feedBackVo.setFeedBackType(feedBackLableEntity.getId());
        }
        List<String> strings=new ArrayList<>();
        for (ImageEntity imageEntity : imageEntities) {
            if(imageEntity.getState() == ImageEntity.IMGSTATE.iSHOW){
                strings.add(imageEntity.getPath());
            }
        }
        feedBackVo.setImages(strings);
        userServer.addFeedback(feedBackVo)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<Object>(FeedbackActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback;
    }
}
