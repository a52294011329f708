package com.zenmebex.base_ble.utils;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

/**
 * Conversions between characteristic values and text or numbers.
 */
public class BleHexUtils {

    /**
     * Upper-case hex digits, two per byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF". A null array
     * gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Reverse of toHexString: "0AFF" gives {0x0A, (byte) 0xFF}. Spaces are ignored; an odd
     * number of digits or a non-hex digit throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        String digits = hex.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(i * 2), 16);
            int low = Character.digit(digits.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * The value read as one unsigned big-endian number, in decimal: {0x64} gives "100",
     * {0x04, (byte) 0xD2} gives "1234". An empty array gives "0", null gives "".
     */
    public static String bytesToString(byte[] data) {
        if (data == null) {
            return "";
        }
        return new BigInteger(1, data).toString();
    }

    /**
     * The value read as an unsigned little-endian number of up to four bytes, as GATT numbers
     * are sent: {0x64} gives 100, {0x2C, 0x01} gives 300. A null or empty array gives 0.
     */
    public static int toInt(byte[] data) {
        int value = 0;
        if (data == null) {
            return value;
        }
        for (int i = Math.min(data.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /**
     * Packs a tone list two notes per byte, the first note in the high nibble: [3, 5, 7, 15]
     * gives {0x35, 0x7F}. A last note without a partner is padded with 15, the filler callers
     * append themselves.
     */
    public static byte[] toBytes(List<Integer> notes) {
        byte[] bytes = new byte[(notes.size() + 1) / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = notes.get(i * 2) & 0x0F;
            int low = i * 2 + 1 < notes.size() ? notes.get(i * 2 + 1) & 0x0F : 0x0F;
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
