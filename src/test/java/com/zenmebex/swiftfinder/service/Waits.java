package com.zenmebex.swiftfinder.service;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for the app's background threads, and the WorkManager that the system sets up at start. */
final class Waits {
    private Waits() {
    }

    /** Runs the main looper until condition holds (the app's threads post their results there). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** WorkManager as androidx.startup initializes it when the app's process starts. */
    static void startWorkManager(Context context) {
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
    }
}
