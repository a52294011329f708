package com.zenmebex.bus_ble;

/**
 * The one-byte password a tag or car device expects on its auth characteristic after a connect.
 */
public class BleAuth {

    /**
     * Derived from the advertised manufacturer data: the XOR of the bytes after the two-byte
     * company id, e.g. {0x4C, 0x00, 0x12, 0x34} gives 0x26. Data of two bytes or less gives 0.
     */
    public static byte computeAuthByte(byte[] manufacturerData) {
        byte auth = 0;
        if (manufacturerData == null) {
            return auth;
        }
        for (int i = 2; i < manufacturerData.length; i++) {
            auth ^= manufacturerData[i];
        }
        return auth;
    }
}
