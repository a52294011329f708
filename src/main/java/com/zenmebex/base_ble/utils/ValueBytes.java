package com.zenmebex.base_ble.utils;

/**
 * Values of the tag's control characteristics. A setting is sent as a field id followed by its
 * one-byte value, and a notification from the tag is a run of such pairs, so one notification
 * may carry any mix of heartbeat interval, battery level and button state.
 */
public class ValueBytes {
    private static final byte FIELD_INTERVAL = 0x01;
    private static final byte FIELD_BATTERY = 0x02;
    private static final byte FIELD_BUTTON = 0x03;
    private static final byte FIELD_DELAY = 0x04;

    /**
     * A bare one-byte value.
     */
    public static byte[] of(byte value) {
        return new byte[]{value};
    }

    /**
     * Heartbeat interval in seconds.
     */
    public static byte[] encodeInterval(byte seconds) {
        return new byte[]{FIELD_INTERVAL, seconds};
    }

    /**
     * Delay before the tag sounds its link-loss alert.
     */
    public static byte[] encodeDelay(byte seconds) {
        return new byte[]{FIELD_DELAY, seconds};
    }

    public static int parseInterval(byte[] value) {
        return find(value, FIELD_INTERVAL);
    }

    public static int parseBattery(byte[] value) {
        return find(value, FIELD_BATTERY);
    }

    public static int parseButtonState(byte[] value) {
        return find(value, FIELD_BUTTON);
    }

    /**
     * The unsigned value of the first pair with the given field id, or -1 when the notification
     * does not carry that field.
     */
    private static int find(byte[] value, byte field) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i + 1 < value.length; i += 2) {
            if (value[i] == field) {
                return value[i + 1] & 0xFF;
            }
        }
        return -1;
    }
}
