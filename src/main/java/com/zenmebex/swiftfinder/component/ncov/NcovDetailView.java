/*
 * A LinearLayout that inflates browser_view, binds its progress bar and NcovWebview, and shows a
 * web page with load progress. loadUrl passes the URL, or a default when it is null, to
 * initWebview. initWebview enables JavaScript and DOM storage, starts loading, and installs a
 * fresh client, chrome client, key listener and scroll callback on each call. Page start, page
 * finish and scroll events go to the single OnWebViewScrollListener set by the host. canBack and
 * goBack return quietly once destroyWebView has nulled the web view.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.swiftfinder.R;

public class NcovDetailView extends LinearLayout {
    /**
     * Constructor context, returned by getActivityContext.
     */
    private Context mContext;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.ncov_webview)
    NcovWebview mWebView;
    private String url;
    /**
     * Single listener that stays null until setOnWebViewScrollListener; every callback checks it
     * for null.
     */
    public OnWebViewScrollListener mListener;

    public NcovDetailView(Context context) {
        this(context, null);
    }

    public NcovDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NcovDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Inflates into this view itself, so the bound views are its children and ButterKnife searches
     * from this.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.browser_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Runs on every loadUrl. In each call the load starts before the clients are set, and each
     * later call replaces them.
     */
    private void initWebview(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完毕消失
                mProgressBar.setVisibility(View.INVISIBLE);
                // After hiding the progress bar, reports true when there is no back history and
                // false when there is.
                if (!mWebView.canGoBack()) {
                    if (mListener != null) {
                        mListener.onFinish(true);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onFinish(false);
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(VISIBLE);
                if (mListener != null) {
                    mListener.onPageStartedAction(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same web view, and returning true marks it handled, so
                // navigation stays inside the sheet.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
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
                // 设置加载进度
                mProgressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key goes back in web history only when that is possible; otherwise
                // returning false lets the key reach the activity.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Forwards dy, the vertical change, as the listener's scrollY.
        mWebView.setOnScrollChangedCallback((dx, dy, scrollX, scrollY) -> {
            if (mListener != null) {
                mListener.onWebViewScrollListener(dy);
            }
        });

    }

    /**
     * Returns false after destroyWebView as well as when there is no history.
     */
    public boolean canBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    /**
     * Detaches the web view from its parent before destroy, then nulls the field so canBack and
     * goBack become no-ops.
     */
    public void destroyWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    public Context getActivityContext() {
        return mContext;
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public void refresh() {
        mWebView.reload();
    }

    public void loadUrl(String url) {
        // A null URL falls back to the base detail page.
        initWebview(url == null ? "https://www.covid-map.example/ncov/?" : url);
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }


    public void setOnWebViewScrollListener(OnWebViewScrollListener listener) {
        mListener = listener;
    }

    /**
     * Host callbacks: onFinish after each page load, onPageStartedAction with the starting URL,
     * and onWebViewScrollListener with the scroll delta.
     */
    public interface OnWebViewScrollListener {
        void onFinish(boolean canBack);

        void onPageStartedAction(String url);

        void onWebViewScrollListener(int scrollY);
    }


}
