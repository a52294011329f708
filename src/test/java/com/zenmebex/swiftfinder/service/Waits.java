package com.zenmebex.swiftfinder.service;

import com.zenmebex.swiftfinder.testsupport.TestApp;

import java.util.function.BooleanSupplier;

/** Waiting for the app's background threads. */
final class Waits {
    private Waits() {
    }

    /** Runs the main looper until condition holds (the app's threads post their results there). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitFor(condition, 15000);
    }
}
