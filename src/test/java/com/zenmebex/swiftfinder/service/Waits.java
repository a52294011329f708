package com.zenmebex.swiftfinder.service;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.zenmebex.swiftfinder.testsupport.TestApp;

import java.util.function.BooleanSupplier;

/** Waiting for the app's background threads, and the WorkManager that the system sets up at start. */
final class Waits {
    private Waits() {
    }

    /** Runs the main looper until condition holds (the app's threads post their results there). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitFor(condition, 15000);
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
