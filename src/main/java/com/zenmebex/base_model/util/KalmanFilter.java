package com.zenmebex.base_model.util;

/**
 * One-dimensional Kalman filter for a slowly changing value read with noise. The first reading
 * is taken as it is; each later one moves the estimate only part of the way, so a single stray
 * reading shows up as far from the estimate.
 */
public class KalmanFilter {
    /**
     * How much the true value may drift between readings, and how noisy a reading is.
     */
    private static final float PROCESS_NOISE = 0.01f;
    private static final float MEASUREMENT_NOISE = 1f;

    private float estimate;
    private float errorCovariance = 1f;
    private boolean initialized;

    /**
     * Feeds one reading and returns the new estimate.
     */
    public float filter(float measurement) {
        if (!initialized) {
            estimate = measurement;
            initialized = true;
            return estimate;
        }
        errorCovariance += PROCESS_NOISE;
        float gain = errorCovariance / (errorCovariance + MEASUREMENT_NOISE);
        estimate += gain * (measurement - estimate);
        errorCovariance *= 1 - gain;
        return estimate;
    }
}
