/*
 * Shows a web page full screen. open puts a title and a URL into the intent, initTitle reads the
 * title into a navigation bar whose left button finishes the activity, and initData loads the URL
 * into the progress web view.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.ProgressWebView;

public class FaqWebViewActivity extends MyBaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * Extras are keyed "title" and "url"; initTitle and initData read them back by the same keys.
     */
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, FaqWebViewActivity.class);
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
        webView.loadUrl(url);

    }

    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra("title");
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setLeftTextHtml("&#xe912;").setLeftClickListener(v -> finish()).setTitle(title).create();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy; the null check covers a destroy that
        // happens before the view was bound.
        if (webView != null) {
            webView.destroyWebView();
        }
        super.onDestroy();
    }
}
