/*
 * Handles a Google voice search. The spoken query is matched against the names of the known
 * Bluetooth devices. A match opens that device's detail screen on top of the main screen; no match
 * shows a toast and starts the app again from the splash screen. Analytics records the start,
 * success or failure of each search.
 */
package com.zenmebex.swiftfinder.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.util.Analytics;

@TargetApi(Build.VERSION_CODES.M)
public class VoiceActivity extends Activity {
    private static final String TAG = "VoiceActivity";

    @Override
    protected void onResume() {
        super.onResume();
        // Only the search action starts the lookup, and the check is repeated on every resume.
        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(getIntent().getAction())) {
            String query = getIntent().getStringExtra(SearchManager.QUERY);
            doSomeThing(query);
        }
        Analytics.resumeSession(this);
    }

    private void doSomeThing(String query) {
        Analytics.trackEventWithSuffixes("click_status", TAG, "googleVoice", "start");
        /**
         * Find The Device
         */
        for (BleDevice device : BLEManager.Companion.getInstance().getOrderedDevices()) {
            // The comparison ignores case, so "Keys" matches "keys"; the first matching device in
            // getOrderedDevices order wins.
            if (device.getController().getObjectProfile().getObjectName().toLowerCase().equals(query.toLowerCase())) {
                device.onPrepare();
                Analytics.trackEventWithSuffixes("click_status", TAG, "googleVoice", "success");
                // Both screens are started as one stack, so pressing back on the detail screen
                // returns to MainActivity.
                startActivities(new Intent[]{MainActivity.getIntent(this), ThingDetailActivity.openIntent(this, device.getModelName())});
                finish();
                return;
            }
        }
        /**
         * not found
         */
        Analytics.trackEventWithSuffixes("click_status", TAG, "googleVoice", "failure");
        Toast.makeText(VoiceActivity.this, query + " is not found!", Toast.LENGTH_SHORT).show();
        // Without a match the app restarts from SplashActivity, which does its usual routing.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeSession in onResume so that each session is closed.
        Analytics.pauseSession(this);
    }
}
