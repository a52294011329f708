/*
 * Keeps page navigation inside the WebView and links a ProgressWebView's progress bar and optional
 * page-status callback to page loads. The bar is shown when a page starts and hidden when it
 * finishes. The callback, when one is set, is told of both events, and the start event carries the
 * URL.
 */
package com.zenmebex.swiftfinder.util;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ProgressWebViewClient extends WebViewClient {
    private ProgressWebView webView;

    public ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // 网页内跳转 不需要外跳的话 这里处理 即可
        return true;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.getProgressBar().setVisibility(View.GONE);
        // The page-status action is optional, so both page callbacks check it for null before
        // calling it.
        if (webView.getPageStatusAction() != null) {
            webView.getPageStatusAction().onPageFinishedAction();
        }
        super.onPageFinished(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.getProgressBar().setVisibility(View.VISIBLE);
        if (webView.getPageStatusAction() != null) {
            webView.getPageStatusAction().onPageStartedAction(url);
        }
        super.onPageStarted(view, url, favicon);
    }
}
