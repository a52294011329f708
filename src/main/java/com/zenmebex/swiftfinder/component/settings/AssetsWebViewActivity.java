/*
 * Shows a web page in this screen. open() packs a title and a URL into the launch Intent.
 * initTitle() reads the title back and puts it in the navigation bar, and initView() reads the URL
 * and loads it into the bound WebView.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class AssetsWebViewActivity extends MyBaseActivity {
    /**
     * Starts this screen from the given context. The two extras are read back by initTitle() and
     * initView() under the same key constants, so the keys must stay in step.
     */
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, AssetsWebViewActivity.class);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    private static final String WEB_TITLE = "web_title";
    private static final String WEB_URL = "web_url";
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra(WEB_TITLE);
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(title).create();
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra(WEB_URL);
        WebSettings webSettings = webView.getSettings();
        // The WebView falls back on this encoding only for pages that do not declare a charset of
        // their own.
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.loadUrl(url);
        // Returning true marks every long press as consumed, so the WebView's own long-press
        // handling never starts.
        webView.setOnLongClickListener(v -> true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }
}
