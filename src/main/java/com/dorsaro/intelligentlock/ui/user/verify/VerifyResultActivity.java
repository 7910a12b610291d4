/*
 * Shows the outcome of the face-verification step. The title, icon, message and bottom-button
 * label all switch on isAliyunVerifySuccess, which arrives as a route extra injected by ARouter,
 * along with the message and intentFrom. The bottom button opens MainActivity on success or just
 * closes the screen on failure. A second button, shown only when intentFrom is 1, opens
 * MainActivity in either case.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.MainActivity;

@Route(path = "/verify/success")
public class VerifyResultActivity extends BaseTopBarActivity {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.bottom_btn)
    Button bottomBtn;
    @BindView(R.id.btn_goto_my_room)
    Button gotoMyRoomBtn;
    @BindView(R.id.verify_status_tv)
    TextView verifyStatusTv;

    /**
     * Required route extra shown verbatim in verifyStatusTv; the face-photo step passes either the
     * server's error message or its own success text.
     */
    @Autowired(name = "extra_message", required = true)
    String messsage;
    @Autowired(name = "extra_is_aliyun_verify_success", required = true)
    boolean isAliyunVerifySuccess;


    /**
     * Not marked required, so it stays 0 when the caller omits it, which hides gotoMyRoomBtn.
     */
    @Autowired(name = "_intent_from")
    int intentFrom;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        // Injection must come before the lines below that read the three extras; until then they
        // hold their defaults of null, false and 0.
        ARouter.getInstance().inject(this);
        topBarUIDelegate.setTitle(isAliyunVerifySuccess ? "认证成功" : "认证失败");

        iconIv.setImageResource(isAliyunVerifySuccess ? R.drawable.ic_zan : R.drawable.ic_verify_error);
        verifyStatusTv.setText(messsage);

        bottomBtn.setText(isAliyunVerifySuccess ? "确认" : "重新认证");
        // 1: opened from the checking-in process
        gotoMyRoomBtn.setVisibility(intentFrom == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.bottom_btn, R.id.btn_goto_my_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // On failure only finish runs, leaving the user on whatever screen lies beneath
                // this one so they can try again.
                if (isAliyunVerifySuccess) {
                    MainActivity.start(this);
                }
                finish();
                break;
            case R.id.btn_goto_my_room:
                MainActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_verify_result_2;
    }
}
