/*
 * Counts activity starts, stops, resumes and pauses, so the app counts as in the foreground while
 * any activity is resumed or started. It also remembers the latest activity. When the app returns
 * from the background, it warns with an alert if Bluetooth is off while the BLE manager holds
 * devices. The counters only grow, so only their differences matter. The component callbacks do
 * nothing.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Holds the last isInBackground result, which checkStateChanged compares against. It starts
     * true.
     */
    private boolean inForeground = true;
    private int resumeCount;
    private int pauseCount;
    private int startCount;
    private int stopCount;
    private Activity currentActivity;
    /**
     * Carries a change seen in onActivityStarted over to onActivityResumed. For example, at the
     * first start, isInBackground is false while the flag is true, so this is set. At the resume
     * no change is seen, but this flag still lets the check run.
     */
    private boolean pendingForegroundCheck;

    private boolean checkStateChanged() {
        boolean state = isInBackground();
        if (state != inForeground) {
            inForeground = state;
            return true;
        }
        return false;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * The app is background only when neither resumes exceed pauses nor starts exceed stops.
     */
    public boolean isInBackground() {
        return !isForeground() && !isVisible();
    }

    public boolean isForeground() {
        return resumeCount > pauseCount;
    }

    public boolean isVisible() {
        return startCount > stopCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startCount;
        currentActivity = activity;
        if (checkStateChanged()) {
            pendingForegroundCheck = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumeCount;
        currentActivity = activity;
        // Acts only when the app has just left background and is not in background.
        if ((checkStateChanged() || pendingForegroundCheck) && !isInBackground()) {
            pendingForegroundCheck = false;
            // In offline mode the Bluetooth check is skipped, but the pending flag has already
            // been cleared.
            if (FinderUtils.isOfflineMode()) {
                return;
            }
            final BluetoothManager bluetoothManager = (BluetoothManager) activity.getApplicationContext()
                            .getSystemService(
                                            Context.BLUETOOTH_SERVICE);
            final BluetoothAdapter adapter = bluetoothManager.getAdapter();
            // The adapter is null on devices without Bluetooth. The alert needs Bluetooth off and
            // at least one device in the BLE manager's map.
            if (adapter != null && !adapter.isEnabled()
                            && BLEManager.Companion.getInstance().getDeviceMap().size() > 0) {
                new AlertDialog.Builder(activity)
                                .setTitle(R.string.alert)
                                .setMessage(R.string.bluetooth_closed)
                                .setPositiveButton(R.string.alert_dialog_ok, null)
                                .show();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++pauseCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopCount;
        // Updates the stored state so that the next start or resume can see the return from
        // background.
        checkStateChanged();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
