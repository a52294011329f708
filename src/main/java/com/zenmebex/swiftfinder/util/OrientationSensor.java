package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Fuses accelerometer and magnetometer readings into a compass azimuth in degrees, reported to the
 * listener from time to time.
 */
public class OrientationSensor implements SensorEventListener {

    // For converting and reading sensor data
    private Context context;
    private SensorManager sensorManager = null;
    private Sensor accelerometer = null;
    private Sensor magnetometer = null;

    // Orientation Data
    private float azimuth = 0.0f;
    private int sampleCounter = 0; // Counter for sampling

    private float[] geomagnetic = new float[3];
    private float[] gravity = new float[3];
    private float orientation[];

    private OrientationListener listener;

    public OrientationSensor(Context context) {
        this.context = context;
        // Get a reference for the SensorManager
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // Get reference for the Accelerometer
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Get reference for the Magnetic Field Sensor
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    }

    private void updateAzimuth() {
        // Initialize the orientation array and rotation matrix
        orientation = new float[3];
        float R[] = new float[9];

        // Using the ACCELERATION + MAGNETOMETER...
        // Compute rotation matrix
        if (!SensorManager.getRotationMatrix(R, null, gravity, geomagnetic)) {
            return;
        }

        // Compute Orientation
        SensorManager.getOrientation(R, orientation);

        // Only report once every few dozen samples
        if (sampleCounter++ > 50) {
            // Reached when the counter was already 51, so every 52nd event from either sensor
            // reports.
            sampleCounter = 0;

            // Compute azimuth: Convert from radians to degrees
            orientation[0] = (float) Math.toDegrees(orientation[0]);
            // getOrientation yields −π..π, i.e. −180..180 degrees; adding 360 and taking mod 360
            // maps it to 0..360, so −90 becomes 270.
            azimuth = (orientation[0] + 360) % 360;

            if (listener != null) {
                listener.onAzimuthChanged(azimuth);
            }
        }
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);

    }


    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }


    public void stop() {
        // Removes this listener from both sensors at once.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse the event and its values array.
            gravity = sensorEvent.values.clone();
        }

        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = sensorEvent.values.clone();
        }

        // Recomputed on every event from either sensor, so one vector may be newer than the other.
        updateAzimuth();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OrientationListener {
        void onAzimuthChanged(float azimuth);
    }

}
