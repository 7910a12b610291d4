/*
 * Confirmation screen for a successful stay extension. It receives the old and new room
 * descriptions as optional string extras. initView shows each description only if it is non-empty
 * and keeps the layout's default text otherwise. The go-home button opens MainActivity.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.utils.StringUtil;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.MainActivity;

public class RoomExtensionSuccessActivity extends BaseTopBarActivity {

    /**
     * Keys written by launch and read in initData; either extra may be missing, in which case the
     * field is null.
     */
    public static final String EXTRA_OLD_INFO = "_extra_old_info";
    public static final String EXTRA_NEW_INFO = "_extra_new_info";

    private String oldInfo,newInfo;
    @BindView(R.id.tv_old_room)
    TextView tvOldRoom;
    @BindView(R.id.tv_new_room)
    TextView tvNewRoom;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_room_extension_success;
    }

    public static void launch(Context context, String oldInfo, String newInfo){
        Intent starter = new Intent(context, RoomExtensionSuccessActivity.class);
        starter.putExtra(EXTRA_OLD_INFO, oldInfo);
        starter.putExtra(EXTRA_NEW_INFO,newInfo);
        context.startActivity(starter);
    }



    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        oldInfo = getIntent().getStringExtra(EXTRA_OLD_INFO);
        newInfo = getIntent().getStringExtra(EXTRA_NEW_INFO);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("续住成功");
        // A null or empty string leaves the layout's default text in place.
        if (!StringUtil.isEmpty(oldInfo)){
            tvOldRoom.setText(oldInfo);
        }
        if (!StringUtil.isEmpty(newInfo)){
            tvNewRoom.setText(newInfo);
        }
    }

    @OnClick(R.id.btn_go_home)
    public void onViewClicked(View view) {
        // Only the go-home button is bound to this handler, and it is checked by id.
        if(view.getId()==R.id.btn_go_home) {
            // This screen is not finished here, so it stays on the back stack unless
            // MainActivity.start clears it.
            MainActivity.start(mContext);
        }
    }
}
