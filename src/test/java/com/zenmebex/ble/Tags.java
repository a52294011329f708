package com.zenmebex.ble;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.zenmebex.ble.core.manager.BleManager;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.ble.NearbyDeviceFilter;

/**
 * What the Bluetooth tests share: a phone whose Bluetooth is on and whose scan and location
 * permissions are granted, the app's own nearby-device scan, and waiting while the main looper
 * (and the app's background loopers) run.
 */
public final class Tags {

    private Tags() {
    }

    /**
     * The user granted what a scan and a connection need, and switched Bluetooth off and on: a
     * scan left from an earlier test (the app's objects outlive a test) is stopped as the app stops
     * it when Bluetooth goes off, so the next scan starts afresh.
     */
    public static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BLEManager.getInstance().resetClientIfNotOpened();
        pass(100);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * The user switches Bluetooth on or off: the system tells the apps (ACTION_STATE_CHANGED); the
     * main thread is free again after what the broadcast started (at most 1000 tasks).
     */
    public static void bluetooth(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        Intent changed = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        Object client = field(BleManager.Companion.getInstance(), "client");
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{
                (BroadcastReceiver) field(BLEManager.getInstance(), "stateReceiver"),
                (BroadcastReceiver) field(client, "stateReceiver")}) {
            if (!shadowOf(app).getReceiversForIntent(changed).contains(receiver)) {
                // BLEManager and the BluetoothKit client outlive the test's Application (one process
                // for all tests): their receivers, registered on the app of the first test, go on
                // this one as at the process's start
                app.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            }
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        app.sendBroadcast(changed);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue("the main thread is kept busy", main.isIdle());
    }

    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, 20000);
    }

    /** Lets ms of main-looper time pass. */
    public static void pass(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Collects what a NearbyDeviceFilter (the add-device screens' scanner) reports. */
    public static final class Seen implements NearbyDeviceFilter.DiscoveryListener {
        public final List<NearbyBluetoothModel> found = new CopyOnWriteArrayList<>();

        @Override
        public void onDiscoverySucceeded(@NonNull NearbyBluetoothModel model) {
            found.add(model);
        }

        @Override
        public void onScanCanceled() {
        }

        @Override
        public void onScanStarted() {
        }

        @Override
        public void onScanStoped() {
        }
    }

    /**
     * The add-device screens' scan for objects of a type ("be" tags): the filter is registered on
     * BLEManager and the scan started; the tag advertises; the model the filter reports comes back.
     */
    public static NearbyBluetoothModel scanFor(FakeTag tag, String type) {
        Seen seen = new Seen();
        NearbyDeviceFilter filter = new NearbyDeviceFilter(seen, type);
        BLEManager.getInstance().addObserver(filter);
        BLEManager.getInstance().startScan();
        pass(100);
        tag.advertise(-50);
        waitFor(() -> !seen.found.isEmpty());
        BLEManager.getInstance().removeObserver(filter);
        NearbyBluetoothModel model = seen.found.get(0);
        assertNotNull(model);
        return model;
    }
}
