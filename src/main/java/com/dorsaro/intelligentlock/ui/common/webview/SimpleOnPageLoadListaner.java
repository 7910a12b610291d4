/*
 * All three callbacks ignore their url and progress arguments, so any callback a subclass does not
 * override does nothing.
 */
package com.dorsaro.intelligentlock.ui.common.webview;

/**
 * 页面加载监听的空实现，只需关心其中某个回调时继承它，覆写需要的方法即可
 */
public class SimpleOnPageLoadListaner implements WebViewFragment.OnPageLoadListener {

    @Override
    public void onPageLoadStarted(String url) {

    }

    @Override
    public void onPageLoadProgressChanged(String url, int newProgress) {

    }

    @Override
    public void onPageLoadFinished(String url) {

    }
}
