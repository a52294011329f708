package com.zenmebex.base_ble.utils;

import java.nio.charset.StandardCharsets;

/**
 * Packets of the wireless charger's characteristics. Each packet is a header byte, a payload
 * length byte and the payload. In the header, bit 7 says more packets of the same frame follow,
 * bit 6 marks the last packet of a frame and the low six bits count the packets of a frame.
 * Text is sent as UTF-8.
 */
public class BleDataUtils {
    /**
     * A write of 20 bytes fits the default ATT MTU, which leaves 18 bytes of payload.
     */
    public static final int MAX_PAYLOAD = 18;

    private static final int FLAG_CONTINUATION = 0x80;
    private static final int FLAG_FRAME_END = 0x40;
    private static final int INDEX_MASK = 0x3F;

    public static byte[][] stringToPackets(String text) {
        return bytesToPackets(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Splits data into packets of at most MAX_PAYLOAD bytes; empty data still gives one (empty)
     * packet, so callers can always send packets[0].
     */
    public static byte[][] bytesToPackets(byte[] data) {
        int count = Math.max(1, (data.length + MAX_PAYLOAD - 1) / MAX_PAYLOAD);
        byte[][] packets = new byte[count][];
        for (int i = 0; i < count; i++) {
            int offset = i * MAX_PAYLOAD;
            int length = Math.min(MAX_PAYLOAD, data.length - offset);
            boolean last = i == count - 1;
            byte[] packet = new byte[length + 2];
            packet[0] = (byte) ((last ? FLAG_FRAME_END : FLAG_CONTINUATION) | (i & INDEX_MASK));
            packet[1] = (byte) length;
            System.arraycopy(data, offset, packet, 2, length);
            packets[i] = packet;
        }
        return packets;
    }

    /**
     * A packet is valid when its length byte matches the bytes that follow it.
     */
    public static boolean isValidPacket(byte[] packet) {
        return packet != null && packet.length >= 2 && (packet[1] & 0xFF) == packet.length - 2;
    }

    public static boolean hasContinuation(byte[] packet) {
        return isValidPacket(packet) && (packet[0] & FLAG_CONTINUATION) != 0;
    }

    public static boolean isFrameEnd(byte[] packet) {
        return isValidPacket(packet) && (packet[0] & FLAG_FRAME_END) != 0;
    }

    /**
     * The payload of a valid packet, or null for an invalid packet.
     */
    public static byte[] getPayload(byte[] packet) {
        if (!isValidPacket(packet)) {
            return null;
        }
        byte[] payload = new byte[packet.length - 2];
        System.arraycopy(packet, 2, payload, 0, payload.length);
        return payload;
    }

    /**
     * The first payload byte, unsigned, or -1 when there is no payload.
     */
    public static int getStatusCode(byte[] payload) {
        if (payload == null || payload.length == 0) {
            return -1;
        }
        return payload[0] & 0xFF;
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
