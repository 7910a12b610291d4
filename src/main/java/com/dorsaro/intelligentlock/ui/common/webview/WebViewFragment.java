/*
 * Wraps a WebView in a fragment that loads one URL passed through its arguments, shows a progress
 * bar while pages load, and forwards load events and page titles to optional listeners. The URL
 * goes from newInstance or setUrlArgument into the arguments Bundle. onCreate reads it into the
 * url field, and the end of onViewCreated loads it once the settings and clients are in place. The
 * two setters install listeners that the WebViewClient and WebChromeClient call, and onDestroy
 * clears them. onDestroyView destroys the WebView, and onBackPressed lets a host walk the page
 * history.
 */
package com.dorsaro.intelligentlock.ui.common.webview;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.utils.Logger;

/**
 * <p/>
 * 功能描述: WebView 像一个通用的界面，这里统一，并且进行功能的扩展
 */
public class WebViewFragment extends Fragment {

    /**
     * A null url ends up as "" in onCreate, because getString with a default also replaces a
     * stored null.
     */
    public static WebViewFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String TAG = "WebViewFragment";
    private static final String ARGS_URL = "args_url";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;
    private String url;
    private OnPageLoadListener mOnPageLoadListener;
    private JsInteractHandler mJsInteractHandler;

    private Unbinder unbinder;

    /**
     * Creates the arguments Bundle if none is set yet; it only takes effect when called before
     * onCreate reads ARGS_URL, since the page is loaded once from that field.
     */
    public void setUrlArgument(String url) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle(1);
            this.setArguments(arguments);
        }
        arguments.putString(ARGS_URL, url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must already be set, through newInstance or setUrlArgument; a missing key
        // gives an empty string.
        url = getArguments().getString(ARGS_URL, "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //让JavaScript可以自动打开windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否可以访问本地文件，默认是true
        settings.setAllowFileAccess(false);
        // Turns off file access both for plain loads and for scripts running on file: URLs,
        // same-origin and cross-origin alike.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //允许项目缓存
        settings.setDomStorageEnabled(true);
        // Web storage stays on, while LOAD_NO_CACHE below sends every load to the network instead
        // of the HTTP cache.
        settings.setDatabaseEnabled(true);
        //应用是否缓存(可以尝试设置为true)
        settings.setAppCacheEnabled(false);
        //设置屏幕适配属性
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Remote debugging of page content is on only in debuggable builds; the call is static, so
        // it covers every WebView in the process, and it exists from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, whatever its scheme or host, opens in this same WebView, and
                // returning true keeps the system from handling it elsewhere; this builds the
                // history that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.d(TAG, "onPageStarted:" + url);
                // progressBar becomes null once onDestroyView has unbound the views, so late
                // callbacks skip the UI.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (mOnPageLoadListener != null) {
                    mOnPageLoadListener.onPageLoadStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d(TAG, "onPageFinished:" + url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (mOnPageLoadListener != null) {
                    mOnPageLoadListener.onPageLoadFinished(url);
                }
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // Shows the bar again if onPageFinished had hidden it; newProgress runs from 0
                    // to 100.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                if (mOnPageLoadListener != null) {
                    // Reports the url field read in onCreate, not the URL of the page now loading.
                    mOnPageLoadListener.onPageLoadProgressChanged(url, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports goes to the handler; WebDetailActivity puts it in
                // its top bar.
                if (mJsInteractHandler != null) {
                    mJsInteractHandler.onReceivedTitle(title);
                }

            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Loading comes last, so the clients set above receive the first page's events.
        webView.loadUrl(url);
    }

    public void setOnPageLoadListener(OnPageLoadListener onPageLoadListener) {
        mOnPageLoadListener = onPageLoadListener;
    }

    public void setJsInteractHandler(JsInteractHandler jsInteractHandler) {
        mJsInteractHandler = jsInteractHandler;
    }

    @Override
    public void onResume() {
        // Keeps the WebView's paused state in step with the fragment: it resumes before the base
        // class and pauses after it.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * 是否消化掉了后退键
     *
     * @return true 如果消化掉了，false 没有拦截后退键
     */
    public boolean onBackPressed() {
        // webView is null after unbinding, so a back press then falls through to the host;
        // otherwise each press goes back one history entry.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removes the WebView from the fragment's root view and destroys it before the views are
        // unbound.
        if (webView != null && getView() != null) {
            ((ViewGroup) getView()).removeView(webView);
        }
        if (webView != null) {
            // Destroyed after being detached from the view tree and before unbind nulls the field.
            webView.destroy();
        }
        // Nulled so that a repeated onDestroyView skips unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dropping both listeners means the fragment no longer holds the host's callbacks once
        // destroyed.
        mOnPageLoadListener = null;

        mJsInteractHandler = null;
        super.onDestroy();
    }

    /**
     * Receives load start and finish with the page URL, and progress from 0 to 100 together with
     * the fragment's starting URL.
     */
    public interface OnPageLoadListener {
        void onPageLoadStarted(String url);

        void onPageLoadProgressChanged(String url, int newProgress);

        void onPageLoadFinished(String url);
    }

    /**
     * Receives each title passed to WebChromeClient.onReceivedTitle.
     */
    public interface JsInteractHandler {
        void onReceivedTitle(String titleStr);
    }
}
