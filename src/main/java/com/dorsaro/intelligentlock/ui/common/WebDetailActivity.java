/*
 * Shows a web page full-screen by hosting WebViewFragment in fragment_container, and is reachable
 * through the route "/common/web_detail". launch goes through Navigator, and url is taken from the
 * Intent's "url" extra. mJsInteractHandler copies each page title into the top bar. The back key
 * first walks the fragment's page history.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.ui.common.webview.WebViewFragment;

/**
 * 功能描述: WebView详情界面
 */


@Route(path = "/common/web_detail")
public class WebDetailActivity extends BaseTopBarActivity {

    /**
     * Same key that the route injector reads, so both paths fill url from one extra.
     */
    private static final String EXTRA_URL = "url";

    @Autowired(name = EXTRA_URL, required = true)
    String url;


    public static void launch(Context context, String url) {
        Navigator.webDetailActivity(url).navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read again straight from the Intent; if the extra is absent url is null, and the
        // fragment then loads an empty string.
        url = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setColorMode(1);
        // The title handler is attached before the fragment is passed to Fragments.add, so it is
        // already set when the page starts loading.
        fragment = WebViewFragment.newInstance(url);
        fragment.setJsInteractHandler(mJsInteractHandler);
        Fragments.add(this, R.id.fragment_container, fragment);

    }

    /**
     * Null until initView runs, which is why onBackPressed checks it first.
     */
    private WebViewFragment fragment;

    /**
     * Back walks the page history first; the screen closes from the first page.
     */
    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }


    WebViewFragment.JsInteractHandler mJsInteractHandler = new WebViewFragment.JsInteractHandler() {
        @Override
        public void onReceivedTitle(String titleStr) {
            // Guards title callbacks that arrive while the top bar is not set.
            if (topBarUIDelegate != null) {
                topBarUIDelegate.setTitle(titleStr);
            }
        }
    };


}
