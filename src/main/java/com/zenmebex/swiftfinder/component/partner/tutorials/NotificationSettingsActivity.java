/*
 * Shows a screen whose navigation bar closes it and whose two text items each open a bundled HTML
 * help page in AssetsWebViewActivity. Each handler picks the _zh_cn page when the version_name
 * string resource equals "cn" and the default page otherwise, and passes its own title.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity;

public class NotificationSettingsActivity extends BaseTutorialsActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, NotificationSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // create() attaches the bar to this activity; the left item is given as an HTML character
        // reference, and tapping it finishes the activity.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.allow_app_run_in_the_background))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(view -> finish())
                .create();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notification_settings;
    }

    @OnClick(R.id.tv_about_mi)
    public void onHuaWeiClick() {
        // The comparison is exact and case-sensitive, so only the literal value "cn" selects the
        // _zh_cn page.
        if (TextUtils.equals(getString(R.string.version_name), "cn")) {
            AssetsWebViewActivity.open(this, "HUAWEI", "file:///android_asset/html/hw_notification_settings_zh_cn.html");
        } else {
            AssetsWebViewActivity.open(this, "HUAWEI", "file:///android_asset/html/hw_notification_settings.html");
        }
    }

    @OnClick(R.id.tv_about_x2)
    public void onXiaoMiClick() {
        // Same selection as the handler above; only the title and page names differ, and the bound
        // view id decides which tap reaches this method.
        if (TextUtils.equals(getString(R.string.version_name), "cn")) {
            AssetsWebViewActivity.open(this, "MI", "file:///android_asset/html/mi_notification_settings_zh_cn.html");
        } else {
            AssetsWebViewActivity.open(this, "MI", "file:///android_asset/html/mi_notification_settings.html");
        }
    }
}
