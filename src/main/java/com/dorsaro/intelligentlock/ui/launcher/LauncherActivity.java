/*
 * Splash screen that, after a delay of 1500 ms, opens the guide on first launch or MainActivity
 * otherwise, and closes itself either way. Whether the guide has been seen is read from and
 * written to PreferenceCache.
 */
package com.dorsaro.intelligentlock.ui.launcher;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.data.cache.PreferenceCache;
import com.dorsaro.intelligentlock.ui.MainActivity;

public class LauncherActivity extends ExplandBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarDrakModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        preData();
        launch();
    }

    private void launch() {
        // The flag is saved right after the guide is started, so the guide appears only once even
        // if the user leaves it before pressing start.
        delayRun(() -> {
            if(checkNeedGotoGuideActivity()) {
                GuideActivity.start(this);
                PreferenceCache.cacheHasGuideUser(true,this);
            } else {
                MainActivity.start(this);
            }
            // Finishing in both branches keeps the splash screen out of the back stack.
            finish();
        }, 1500L);

    }

    /**
     * Returns true when PreferenceCache does not report that the guide has been seen.
     */
    private boolean checkNeedGotoGuideActivity(){
        boolean hasGuideUser = PreferenceCache.hasGuideUser(this);
        return !hasGuideUser;
    }

    private void preData() {

    }

}
