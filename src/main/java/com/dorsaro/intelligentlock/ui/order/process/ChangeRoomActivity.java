/*
 * Screen for submitting a room change request for one room of an order, with or without a written
 * reason. initData runs the base setup and then injects roomServer. initView reads the order and
 * room numbers from the intent and sets the top bar. Both buttons lead to commit, which sends the
 * request through roomServer and finishes the screen shortly after success.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import javax.inject.Inject;

public class ChangeRoomActivity extends BaseTopBarActivity {
    public static final String EXTRA_ROOM_NO = "_room_no";
    public static final String EXTRA_ORDER_NO = "_order_no";
    @BindView(R.id.reason_tv)
    EditText edtReason;
    private String roomNo;
    private String orderNo;

    @Inject
    RoomServer roomServer;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The component must be built with both the app component and a UI module before inject
        // sets roomServer.
        DaggerChangeRoomActivity_ChangeRoomComponent.builder().appComponent(getApplicationComponent())
                .uIHelperModule(new UIHelperModule(this)).build().inject(this);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("换房").hideUnderLine();
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        roomNo = getIntent().getStringExtra(EXTRA_ROOM_NO);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_room;
    }

    private void commit(boolean withoutReason) {
        // The text is not trimmed, so a reason of only spaces counts as present.
        String reason = edtReason.getText().toString();
        // With an empty field, the with-reason button shows a toast and stops, while the no-reason
        // path sends the empty reason.
        if(reason.isEmpty() && !withoutReason){
            showToast("请输入换房原因");
            return;
        }
        // The subscription is disposed on DESTROY, so the callbacks do not run after the activity
        // is destroyed.
        roomServer.changeRoom("v3",orderNo,roomNo,reason)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {
            @Override
            public void exception(int code, String msg) {
                super.exception(code, msg);
                // The failure toast shows the code and the message joined by a comma, for example
                // "500,message".
                showToast(code + "," + msg);
            }

            @Override
            public void onNext(@NonNull BaseResponse vo) {
                super.onNext(vo);
                // The reason field is cleared before finishing, so a repeated submit on this
                // screen would send an empty reason.
                edtReason.setText("");
                showToast("提交换房申请成功");
                // The finish is delayed by 1500 ms, posted on a Handler tied to the current
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1500);
            }
        });
    }

    @OnClick({R.id.commit_without_reason_btn,R.id.commit_with_reason_btn})
    void onClick(View view){
        switch (view.getId()){
            case R.id.commit_without_reason_btn:
                // The field is cleared first because commit reads it at once, so any text typed
                // before the no-reason tap is not sent.
                edtReason.setText("");
                commit(true);
                break;
            case R.id.commit_with_reason_btn:
                commit(false);
                break;
        }
    }

    /**
     * Opens ChangeRoomResultActivity and finishes this form, so back navigation skips it.
     */
    public void gotoChangeRoomResult(){
        Intent intent = new Intent(this,ChangeRoomResultActivity.class);
        startActivity(intent);
        finish();
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface ChangeRoomComponent {
        void inject(ChangeRoomActivity activity);
    }

}
