/*
 * Shows a battery-setting guide for one phone brand and version, loading a bundled HTML page from
 * the app assets into a WebView. Callers start it through open with a brand constant. initTitle
 * turns that constant into a readable title, and initView picks the page, using the Chinese
 * variant when battery_guide_language reads "cn". Both methods read the same intent extra, and
 * onDestroy tears down the WebView before the base class runs.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class BatterySettingActivity extends BaseTutorialsActivity {
    /**
     * Intent extra key shared by open, initTitle and initView.
     */
    private static final String PHONE_BRAND = "phone_brand";
    public static final String SAMSUNG_V8 = "samsung_v8";
    public static final String SAMSUNG_V9 = "samsung_v9";
    public static final String MI = "MI";
    public static final String HW_V8 = "HUAWEI_v8";
    public static final String HW_V9 = "HUAWEI_v9";

    @BindView(R.id.wv)
    WebView webView;

    public static void open(Context context, String brand) {
        Intent intent = new Intent(context, BatterySettingActivity.class);
        // brand should be one of the public constants. Any other value, or no value at all, falls
        // through to the SAMSUNG 9.0 guide in initView.
        intent.putExtra(PHONE_BRAND, brand);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // Only the four Samsung and Huawei constants are rewritten. MI and any other value are
        // shown as sent, so "MI" stays "MI" and a missing extra gives a null title.
        String title = getIntent().getStringExtra(PHONE_BRAND);
        if (TextUtils.equals(title, SAMSUNG_V8)) {
            title = "SAMSUNG 8.0";
        }
        if (TextUtils.equals(title, SAMSUNG_V9)) {
            title = "SAMSUNG 9.0";
        }
        if (TextUtils.equals(title, HW_V8)) {
            title = "HUAWEI 8.0";
        }
        if (TextUtils.equals(title, HW_V9)) {
            title = "HUAWEI 9.0";
        }
        // The left item is an HTML glyph, and tapping it closes this screen with finish.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(title).setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> {
                    finish();
                }).create();
    }

    @Override
    protected void initView() {
        String url = "";
        String title = getIntent().getStringExtra(PHONE_BRAND);
        // the localized guide pages are used when the locale string is "cn"
        if (TextUtils.equals(title, HW_V8)) {
            url = TextUtils.equals(getString(R.string.battery_guide_language), "cn") ? "file:///android_asset/html/hw_zh_cn.html" : "file:///android_asset/html/hw.html";
        } else if (TextUtils.equals(title, HW_V9)) {
            url = TextUtils.equals(getString(R.string.battery_guide_language), "cn") ? "file:///android_asset/html/hw_v9_zh_cn.html" : "file:///android_asset/html/hw_v9.html";
        } else if (TextUtils.equals(title, MI)) {
            url = TextUtils.equals(getString(R.string.battery_guide_language), "cn") ? "file:///android_asset/html/mi_zh_cn.html" : "file:///android_asset/html/mi.html";
        } else if (TextUtils.equals(title, SAMSUNG_V8)) {
            url = TextUtils.equals(getString(R.string.battery_guide_language), "cn") ? "file:///android_asset/html/samsung_v8_cn.html" : "file:///android_asset/html/samsung_v8.html";
        } else {
            // This final branch catches SAMSUNG_V9 and also every unmatched brand, including null.
            url = TextUtils.equals(getString(R.string.battery_guide_language), "cn") ? "file:///android_asset/html/samsung_v9_cn.html" : "file:///android_asset/html/samsung_v9.html";
        }
        // UTF-8 is the encoding the WebView falls back on when a page declares no charset of its
        // own.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_battery_setting;
    }

    @Override
    protected void onDestroy() {
        // webView is checked for null before use. Removing its children and destroying it before
        // super.onDestroy releases the page while the activity still exists.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
