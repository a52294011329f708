package com.zenmebex.swiftfinder.workManager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.util.Analytics;

import log.Logger;

/**
 * The periodic "wakeup" work that AlarmReceiver and the keep-alive push enqueue from API 31 on,
 * where ForegroundService no longer runs its one-minute alarm tick. Each run does the tick's work:
 * it counts a background tick and checks the websocket connection.
 */
public class MainWorker extends Worker {
    private static final String TAG = "MainWorker";

    public MainWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.debug(TAG, "wakeup work: " + System.currentTimeMillis());
        Analytics.incrementBackgroundCount();
        // connect() only resends the did-connect message when the socket is already open.
        WebSocketService.getInstance().connect();
        return Result.success();
    }
}
