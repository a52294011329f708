/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library; not served here): BLE search, connect,
 * read, write, notify and RSSI over android.bluetooth (BluetoothLeScanner, BluetoothGatt). The
 * operations on one device run one after another, as GATT needs; results come on the main
 * thread with Constants.REQUEST_SUCCESS or REQUEST_FAILED. A search's end (stopped, or cancelled
 * by stopSearch or by a newer search) is posted to the main thread, never reported inside the
 * caller's call, as the library does. Its Bluetooth state receiver, registered on the Application
 * when the client is built, ends a running search when Bluetooth turns off (STATE_TURNING_OFF or
 * STATE_OFF), reported cancelled as stopSearch reports it, as the library does.
 */
package com.inuker.bluetooth.library;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleReadRssiResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("MissingPermission")
public class BluetoothClient {
    private static final String TAG = "BluetoothClient";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long OPERATION_TIMEOUT_MS = 10000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new ConcurrentHashMap<>();
    private final List<BluetoothStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                stopSearch();
            }
            if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                for (BluetoothStateListener l : stateListeners) {
                    l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        }
    };
    private Search search;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.computeIfAbsent(mac, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    // ---- search ----

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            main.post(() -> {
                response.onSearchStarted();
                response.onSearchStopped();
            });
            return;
        }
        search = new Search(scanner, request, response);
        search.start();
    }

    public void stopSearch() {
        if (search != null) {
            Search running = search;
            search = null;
            running.cancel();
        }
    }

    private final class Search {
        private final BluetoothLeScanner scanner;
        private final SearchRequest request;
        private final SearchResponse response;
        private int round;
        private boolean done;
        private final Runnable nextRound = this::endRound;
        private final ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                        ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
                SearchResult found = new SearchResult(result.getDevice(), name, result.getRssi(), record);
                main.post(() -> {
                    if (!done) {
                        response.onDeviceFound(found);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                Log.w(TAG, "scan failed: " + errorCode);
                main.post(() -> finish(false));
            }
        };

        Search(BluetoothLeScanner scanner, SearchRequest request, SearchResponse response) {
            this.scanner = scanner;
            this.request = request;
            this.response = response;
        }

        void start() {
            main.post(() -> {
                response.onSearchStarted();
                startRound();
            });
        }

        private void startRound() {
            if (done) {
                return;
            }
            try {
                scanner.startScan(callback);
            } catch (SecurityException | IllegalStateException e) {
                Log.w(TAG, "cannot scan: " + e);
                finish(false);
                return;
            }
            main.postDelayed(nextRound, Math.max(1, request.getDuration()));
        }

        private void endRound() {
            stopScan();
            round++;
            if (round < Math.max(1, request.getTimes())) {
                startRound();
            } else {
                finish(false);
            }
        }

        void cancel() {
            main.post(() -> finish(true));
        }

        private void stopScan() {
            try {
                scanner.stopScan(callback);
            } catch (SecurityException | IllegalStateException e) {
                Log.w(TAG, "cannot stop the scan: " + e);
            }
        }

        private void finish(boolean canceled) {
            if (done) {
                return;
            }
            done = true;
            main.removeCallbacks(nextRound);
            stopScan();
            if (search == this) {
                search = null;
            }
            if (canceled) {
                response.onSearchCanceled();
            } else {
                response.onSearchStopped();
            }
        }
    }

    // ---- connection ----

    public void connect(String mac, BleConnectResponse response) {
        Connection connection = connections.get(mac);
        if (connection != null && connection.profile != null) {
            BleGattProfile profile = connection.profile;
            main.post(() -> response.onResponse(Constants.REQUEST_SUCCESS, profile));
            return;
        }
        if (connection != null) {
            connection.connectResponses.add(response);
            return;
        }
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            main.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            return;
        }
        connection = new Connection(mac);
        connection.connectResponses.add(response);
        connections.put(mac, connection);
        try {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            connection.gatt = device.connectGatt(context, false, connection, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "cannot connect " + mac + ": " + e);
        }
        if (connection.gatt == null) {
            Connection failed = connection;
            main.post(() -> failed.closed(false));
        }
    }

    public void disconnect(String mac) {
        Connection connection = connections.get(mac);
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Makes every connected device's GATT services be read again on the next discovery. */
    public void refreshCache() {
        for (Connection connection : connections.values()) {
            BluetoothGatt gatt = connection.gatt;
            if (gatt == null) {
                continue;
            }
            try {
                gatt.getClass().getMethod("refresh").invoke(gatt);
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w(TAG, "cannot refresh the GATT cache of " + connection.mac + ": " + e);
            }
        }
    }

    /** Switches Bluetooth on (where the system lets an app). */
    @SuppressWarnings("deprecation")
    public void openBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null && !adapter.isEnabled()) {
            try {
                adapter.enable();
            } catch (SecurityException e) {
                Log.w(TAG, "cannot switch Bluetooth on: " + e);
            }
        }
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        enqueue(mac, response == null ? null : code -> response.onResponse(code, null), new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = characteristic(gatt, service, character);
                return c != null && gatt.readCharacteristic(c);
            }

            @Override
            void onCharacteristicRead(int code, byte[] value) {
                if (response != null) {
                    main.post(() -> response.onResponse(code, value));
                }
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, response);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        write(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, response);
    }

    @SuppressWarnings("deprecation")
    private void write(String mac, UUID service, UUID character, byte[] value, int writeType, BleWriteResponse response) {
        enqueue(mac, response == null ? null : response::onResponse, new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = characteristic(gatt, service, character);
                if (c == null) {
                    return false;
                }
                c.setWriteType(writeType);
                c.setValue(value);
                return gatt.writeCharacteristic(c);
            }

            @Override
            void onWritten(int code) {
                if (response != null) {
                    main.post(() -> response.onResponse(code));
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        enqueue(mac, response == null ? null : response::onResponse, new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = characteristic(gatt, service, character);
                if (c == null || !gatt.setCharacteristicNotification(c, true)) {
                    return false;
                }
                connectionOf(gatt).notifyResponses.put(key(service, character), response);
                BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                if (descriptor == null) {
                    main.post(() -> finishOperation(gatt, Constants.REQUEST_SUCCESS));
                    return true;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }

            @Override
            void onWritten(int code) {
                if (response != null) {
                    main.post(() -> response.onResponse(code));
                }
            }
        });
    }

    public void readRssi(String mac, BleReadRssiResponse response) {
        enqueue(mac, response == null ? null : code -> response.onResponse(code, 0), new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.readRemoteRssi();
            }

            @Override
            void onRssi(int code, int rssi) {
                if (response != null) {
                    main.post(() -> response.onResponse(code, rssi));
                }
            }
        });
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, UUID service, UUID character) {
        BluetoothGattService gattService = gatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(character);
    }

    private Connection connectionOf(BluetoothGatt gatt) {
        for (Connection connection : connections.values()) {
            if (connection.gatt == gatt) {
                return connection;
            }
        }
        throw new IllegalStateException("no connection for this gatt");
    }

    private interface Failure {
        void fail(int code);
    }

    /** One GATT operation; exactly one of its result methods is called by the callback. */
    private abstract static class Operation {
        Failure failure;

        abstract boolean start(BluetoothGatt gatt);

        void onCharacteristicRead(int code, byte[] value) {
        }

        void onWritten(int code) {
        }

        void onRssi(int code, int rssi) {
        }

        void fail() {
            if (failure != null) {
                failure.fail(Constants.REQUEST_FAILED);
            }
        }
    }

    private void enqueue(String mac, Failure failure, Operation operation) {
        operation.failure = failure == null ? null : code -> main.post(() -> failure.fail(code));
        main.post(() -> {
            Connection connection = connections.get(mac);
            if (connection == null || connection.profile == null) {
                operation.fail();
                return;
            }
            connection.queue.add(operation);
            connection.next();
        });
    }

    private void finishOperation(BluetoothGatt gatt, int code) {
        Connection connection;
        try {
            connection = connectionOf(gatt);
        } catch (IllegalStateException e) {
            return;
        }
        Operation operation = connection.current;
        if (operation != null) {
            connection.current = null;
            main.removeCallbacks(connection.timeout);
            operation.onWritten(code);
            connection.next();
        }
    }

    private final class Connection extends BluetoothGattCallback {
        final String mac;
        final Queue<Operation> queue = new ArrayDeque<>();
        final List<BleConnectResponse> connectResponses = new CopyOnWriteArrayList<>();
        final Map<String, BleNotifyResponse> notifyResponses = new ConcurrentHashMap<>();
        volatile BluetoothGatt gatt;
        volatile BleGattProfile profile;
        Operation current;
        final Runnable timeout = () -> {
            Operation operation = current;
            current = null;
            if (operation != null) {
                operation.fail();
                next();
            }
        };

        Connection(String mac) {
            this.mac = mac;
        }

        /** Starts the next queued operation (main thread). */
        void next() {
            while (current == null && !queue.isEmpty() && gatt != null) {
                Operation operation = queue.poll();
                current = operation;
                boolean started;
                try {
                    started = operation.start(gatt);
                } catch (SecurityException e) {
                    started = false;
                }
                if (started) {
                    main.postDelayed(timeout, OPERATION_TIMEOUT_MS);
                } else {
                    current = null;
                    operation.fail();
                }
            }
        }

        void disconnect() {
            BluetoothGatt g = gatt;
            if (g != null) {
                try {
                    g.disconnect();
                } catch (SecurityException e) {
                    Log.w(TAG, "cannot disconnect " + mac + ": " + e);
                }
            }
            main.post(() -> closed(profile != null));
        }

        /** Closes the GATT, fails what was waiting, and tells the listeners (main thread). */
        void closed(boolean wasConnected) {
            if (connections.get(mac) != this) {
                return;
            }
            connections.remove(mac);
            BluetoothGatt g = gatt;
            gatt = null;
            profile = null;
            if (g != null) {
                try {
                    g.close();
                } catch (SecurityException e) {
                    Log.w(TAG, "cannot close " + mac + ": " + e);
                }
            }
            main.removeCallbacks(timeout);
            if (current != null) {
                current.fail();
                current = null;
            }
            for (Operation operation : queue) {
                operation.fail();
            }
            queue.clear();
            for (BleConnectResponse response : connectResponses) {
                response.onResponse(Constants.REQUEST_FAILED, null);
            }
            connectResponses.clear();
            if (wasConnected) {
                notifyStatus(Constants.STATUS_DISCONNECTED);
            }
        }

        private void notifyStatus(int status) {
            List<BleConnectStatusListener> listeners = statusListeners.get(mac);
            if (listeners != null) {
                for (BleConnectStatusListener listener : listeners) {
                    listener.onConnectStatusChanged(mac, status);
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                if (!g.discoverServices()) {
                    main.post(() -> closed(false));
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> closed(profile != null));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    disconnect();
                    return;
                }
                profile = new BleGattProfile(g.getServices());
                for (BleConnectResponse response : connectResponses) {
                    response.onResponse(Constants.REQUEST_SUCCESS, profile);
                }
                connectResponses.clear();
                notifyStatus(Constants.STATUS_CONNECTED);
                next();
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            main.post(() -> {
                Operation operation = current;
                if (operation != null) {
                    current = null;
                    main.removeCallbacks(timeout);
                    operation.onCharacteristicRead(code(status), value);
                    next();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> finishOperation(g, code(status)));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> finishOperation(g, code(status)));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            main.post(() -> {
                Operation operation = current;
                if (operation != null) {
                    current = null;
                    main.removeCallbacks(timeout);
                    operation.onRssi(code(status), rssi);
                    next();
                }
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
            UUID character = characteristic.getUuid();
            byte[] value = characteristic.getValue();
            BleNotifyResponse response = notifyResponses.get(key(service, character));
            if (response != null) {
                main.post(() -> response.onNotify(service, character, value));
            }
        }

        private int code(int status) {
            return status == BluetoothGatt.GATT_SUCCESS ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED;
        }
    }
}
