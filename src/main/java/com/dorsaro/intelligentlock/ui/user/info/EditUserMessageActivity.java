/*
 * Lets the signed-in user change either their nickname or their phone number on one screen, chosen
 * by an integer type in the launching intent. initData injects dependencies and reads the intent,
 * and initView relies on the fields it sets to show only the matching section and to set up either
 * the nickname input filters or the SMS-code countdown. The confirm buttons check input locally
 * and then run server calls as RxJava chains bound to the activity's destruction. On success the
 * cached user info is updated, RESULT_OK is set and delayFinish is called. A phone change first
 * sends an SMS code, then verifies it before submitting the new number.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

@Route(path = "/user/edit_user_info")
public class EditUserMessageActivity extends ExplandBaseActivity {
    /**
     * Type codes carried in extra_edit_what. With any other value, initView hides both sections
     * and its switch sets nothing up.
     */
    public static final int EDIT_TYPE_NICK_NAME = 513;
    public static final int EDIT_TYPE_PHONE = 515;
    private static final String EXTRA_EDIT_TYPE = "extra_edit_what";
    private static final String EXTRA_NICK_NAME = "extra_nick_name";
    @BindView(R.id.nickname_et)
    EditText nickNameEt;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.phone_input_et)
    EditText phoneInputEt;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthcode;
    @BindView(R.id.et_authcode)
    EditText etAuthCode;
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;

    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    CommonServer commonServer;
    @Inject
    UserServer userServer;
    @Inject
    UserCache userCache;

    /**
     * Filled by router injection and again by getIntentData, which falls back to
     * EDIT_TYPE_NICK_NAME when the extra is absent.
     */
    @Autowired(name = EXTRA_EDIT_TYPE, required = true)
    int editType;
    @Nullable
    @Autowired(name = EXTRA_NICK_NAME, required = false)
    String nickName;
    /**
     * Created only in phone mode. initView binds it to the send-code text, and sendAuthcode starts
     * it after a successful send.
     */
    private CountDownDelegateImp downDelegateImp;


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Dagger fills topBarUIDelegate, commonServer, userServer and userCache from the app
        // component and UI module, before the base class and the intent reading run.
        DaggerEditUserMessageActivity_EditUserMessageComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        super.initData(savedInstanceState);
        getIntentData();
    }

    private void getIntentData() {
        // For example, an extra of 515 selects phone mode and builds the countdown. A missing
        // extra gives 513, nickname mode, which reads the nickname extra (null if absent).
        editType = getIntent().getIntExtra(EXTRA_EDIT_TYPE, EDIT_TYPE_NICK_NAME);
        if (editType == EDIT_TYPE_NICK_NAME) {
            nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        } else if (editType == EDIT_TYPE_PHONE) {
            // Hands the activity's unbinderManager to the countdown.
            downDelegateImp = new CountDownDelegateImp(unbinderManager);
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();

        topBarUIDelegate.bind(this);
        // Only EDIT_TYPE_PHONE gets the phone title; every other type shows the nickname title.
        topBarUIDelegate.setColorMode(1).setTitle(editType == EDIT_TYPE_PHONE ? "修改手机号" : "修改昵称");

        // For the two known types, exactly one of the two sections is visible.
        llChangePhone.setVisibility(editType == EDIT_TYPE_PHONE ? View.VISIBLE : View.GONE);
        llNickname.setVisibility(editType == EDIT_TYPE_NICK_NAME ? View.VISIBLE : View.GONE);

        switch (editType) {
            case EDIT_TYPE_NICK_NAME:
                nickNameEt.setText(nickName);
                nickNameEt.setFilters(getNicknameInputFilters());
                break;
            case EDIT_TYPE_PHONE:
                // downDelegateImp exists here because getIntentData built it for the same type.
                // The format receives the remaining seconds as %1$s, and 120 is passed as the
                // ceiling.
                downDelegateImp.bind(tvSendAuthcode);
                downDelegateImp.setTimingStringFormat("%1$s秒后重试");
                downDelegateImp.setMaxSecond(120);
                break;
        }
    }

    /**
     * One handler serves all four clickable ids. Tapping the nickname row only moves focus into
     * its field.
     */
    @OnClick({R.id.btn_confirm_edit_mobile, R.id.btn_confirm_edit_nick_name, R.id.ll_nickname, R.id.tv_send_auth_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_edit_nick_name:
                bizChangeNickName();
                break;
            case R.id.btn_confirm_edit_mobile:
                bizChangeMobile();
                break;
            case R.id.ll_nickname:
                nickNameEt.requestFocus();
                break;
            case R.id.tv_send_auth_code:
                // Trimmed so that surrounding spaces do not fail the mobile check.
                sendAuthcode(phoneInputEt.getText().toString().trim());
                break;
        }
    }

    /**
     * 只过滤长度与特殊符号
     */
    private boolean simpleMatch(String str) {
        // 1、非空判断
        if (null == str || "".equals(str)) {
            // Null or empty input fails. Length counts UTF-16 units, so seven Chinese characters
            // pass and an eighth fails.
            return false;
        } else if (str.length() > 7) {
            // 2、不能大于7个
            return false;
        } else {
            // 3、不能包含特殊符号
            return !compileExChar(str);
        }
    }

    /**
     * 是否包含特殊字符串
     *
     * @return 包含返回true  不包含返回false
     */
    private boolean compileExChar(String str) {
        // A single bracketed class of ASCII and full-width punctuation, so the pattern matches any
        // one listed symbol. Underscore is not in it, which agrees with the input filter that
        // allows underscore.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        // find() looks for a hit anywhere in the string; for example, "ab!c" returns true, so
        // simpleMatch rejects it.
        return m.find();
    }

    /**
     * 限制不能输入表情
     */
    private InputFilter[] getNicknameInputFilters(){
        // Each filter sees the newly typed or pasted text. Returning "" drops that whole chunk,
        // and returning null keeps it unchanged.
        InputFilter emojiFilter = new InputFilter() {
            // Covers code points U+1F000 to U+1F7FF, written as surrogate pairs, plus the symbol
            // block U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = emoji.matcher(source);
                if (m.find()) {
                    showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // Allows only ASCII letters, digits, underscore and CJK ideographs U+4E00 to U+9FA5;
        // spaces and punctuation are dropped with a toast.
        InputFilter chineFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source);
                if (m.find()) {
                    showToast("只能输入汉字、英文、数字");
                    return "";
                }
                return null;
            }
        };
        InputFilter lengthFilter = new InputFilter.LengthFilter(7);
        // Filters run in this order, so an emoji is dropped by the first filter and only its
        // message shows. The length cap of 7 matches simpleMatch.
        return new InputFilter[]{emojiFilter, chineFilter, lengthFilter};
    }

    private void bizChangeNickName() {
        final String newNickName = nickNameEt.getText().toString();
        // initView sets the initial nickname before it installs the filters, so that text was
        // never filtered; these checks catch it if the user leaves it unchanged.
        if (TextUtils.isEmpty(newNickName)) {
            showToast("请输入昵称");
            return;
        }
        if (!simpleMatch(newNickName)) {
            showToast("请输入最多7位不含特殊符号的昵称");
            return;
        }
        // bindUntilDestroy ties the request to the activity's destruction, and the subscriber is
        // handed the progress dialog.
        requestChangeUserNickname(newNickName)
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<Boolean>(getProgressDialog()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // The cached user object is changed in place and then passed back to
                        // update, so the cache stores the new nickname. RESULT_OK tells the caller
                        // the edit succeeded.
                        userCache.get().getUserInfo().setNickName(newNickName);
                        userCache.update(userCache.get());
                        setResult(RESULT_OK);
                        delayFinish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // Server or network failures are shown as their message text.
                        showToast(msg);
                    }
                });
    }

    private void bizChangeMobile() {
        final String newPhone = phoneInputEt.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            showToast(getString(R.string.hint_phone_input_empty));
            return;
        } else if (!RegularUtils.isMobileSimple(newPhone)) {
            showToast(getString(R.string.hint_phone_input_error));
            return;
        }
        // The code is not trimmed, and a code made only of spaces passes the emptiness check.
        String authCode = etAuthCode.getText().toString();
        if (TextUtils.isEmpty(etAuthCode.getText())) {
            showToast(getString(R.string.hint_authcode_input_empty));
            return;
        }
        // flatMap starts the mobile change only after the verify call emits. If verify errors, the
        // change request is never made and exception receives the error.
        requestVerifyMobile(newPhone, authCode)
                .flatMap(aBoolean -> requestChangeUserMobile(newPhone))
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<Boolean>(getProgressDialog()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Same cache update as the nickname flow, with the new mobile number.
                        userCache.get().getUserInfo().setMobile(newPhone);
                        userCache.update(userCache.get());
                        setResult(RESULT_OK);
                        delayFinish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    private void sendAuthcode(String phone) {
        if (!RegularUtils.isMobileSimple(phone)) {
            showToast(getString(R.string.hint_phone_input_error));
            return;
        }
        // The countdown starts only in onNext, after the server accepts the send, so a failed send
        // leaves it idle.
        commonServer.sendCodeSMS("v3", phone, 5)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new NetworkRequestTransformer<>())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        showToast(getString(R.string.msg_authcode_send_success));
                        downDelegateImp.start();
                    }
                });
    }

    /**
     * Each request helper passes the response through NetworkRequestTransformer and maps it to its
     * isSuccess flag; callers add lifecycle binding and subscribe.
     */
    private Observable<Boolean> requestVerifyMobile(String mobile, String authCode) {
        return commonServer.verifyMobile("v3", mobile, authCode, 5)
                .compose(new NetworkRequestTransformer<>())
                .map(BaseResponse::isSuccess);
    }

    private Observable<Boolean> requestChangeUserNickname(String nickName) {
        return userServer.updateInfo("v3", UserServer.createUpdateUserNicknameRequestBody(nickName))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseResponse::isSuccess);
    }

    private Observable<Boolean> requestChangeUserMobile(String mobile) {
        return userServer.updateInfo("v3", UserServer.createUpdateUserMobileRequestBody(mobile))
                .compose(new NetworkRequestTransformer<>())
                .map(BaseResponse::isSuccess);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_user_message;
    }

    /**
     * Dagger generates DaggerEditUserMessageActivity_EditUserMessageComponent from this interface,
     * and initData builds it with the app component and UI module.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface EditUserMessageComponent {
        void inject(EditUserMessageActivity activity);
    }
}
