/*
 * Hosts a web page under a title bar with back-through-history, reload-ignoring-cache and close
 * buttons, and exposes this activity to page scripts under the name "android". Each page start
 * records the page's host and enables back only when the web view can go back and the page is not
 * the main help page. Scripts can open the contact screen through callAndroid, and getToken
 * returns the user's auth token from DataModel only while the current host matches the host part
 * of MAIN_HOST.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.TitleNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.ProgressWebView;

public class GeneralWebViewActivity extends MyBaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    private TitleNavigationBar builder;
    private static final String MAIN_HOST="helpcenter.example/";
    /**
     * Written on the UI thread at each page start and read by getToken, which page scripts call on
     * a WebView background thread, hence volatile.
     */
    private volatile String currentHost;

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, GeneralWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Registered before loadUrl so the first page can already call the annotated methods.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
        webView.setPageStatusAction(new ProgressWebView.PageStatusListener() {
            @Override
            public void onPageStartedAction(String url) {
                Uri uri = Uri.parse(url);
                currentHost = uri.getHost();
                String path = uri.getPath();
                // the back button is disabled on the main page and when there is no history
                if (MAIN_HOST.equalsIgnoreCase(uri.getHost() + path)) {
                    builder.setLeftClickable(false);
                } else if (GeneralWebViewActivity.this.webView.canGoBack()) {
                    builder.setLeftClickable(true);
                } else {
                    builder.setLeftClickable(false);
                }
            }

            @Override
            public void onPageFinishedAction() {

            }
        });
    }

    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra("title");
        builder = new TitleNavigationBar.TitleNavigationBarBuilder(this)
                .setLeftText("&#xe911;").setRightTextHtml("&#xe912;").setCloseText("&#xe915;").setLeftColors(ContextCompat.getColor(this, R.color.color_white), ContextCompat.getColor(this, R.color.color_disable)).setLeftClickListener(v -> {
                    webView.goBack();
                }).setRightClickListener(v -> {
                    webView.reloadIgnoringCache();
                }).setCloseClickListener(v -> finish()).setTitle(title).create();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroyWebView();
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void callAndroid() {
        ContactActivity.open(this);
    }

    @JavascriptInterface
    public String getToken() {
        // Returns null for any other host, or when no page has started yet, so pages elsewhere get
        // no token.
        if (!isMainHost(currentHost)) {
            return null;
        }
        return DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
    }

    private static boolean isMainHost(String host) {
        // Takes the text before the first slash of MAIN_HOST, or all of it if there is no slash,
        // and compares it to host ignoring case; a null host gives false.
        int end = MAIN_HOST.indexOf('/');
        String mainHost = end >= 0 ? MAIN_HOST.substring(0, end) : MAIN_HOST;
        return host != null && mainHost.equalsIgnoreCase(host);
    }
}
