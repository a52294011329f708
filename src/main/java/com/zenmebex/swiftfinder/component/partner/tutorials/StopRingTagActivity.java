/*
 * Tutorial step shown while a tag rings, for the device in the "objectId" extra. initData looks up
 * the device and starts a 10-second timer. If nothing happens first, the timer opens
 * RingTagActivity. The stop button silences a working device and moves on to RingPhoneActivity,
 * and the right skip button goes there too. The from_detail_activity flag turns skip-all into a
 * plain close and is passed on to each next screen.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import android.os.CountDownTimer;

public class StopRingTagActivity extends BaseTutorialsActivity implements View.OnClickListener {
    private CountDownTimer countDownTimer;
    private boolean fromDetailActivity;

    public static final String OBJECT_ID = "objectId";
    private static final String FROM_DETAIL_ACTIVITY = "from_detail_activity";

    /**
     * Start Activity
     */
    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, StopRingTagActivity.class);
        intent.putExtra(OBJECT_ID, deviceId);
        context.startActivity(intent);
    }

    public static void open(Context context, String deviceId, boolean fromDetailActivity) {
        Intent intent = new Intent(context, StopRingTagActivity.class);
        intent.putExtra(OBJECT_ID, deviceId);
        intent.putExtra(FROM_DETAIL_ACTIVITY, fromDetailActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_stop_ring_tag;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra(OBJECT_ID);
        // Defaults to false when the one-argument open was used, which keeps the skip-all
        // behaviour.
        fromDetailActivity = getIntent().getBooleanExtra(FROM_DETAIL_ACTIVITY, false);
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        startTimer();
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.tutorials_skip_all))
                .setRightText(getString(R.string.tutorials_skip))
                .setLeftClickListener(v -> {
                    if (fromDetailActivity) {
                        finish();
                    } else {
                        skipAllTutorials();
                    }
                })
                .setRightClickListener(v -> {
                    // This uses the overload with fromDetailActivity, like the stop button.
                    RingPhoneActivity.open(StopRingTagActivity.this, mDeviceId, fromDetailActivity);
                    finish();
                })
                .create();
    }

    @Override
    protected void initView() {
        ((Button) findViewById(R.id.btn_stop)).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The null check covers a device id that BLEManager did not find. The alert is stopped and
        // the timer cancelled only when the device is working; otherwise onDestroy cancels the
        // timer after finish.
        if (bleDevice != null && bleDevice.isWorking()) {
            bleDevice.stopAlert();
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
        RingPhoneActivity.open(this, mDeviceId,fromDetailActivity);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CountDownTimer keeps running until cancelled, so without this onFinish could open
        // RingTagActivity after the user has left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startTimer() {
        (countDownTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // This screen is not finished here, so it stays under RingTagActivity in the back
                // stack.
                RingTagActivity.open(StopRingTagActivity.this, mDeviceId,fromDetailActivity);
            }
        }).start();
    }
}
