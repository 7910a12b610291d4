/*
 * Shows one long newbie-guide image in a zoomable SubsamplingScaleImageView under the shared top
 * bar. initView sets the status bar style, the top bar title and the image, and getContentLayout
 * supplies the layout that holds the view.
 */
package com.dorsaro.intelligentlock.ui.user.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.main.Navigator;

@Route(path = "/user/app_profile_guide")
public class AppProfileGuideActivity extends BaseTopBarActivity {
    @BindView(R.id.display_iv)
    SubsamplingScaleImageView displayIv;

    public static void start(Context context) {
        Navigator.appProfileGuideActivity().navigation(context);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("新手指南");

        // Loaded from a drawable resource, so the view can zoom and pan the long image.
        displayIv.setImage(ImageSource.resource(R.drawable.img_long_newbie_guide));

        displayIv.setMinimumScaleType(4);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_app_profile_guide;
    }
}
