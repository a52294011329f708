package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * The phone's vibrator.
 */
public class VibrationHelper {
    private final Vibrator vibrator;

    public VibrationHelper(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Stops any vibration going on.
     */
    public void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
