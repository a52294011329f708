/*
 * Layout that inflates a WebView with a progress bar and binds both with ButterKnife. loadUrl
 * applies the settings, starts loading and attaches the clients. The chrome client feeds page
 * progress to the bar, and the key listener makes the back key go back through page history. The
 * page-status listener and progress bar are exposed through getters, and the default
 * ProgressWebViewClient is given this view. A custom client passed to setWebViewClient only takes
 * effect at the next loadUrl.
 */
package com.zenmebex.swiftfinder.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenmebex.swiftfinder.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 功能：带进度的WebView
 */

public class ProgressWebView extends LinearLayout {

    /**
     * Filled by ButterKnife in initView and set to null by unbind, which is why canGoBack, goBack
     * and destroyWebView check for null.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Kept from the constructor and used for the network check that picks the cache mode.
     */
    private Context activityContext;
    private PageStatusListener pageStatusAction;
    /**
     * When this is set before loadUrl, it is used instead of a new default client.
     */
    private ProgressWebViewClient customWebViewClient;
    private String url;

    public ProgressWebView(Context ctx) {
        this(ctx, null);
    }

    public ProgressWebView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activityContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this layout before binding, because ButterKnife looks the WebView and
        // ProgressBar up among the inflated children. The lookup starts at the inflated content:
        // the screens give this view the same id as its inner WebView (webView).
        View.inflate(context, R.layout.view_progress_web, this);
        ButterKnife.bind(this, getChildAt(0));
    }

    /**
     * Every call reapplies the settings and replaces both clients and the key listener.
     */
    private void setupAndLoad(String url) {
        WebSettings mWebSettings = mWebView.getSettings();
        // 允许使用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        mWebSettings.setAllowFileAccess(true);
        // 支持缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        // 默认字体大小
        mWebSettings.setDefaultFontSize(16);
        // 设置DOM Storage存储数据
        mWebSettings.setDomStorageEnabled(true);
        // 设置UserAgent
        mWebSettings.setUserAgentString("Android-sampleshop");

        // 设置加载数据的缓存方式
        mWebSettings.setCacheMode(NetworkUtil.isNetworkAvailable(activityContext) ?
                        WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebView.loadUrl(url);
        // The default client receives this view itself.
        if (customWebViewClient == null) {
            mWebView.setWebViewClient(new ProgressWebViewClient(this));
        } else {
            mWebView.setWebViewClient(customWebViewClient);
        }
        // Every override except onProgressChanged only delegates to super. That one also copies
        // the 0–100 progress value to the bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                            JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                            String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // 按系统back键 返回前一页面，而非退出整个browser
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press gives one goBack. With no history it
                // returns false, leaving the back key to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                                && mWebView.canGoBack()) {
                    // 返回前一个页面
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    /**
     * 销毁webView
     */
    public void destroyWebView() {
        // The WebView is detached from its parent before destroy() is called.
        if (mWebView != null) {
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
    }

    /**
     * clearCache(false) clears only the in-memory cache, not the disk files, before reloading.
     */
    public void reloadIgnoringCache() {
        mWebView.clearCache(false);
        mWebView.reload();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    public Context getActivityContext() {
        return activityContext;
    }

    public PageStatusListener getPageStatusAction() {
        return pageStatusAction;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public void loadUrl(String url) {
        // A null URL falls back to a fixed default page.
        if (url == null)
            url = "https://news.example/latest_news.html";
        setupAndLoad(url);
    }

    public void reload() {
        mWebView.reload();
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public void setPageStatusAction(PageStatusListener action) {
        pageStatusAction = action;
    }

    /**
     * Only stores the client; the next setupAndLoad attaches it.
     */
    public void setWebViewClient(ProgressWebViewClient client) {
        customWebViewClient = client;
    }

    /**
     * 页面加载监听类
     */
    public interface PageStatusListener {
        void onPageStartedAction(String url);

        void onPageFinishedAction();
    }
}
