/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): the services of a connected
 * device, each with its characteristics.
 */
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleGattProfile {
    private final Map<UUID, List<UUID>> services = new LinkedHashMap<>();

    public BleGattProfile(List<BluetoothGattService> gattServices) {
        for (BluetoothGattService service : gattServices) {
            List<UUID> characters = new ArrayList<>();
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                characters.add(characteristic.getUuid());
            }
            services.put(service.getUuid(), characters);
        }
    }

    @Override
    public String toString() {
        return "BleGattProfile" + services;
    }
}
