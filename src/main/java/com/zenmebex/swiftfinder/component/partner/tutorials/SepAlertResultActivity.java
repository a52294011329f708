/*
 * Result screen for the separation-alert tutorial, with a layout chosen from how it was opened.
 * The four-argument open sets is_enable and the three-argument open sets is_leashed, and
 * getContentView reads both. Unless the device is leashed, the navigation bar gets a right button
 * that opens SilentModeTutorialsActivity and closes this screen. An optional done button, when the
 * chosen layout has one, opens the same next screen.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class SepAlertResultActivity extends BaseTutorialsActivity {
    public static final String IS_ENABLE = "is_enable";
    public static final String IS_LEASHED = "is_leashed";
    public static final String FROM_DETAIL_ACTIVITY = "from_detail_activity";
    @BindView(R.id.btn_done)
    @Nullable
    Button btnDone;

    private boolean mFromDetailActivity;
    private boolean isLeashed;

    public static void open(Context context, String deviceId, boolean isEnable, boolean fromDetailActivity) {
        Intent intent = new Intent(context, SepAlertResultActivity.class);
        intent.putExtra(IS_ENABLE, isEnable);
        intent.putExtra("objectId", deviceId);
        intent.putExtra(FROM_DETAIL_ACTIVITY, fromDetailActivity);
        context.startActivity(intent);
    }

    public static void open(Context context, String deviceId, boolean isLeashed) {
        Intent intent = new Intent(context, SepAlertResultActivity.class);
        intent.putExtra(IS_LEASHED, isLeashed);
        intent.putExtra("objectId", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        // This method also stores bleDevice and isLeashed, and initTitle later reads isLeashed, so
        // this method must run before initTitle.
        String deviceId = getIntent().getStringExtra("objectId");
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        isLeashed = getIntent().getBooleanExtra(IS_LEASHED, false);

        boolean isEnable = getIntent().getBooleanExtra(IS_ENABLE, false);
        // Example: isEnable true gives the audio layout. Through the three-argument open,
        // isLeashed true gives the leashed audio layout and false gives the phone layout.
        // is_enable wins when both extras are set.
        if (isEnable) {
            return R.layout.activity_sep_alert_status_audio;
        }
        return isLeashed ? R.layout.activity_sep_alert_status_audio_leashed : R.layout.activity_sep_alert_status_phone;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
    }

    @Override
    protected void initTitle() {
        // The three-argument open never sets this extra, so that path reads false and the right
        // button is labelled done.
        mFromDetailActivity = getIntent().getBooleanExtra(FROM_DETAIL_ACTIVITY, false);
        if (!isLeashed) {
            new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setRightText(getString(mFromDetailActivity ? R.string.continue_label : R.string.done))
                    .setRightClickListener(view -> {
                        SilentModeTutorialsActivity.open(SepAlertResultActivity.this, mDeviceId);
                        finish();
                    })
                    .create();
        }
    }

    @Override
    protected void initView() {
        if (btnDone != null) {
            // Unlike the navigation button, this listener leaves the activity open.
            btnDone.setOnClickListener(view -> SilentModeTutorialsActivity.open(SepAlertResultActivity.this, mDeviceId));
        }
    }
}
