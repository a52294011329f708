/*
 * Tutorial step that lets the user ring a tag. Tapping the ring button prepares the tag's BLE
 * device and moves on to StopRingTagActivity, passing the device id and whether the flow began
 * from the detail screen. The fromDetailActivity flag also changes the navigation bar. When the
 * flow began from the detail screen, Skip and Next only close this screen. Otherwise Skip calls
 * skipAllTutorials and Next opens RingPhoneActivity.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class RingTagActivity extends BaseTutorialsActivity implements View.OnClickListener {
    private static final String FROM_DETAIL_ACTIVITY = "from_detail_activity";
    private boolean fromDetailActivity;

    public static void open(Context context, String objectId) {
        Intent intent = new Intent(context, RingTagActivity.class);
        intent.putExtra("objectId", objectId);
        context.startActivity(intent);
    }

    public static void open(Context context, String objectId, boolean fromDetailActivity) {
        Intent intent = new Intent(context, RingTagActivity.class);
        intent.putExtra("objectId", objectId);
        intent.putExtra(FROM_DETAIL_ACTIVITY, fromDetailActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ring_tag;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.skip))
                .setRightText(getString(R.string.next))
                .setLeftClickListener(view -> {
                    if (fromDetailActivity) {
                        finish();
                    } else {
                        skipAllTutorials();
                    }
                })
                .setRightClickListener(view -> {
                    if (fromDetailActivity) {
                        finish();
                    } else {
                        RingPhoneActivity.open(RingTagActivity.this, mDeviceId, true);
                        finish();
                    }
                })
                .create();
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
        fromDetailActivity = getIntent().getBooleanExtra(FROM_DETAIL_ACTIVITY, false);
        // The lookup result is kept in the inherited bleDevice field for use in onClick.
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
    }

    @Override
    protected void initView() {
        // This button is looked up directly rather than through ButterKnife, and the activity
        // itself handles its clicks.
        Button view = (Button) findViewById(com.zenmebex.swiftfinder.R.id.btn_ring_tag);
        view.setOnClickListener(this);
        // SwiftFinder builds swap in the blue background; other builds keep the one set in the
        // layout.
        if (FinderUtils.isSwiftFinderBuild()) {
            view.setBackground(ContextCompat.getDrawable(getContext(), com.zenmebex.swiftfinder.R.mipmap.btn_ring_tag_blue_bg));
        }
    }

    @Override
    public void onClick(View v) {
        // With no device for this id, the tap is ignored and the screen stays open. Otherwise
        // onPrepare runs, the stop step opens, and this screen finishes.
        if (bleDevice != null) {
            bleDevice.onPrepare();
            StopRingTagActivity.open(this, mDeviceId, fromDetailActivity);
            finish();
        }
    }
}
