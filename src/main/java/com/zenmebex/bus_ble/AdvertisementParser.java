package com.zenmebex.bus_ble;

import android.bluetooth.le.ScanResult;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Reads BLE advertisements. A scan record is a run of AD structures, each a length byte, a type
 * byte and length - 1 bytes of data; the manufacturer data (type 0xFF) starts with the two-byte
 * company id.
 */
public class AdvertisementParser {
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;

    /**
     * The manufacturer data of a raw scan record, company id included, or null when the record
     * has none or is cut short.
     */
    public static byte[] parseManufacturerData(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            // A zero length ends the significant part of the record.
            if (length == 0 || index + 1 + length > scanRecord.length) {
                return null;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == TYPE_MANUFACTURER_DATA) {
                byte[] data = new byte[length - 1];
                System.arraycopy(scanRecord, index + 2, data, 0, data.length);
                return data;
            }
            index += length + 1;
        }
        return null;
    }

    public static byte[] getManufacturerData(ScanResult scanResult) {
        if (scanResult.getScanRecord() == null) {
            return null;
        }
        return parseManufacturerData(scanResult.getScanRecord().getBytes());
    }

    /**
     * A random id in the form of a device address, e.g. "C2:1F:08:9A:55:E3", for an object that
     * has no device of its own yet.
     */
    public static String generateId() {
        byte[] bytes = new byte[6];
        new SecureRandom().nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                id.append(':');
            }
            id.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
        }
        return id.toString();
    }
}
