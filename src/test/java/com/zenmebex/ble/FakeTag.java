package com.zenmebex.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Bluetooth device in the room, played through Robolectric's Bluetooth shadows: it advertises
 * its name and manufacturer data to the phone's LE scans, takes a GATT connection with its
 * services, keeps what the phone writes, answers a wrong password with a failed write, and sends
 * notifications (a button press). The services are those of the app's tags (FFF0 with the
 * password FFF1 and the button FFF2, immediate alert 1802, link loss 1803, battery, device
 * information, FFC0); a charger adds its own through {@link #addService}.
 */
public final class FakeTag {

    public static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805F9B34FB");
    }

    public static final UUID TAG_SERVICE = uuid("FFF0");
    public static final UUID PASSWORD = uuid("FFF1");
    public static final UUID BUTTON = uuid("FFF2");
    public static final UUID LINK_LOSS_DELAY = uuid("FFFB");
    public static final UUID HEARTBEAT = uuid("FFFE");
    public static final UUID IMMEDIATE_ALERT = uuid("1802");
    public static final UUID LINK_LOSS = uuid("1803");
    public static final UUID ALERT_LEVEL = uuid("2A06");
    private static final UUID CLIENT_CONFIG = uuid("2902");

    /** One write of the phone: service, characteristic, bytes. */
    public static final class Write {
        public final UUID service;
        public final UUID characteristic;
        public final byte[] value;

        Write(UUID service, UUID characteristic, byte[] value) {
            this.service = service;
            this.characteristic = characteristic;
            this.value = value;
        }

        @Override
        public String toString() {
            return characteristic.toString().substring(4, 8) + "=" + Arrays.toString(value);
        }
    }

    public final String address;
    public final String name;
    public final byte[] manufacturerData;
    /** A tag that expects another password than the one its advertisement gives. */
    public boolean refusePassword;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final List<Write> writes = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private boolean inRange = true;

    public FakeTag(String address, String name, byte[] manufacturerData) {
        this.address = address;
        this.name = name;
        this.manufacturerData = manufacturerData;
        BluetoothGattService tag = addService(TAG_SERVICE, "FFF1", "FFF2", "FFF3", "FFF4", "FFF5", "FFF6", "FFF8",
                "FFFB", "FFFE", "FFE5", "FFE6");
        tag.getCharacteristic(BUTTON).setValue(new byte[]{0});
        tag.getCharacteristic(HEARTBEAT).setValue(new byte[]{1});
        addService(IMMEDIATE_ALERT, "2A06");
        addService(LINK_LOSS, "2A06");
        addService(uuid("180F"), "2A19").getCharacteristic(uuid("2A19")).setValue(new byte[]{80});
        addService(uuid("180A"), "2A26").getCharacteristic(uuid("2A26"))
                .setValue("BF20".getBytes(StandardCharsets.US_ASCII));
        addService(uuid("FFC0"), "FFC1", "FFC2", "FFC3").getCharacteristic(uuid("FFC2")).setValue(new byte[]{0});
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The phone's connectGatt reaches the tag: it offers its services and accepts the link.
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** A GATT service of this device whose characteristics can be read, written and notified. */
    public BluetoothGattService addService(UUID service, String... characteristics) {
        BluetoothGattService s = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : characteristics) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(id),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            s.addCharacteristic(c);
        }
        services.add(s);
        return s;
    }

    /** The scan record: flags, the complete local name, the FFF0 service and the manufacturer data. */
    public byte[] scanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{2, 0x01, 0x06});
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        out.write(n.length + 1);
        out.write(0x09);
        out.writeBytes(n);
        out.writeBytes(new byte[]{3, 0x03, (byte) 0xF0, (byte) 0xFF});
        out.write(manufacturerData.length + 1);
        out.write(0xFF);
        out.writeBytes(manufacturerData);
        return out.toByteArray();
    }

    /**
     * The device advertises: every LE scan of the phone that is running now sees it, and so does
     * every scan started later.
     */
    public void advertise(int rssi) {
        inRange = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(scanRecord()),
                rssi, System.nanoTime());
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * The device leaves the phone's range: its link drops (status 8, the link's supervision
     * timeout), scans no longer see it, and the phone's connection attempts fail as a direct
     * connect does (status 133 after 30 s) until it advertises again.
     */
    public void leave() {
        inRange = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Robolectric's scanner offers no way to take a result back
        Set<ScanResult> seen = ReflectionHelpers.getField(shadowOf(adapter.getBluetoothLeScanner()), "scanResults");
        seen.removeIf(r -> r.getDevice().getAddress().equals(address));
        shadowOf(adapter.getRemoteDevice(address)).simulateGattConnectionChange(8, BluetoothProfile.STATE_DISCONNECTED);
    }

    private void accept(BluetoothGatt newGatt) {
        if (!inRange) {
            main.postDelayed(() -> shadowOf(newGatt).getGattCallback().onConnectionStateChange(newGatt, 133,
                    BluetoothProfile.STATE_DISCONNECTED), 30000);
            return;
        }
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        for (BluetoothGattService s : services) {
            shadow.addDiscoverableService(s);
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                shadow.allowCharacteristicNotification(c);
            }
        }
        phone = shadow.getGattCallback();
        shadow.setGattCallback(new Listener(phone));
        // The link comes up a moment after the phone asked for it.
        main.post(newGatt::connect);
    }

    /** The password this device expects: what it derives from its own manufacturer data. */
    public byte password() {
        byte p = 0;
        for (int i = 2; i < manufacturerData.length; i++) {
            p ^= manufacturerData[i];
        }
        return p;
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** What the phone wrote, in order. */
    public List<Write> writes() {
        return new ArrayList<>(writes);
    }

    /** The values the phone wrote to one characteristic of one service, in order. */
    public List<byte[]> written(UUID service, UUID characteristic) {
        List<byte[]> values = new ArrayList<>();
        for (Write w : writes) {
            if (w.service.equals(service) && w.characteristic.equals(characteristic)) {
                values.add(w.value);
            }
        }
        return values;
    }

    /** The device notifies a new value of one of its characteristics (a button press on FFF2). */
    public void notify(UUID service, UUID characteristic, byte[] value) {
        BluetoothGattCharacteristic c = gatt.getService(service).getCharacteristic(characteristic);
        c.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
    }

    /** The button is pressed: the tag notifies the code on FFF2. */
    public void press(int code) {
        notify(TAG_SERVICE, BUTTON, new byte[]{(byte) code});
    }

    /** Keeps the phone's writes and refuses a wrong password; the rest goes to the phone as it is. */
    private final class Listener extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;

        Listener(BluetoothGattCallback phone) {
            this.phone = phone;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            phone.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            phone.onServicesDiscovered(g, status);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            phone.onCharacteristicRead(g, c, status);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            writes.add(new Write(c.getService().getUuid(), c.getUuid(), value));
            if (c.getUuid().equals(PASSWORD) && (refusePassword || value.length != 1 || value[0] != password())) {
                status = BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION;
            }
            phone.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            phone.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            phone.onReadRemoteRssi(g, rssi, status);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            phone.onCharacteristicChanged(g, c);
        }
    }
}
