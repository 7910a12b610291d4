/*
 * Confirmation screen for a room change that sets the top bar title and closes itself when
 * check_btn is tapped.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;

public class ChangeRoomResultActivity extends BaseTopBarActivity {


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Only the base setup runs here, with no injection or intent extras.
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1).setTitle("换房");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_room_result;
    }

    @OnClick(R.id.check_btn)
    void onClick(View view){
        // check_btn is the only bound view, so finish is the only action.
        switch (view.getId()){
            case R.id.check_btn:
                finish();
                break;
        }
    }
}
