/*
 * Tracks whether any of the app's activities is in the foreground using activity lifecycle
 * callbacks, and notifies registered listeners when that changes. A resume marks the app
 * foreground at once. A pause only schedules a check 500 ms later, which declares background if no
 * resume arrived in between, so moving from one activity to the next fires no background event.
 * One shared instance is registered with the Application through init or the getters, and
 * requireInstance throws until that has happened.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.Logger;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "com.zenmebex.swiftfinder.util.v";

    private static ForegroundDetector instance;
    /**
     * A resume arriving within this many milliseconds of a pause cancels the pending background
     * check.
     */
    private final static long BACKGROUND_DELAY_MS = 500;

    private boolean foreground = false;
    /**
     * Starts as true, so the state before the first resume reads as paused.
     */
    private boolean paused = true;
    private Handler handler;
    private Runnable backgroundCheck;
    private List<ForegroundListener> listeners;

    public ForegroundDetector() {
        // The no-argument Handler binds to the constructing thread's looper, which is where the
        // posted check will run.
        handler = new Handler();
        // The copy-on-write list lets listeners add or remove themselves while a notification loop
        // is iterating.
        listeners = new CopyOnWriteArrayList<>();
    }

    public static ForegroundDetector requireInstance() {
        ForegroundDetector singleton = instance;
        if (singleton == null)
            throw new IllegalStateException("Foreground is not initialised - invoke "
                    + "at least once with parameterised init/get");
        return singleton;
    }

    public static ForegroundDetector getInstance(final Application application) {
        if (instance == null) {
            ForegroundDetector.init(application);
        }
        return instance;
    }

    public static ForegroundDetector getInstanceFrom(final Context context) {
        ForegroundDetector singleton = instance;
        // Falls back to init when the application context is an Application, and throws otherwise.
        if (singleton == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                return ForegroundDetector.init((Application) appContext);
            }
            throw new IllegalStateException("Foreground is not initialised and "
                    + "cannot obtain the Application object");
        }
        return singleton;
    }

    public static ForegroundDetector init(Application application) {
        if (instance == null) {
            instance = new ForegroundDetector();
            // Callbacks are registered only when the first instance is created, so repeated init
            // calls add no duplicates.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Each pause replaces any pending check, so only the latest pause's check can fire.
        if (backgroundCheck != null)
            handler.removeCallbacks(backgroundCheck);
        handler.postDelayed(backgroundCheck = new Runnable() {
            public void run() {
                // Both flags are read when the check runs. A resume after posting has set paused
                // to false, and an app already in background sends no second event.
                if (foreground && paused) {
                    foreground = false;
                    Log.d(TAG, "went background");
                    for (ForegroundListener l : listeners) {
                        // A throwing listener is logged and skipped, so the remaining listeners
                        // still get notified.
                        try {
                            l.onBackground();
                        } catch (Exception exc) {
                            Log.d(TAG, "Listener threw exception!:" + exc.toString());
                        }
                    }
                } else {
                    Log.d(TAG, "still foreground");
                }
            }
        }, BACKGROUND_DELAY_MS);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // onForeground goes out only on the change from background to foreground, not on every
        // resume.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancelling the pending check keeps a pause followed by a quick resume from ending in
        // background.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }

        if (wasBackground) {
            Logger.debug(TAG, "went foreground");
            for (ForegroundListener l : listeners) {
                try {
                    l.onForeground();
                } catch (Exception exc) {
                    Logger.debug(TAG, "Listener threw exception!:" + exc.toString());
                }
            }
        } else {
            Logger.debug(TAG, "still foreground");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public interface ForegroundListener {
        void onBackground();

        void onForeground();
    }
}
