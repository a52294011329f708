/*
 * Partner of ForegroundService in a mutual watch: once started it binds to ForegroundService and,
 * when that binding drops, starts and rebinds it. The bound flag and the cached intent and
 * connection let repeated start commands return without binding again.
 */
package com.zenmebex.swiftfinder.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class GuardService extends Service {
    private static final String TAG = "GuardService";
    private Intent intent;
    private GuardServiceConnection connection;
    private boolean bound;

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // With a live binding and both objects already made there is nothing to do, so later
        // commands return at once.
        if (bound && connection != null && intent != null) {
            return START_STICKY;
        }
        if (connection == null) {
            connection = new GuardServiceConnection();
        }
        if (intent == null) {
            intent = new Intent(this, ForegroundService.class);
        }
        // bindService reports only whether the request was accepted; onServiceConnected confirms
        // the link and the disconnect callback clears it.
        bound = bindService(intent, connection, BIND_AUTO_CREATE);
        return START_STICKY;
    }

    private class GuardServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "服务绑定成功");
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Same restart-then-rebind order as ForegroundService's connection, reusing this
            // connection object.
            bound = false;
            if (intent == null) {
                intent = new Intent(GuardService.this, ForegroundService.class);
            }
            startService(intent);
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }
}
