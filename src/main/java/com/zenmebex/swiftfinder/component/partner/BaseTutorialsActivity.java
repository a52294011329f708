/*
 * Base for tutorial screens that holds a device id, a parking-detail flag and a BLE device for
 * subclasses, and offers skipAllTutorials to leave the tutorial flow. When notifications are
 * disabled, skipAllTutorials routes to a permission screen; otherwise it opens the main screen and
 * finishes.
 */
package com.zenmebex.swiftfinder.component.partner;

import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.NotificationPermissionActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.PermissionActivity;

public abstract class BaseTutorialsActivity extends MyBaseActivity {

    protected static final String OBJECT_ID = "objectId";

    protected static final String FROM_PARKING_DETAIL_ACTIVITY = "from_parking_detail_activity";

    protected String mDeviceId;

    protected boolean fromParkingDetailActivity;

    protected BleDevice bleDevice;


    protected void skipAllTutorials() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // On PermissionActivity itself, this opens NotificationPermissionActivity on top
            // without finishing, so this screen stays on the back stack. Elsewhere, it opens
            // PermissionActivity with the device id and finishes.
            if (this instanceof PermissionActivity) {
                startActivity(new Intent(this, NotificationPermissionActivity.class));
            } else {
                PermissionActivity.open(this, getString(R.string.title_notification), false, mDeviceId);
                finish();
            }
        } else {
            MainActivity.open(this);
            finish();
        }
    }
}
