/*
 * Shows a self check-out screen with a transparent top bar and a status bar drawn under the
 * content. Its next button opens SelfHelpCheckOutActivity and finishes this screen, so going back
 * from the new screen skips it. The class is marked @Deprecated.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;

@Deprecated
public class QRCodeActivity extends BaseTopBarActivity {
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarInvade();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(2)
                .setTitle("自助退房")
                .setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_qrcode;
    }

    @OnClick(R.id.next_btn)
    void onClick(View view) {
        // Only next_btn is bound to this handler; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.next_btn:
                gotoCheckOutConfirmRoomNumber();
                break;
            default:
                break;
        }

    }

    public void gotoCheckOutConfirmRoomNumber() {
        Intent intent = new Intent(QRCodeActivity.this, SelfHelpCheckOutActivity.class);
        startActivity(intent);
        // Finishing right after starting the next screen removes this screen from the back stack.
        finish();
    }
}
