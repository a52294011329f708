/*
 * Restarts Bluetooth scanning from its worker thread: it stops the current scan, then posts a
 * start to the app's manager handler to run 300 ms later.
 */
package com.zenmebex.swiftfinder.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.SFApplication;

public class RestartScanService extends IntentService {
    public RestartScanService() {
        super("RestartScanService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        BLEManager.Companion.getInstance().stopLeScan(getApplicationContext());
        // The IntentService stops once onHandleIntent returns, so the delayed start is handed to
        // the app handler instead of waiting here.
        SFApplication.getInstance().getManagerHandler().postDelayed(() -> BLEManager.Companion.getInstance().startLeScan(), 300);
    }
}
