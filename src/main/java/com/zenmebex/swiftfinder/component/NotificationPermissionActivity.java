/*
 * Shows a notification-access screen whose image depends on the language_code resource, with a
 * two-step allow button. The first tap sets hasSet and opens the app's system settings page; on
 * return, onResume relabels the button to continues. The next tap, or the not-now link at any
 * time, moves on and then finishes this screen. It goes to MainActivity if both fine and coarse
 * location are held, otherwise to LocationPermissionActivity. No runtime permission is requested
 * here.
 */
package com.zenmebex.swiftfinder.component;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;

import permission.PermissionRequest;

public class NotificationPermissionActivity extends MyBaseActivity {
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.bt_allow)
    Button btn_grant_access;
    /**
     * Set on the first allow tap and never cleared; it decides both what the next tap does and the
     * label onResume shows.
     */
    private boolean hasSet = false;

    public static void open(Context context) {
        Intent intent = new Intent(context, NotificationPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.permission_notification_access))
                .clearLeft()
                .create();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_permission_notification;
    }

    @Override
    protected void initView() {
        int res;
        String langCode = getString(R.string.language_code);
        // Only exactly "cn" picks pnotificationpermission; every other value, including an empty
        // one, picks pnotificationpermissionen.
        if (TextUtils.equals(langCode, "cn")) {
            res = R.drawable.pnotificationpermission;
        } else {
            res = R.drawable.pnotificationpermissionen;
        }
        iv_location.setImageResource(res);

    }

    @OnClick(R.id.bt_allow)
    public void onBtnGrantAccessClicked() {
        if (hasSet) {
            // Both permissions are needed to skip the location screen: e.g. fine held but coarse
            // denied still routes to LocationPermissionActivity.
            if (PermissionRequest.checkPermission(NotificationPermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                MainActivity.open(NotificationPermissionActivity.this);
            } else {
                NotificationPermissionActivity.this.startActivity(new Intent(this, LocationPermissionActivity.class));
            }
            // Finishes in both branches, so this screen is not returned to.
            finish();
        } else {
            // first tap opens the app's system settings page; the next tap continues
            hasSet = true;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package" URI points the settings action at this app's own details page.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first tap has opened settings, coming back shows continues instead of the
        // notification prompt text.
        if (hasSet) {
            btn_grant_access.setText(R.string.continues);
        } else {
            btn_grant_access.setText(R.string.permission_notification_btn_txt);
        }
    }

    @OnClick(R.id.tv_not_now)
    public void onTvNotNowClicked() {
        // Same routing as the second allow tap, without visiting settings.
        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            MainActivity.open(this);
        } else {
            startActivity(new Intent(this, LocationPermissionActivity.class));
        }
        finish();
    }
}
