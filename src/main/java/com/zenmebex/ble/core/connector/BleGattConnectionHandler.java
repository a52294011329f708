package com.zenmebex.ble.core.connector;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.zenmebex.ble.core.gatt.BleGattOperator;
import com.zenmebex.ble.core.manager.BleClient;
import com.zenmebex.ble.core.manager.BleManager;

import kotlin.Unit;

/**
 * GATT 连接控制：通过 BleManager 连接一个设备地址，把连接状态交给 BleConnectorCallback。
 * <p>
 * start() asks the client to connect; a successful connect hands the device a BleGattOperator
 * for this address. A link that drops later is reported through the status listener, which stays
 * registered until stop().
 */
public class BleGattConnectionHandler implements BleConnectionHandler {
    private final String macAddress;
    private final BleConnectorCallback callback;
    private final BleClient client = BleManager.Companion.getInstance();
    private final BleGattOperator operator;

    /**
     * True from start() until the connect result arrives, so repeated start() calls, one per
     * advertisement seen, do not queue more connects.
     */
    private boolean connecting;
    private boolean listening;

    private final BleConnectStatusListener statusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == Constants.STATUS_DISCONNECTED) {
                connecting = false;
                callback.onDisconnected();
            }
        }
    };

    public BleGattConnectionHandler(String macAddress, BleConnectorCallback callback) {
        this.macAddress = macAddress;
        this.callback = callback;
        this.operator = new BleGattOperator(macAddress, callback);
    }

    @Override
    public void start() {
        if (connecting) {
            return;
        }
        connecting = true;
        if (!listening) {
            listening = true;
            client.connect(macAddress, statusListener);
        }
        callback.onConnecting();
        // readProfile connects and discovers the services; code 0 is success.
        client.readProfile(macAddress, (code, profile) -> {
            if (!connecting) {
                // stop() or reset() came first.
                return Unit.INSTANCE;
            }
            connecting = false;
            if (code == Constants.REQUEST_SUCCESS) {
                callback.onConnected(operator);
            } else {
                callback.onDisconnected();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void stop() {
        connecting = false;
        if (listening) {
            listening = false;
            // BleClient.reconnect hands the status listener back to the library.
            client.reconnect(macAddress, statusListener);
        }
        client.disconnect(macAddress);
    }

    @Override
    public void disconnect() {
        client.disconnect(macAddress);
    }

    @Override
    public void reset() {
        connecting = false;
    }
}
