/*
 * Shows the outcome of the silent-mode tutorial step, picking one of two layouts from the
 * "is_enable" extra and reading the device id from "objectId". Two open overloads build the
 * intent, and only the second adds the from_sep flag. That flag decides what the Done button does.
 * With the flag set, Done just closes the screen. Without it, Done sends the user to the
 * notification permission screen if notifications are off, and otherwise ends the tutorials for
 * anonymous users or opens the main screen for others.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class SilentModeResultActivity extends BaseTutorialsActivity {

    public static final String IS_ENABLE = "is_enable";
    private static final String FROM_SEP = "from_sep";
    private boolean fromSep;
    public static void open(Context context, boolean isEnable, String deviceId) {
        Intent intent = new Intent(context, SilentModeResultActivity.class);
        intent.putExtra(IS_ENABLE, isEnable);
        intent.putExtra("objectId", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        // A missing extra defaults to false, so an intent built without "is_enable" shows the
        // not-enabled layout.
        return getIntent().getBooleanExtra(IS_ENABLE, false) ? R.layout.activity_sep_alert_enabled : R.layout.activity_sep_alert_not_enable;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");

    }

    @Override
    protected void initTitle() {
        // Intents built by the two-argument open carry no from_sep extra, so the flag reads false
        // and the full Done flow below applies.
        fromSep = getIntent().getBooleanExtra(FROM_SEP, false);
        if (fromSep) {
            new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setRightText(getString(R.string.done))
                    .setRightClickListener(v -> {
                        finish();
                    })
                    .create();
        } else {
            new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setRightText(getString(R.string.done))
                    .setRightClickListener(v -> {
                        // The permission check runs when Done is tapped, so a change the user made
                        // while this screen was open is taken into account.
                        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                            PermissionActivity.open(this, getString(R.string.notification_permission_title), false,mDeviceId);
                            finish();
                        } else {

                            // Every branch of this listener ends with finish, so Done always
                            // leaves this screen after choosing where to go next.
                            if (FinderUtils.isAnonymousUser()) {
                                skipAllTutorials();
                                finish();
                            } else {
                                MainActivity.open(this);
                                finish();
                            }
                        }

                    })
                    .create();
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * This matches the first open overload but also stores fromSep, which switches Done to a plain
     * close.
     */
    public static void open(Context context, boolean isEnable, String deviceId, boolean fromSep) {
        Intent intent = new Intent(context, SilentModeResultActivity.class);
        intent.putExtra(IS_ENABLE, isEnable);
        intent.putExtra(FROM_SEP, fromSep);
        intent.putExtra("objectId", deviceId);
        context.startActivity(intent);
    }
}
