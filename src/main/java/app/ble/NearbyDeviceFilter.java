/*
 * Sits between a BLE scanner and a DiscoveryListener: scan start, stop and cancel pass straight
 * through, while a found device is accepted only if no filter is set, or its local name maps to a
 * DeviceFactory whose type code matches the allowed type, or that name is in the allowed list.
 * Accepted devices go into an ExpiringCache built with a 30000 threshold, which getDevices reads
 * back.
 */
package app.ble;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.ble.factory.DeviceFactory;
import com.zenmebex.bus_ble.ExpiringCache;

import java.util.List;

/**
 * 按类型或地址过滤附近的蓝牙设备
 */
public class NearbyDeviceFilter implements BleScanCallback {

    private static final long DISCOVER_TIME_THRESHOLD = 30000;
    // Recently discovered devices
    private ExpiringCache<NearbyBluetoothModel> recentDevices =
            new ExpiringCache<>(DISCOVER_TIME_THRESHOLD);
    private NearbyDeviceFilter.DiscoveryListener listener;
    private String allowedType;
    private List<String> allowedAddresses;

    /**
     * Every callback dereferences listener, so it must not be null.
     */
    public NearbyDeviceFilter(NearbyDeviceFilter.DiscoveryListener listener) {
        this.listener = listener;
    }

    public NearbyDeviceFilter(NearbyDeviceFilter.DiscoveryListener listener, String type) {
        this.listener = listener;
        this.allowedType = type;
    }

    /**
     * An empty list counts as no filter at all.
     */
    public NearbyDeviceFilter(NearbyDeviceFilter.DiscoveryListener listener, List<String> allowedAddresses) {
        this.listener = listener;
        this.allowedAddresses = allowedAddresses;
    }

    @Override
    public void onDeviceFound(NearbyBluetoothModel nearbyBluetooth) {
        // No filter set: accept every device
        if (TextUtils.isEmpty(allowedType) && (allowedAddresses == null || allowedAddresses.size() == 0)) {
            // The device is cached before the listener runs, so getDevices already includes it
            // inside onDiscoverySucceeded.
            recentDevices.add(nearbyBluetooth);
            listener.onDiscoverySucceeded(nearbyBluetooth);
            return;
        }
        // A name with no factory is dropped here, even when it is on the allowed list.
        DeviceFactory factory = DeviceFactory.getFactory(nearbyBluetooth.getLocalName());
        if (null != factory) {
            // The type filter is compared with the factory's type code, not the device name. With
            // only an address list set, allowedType is null, so this matches only a null type
            // code.
            if (TextUtils.equals(allowedType, factory.getTypeCode())) {
                recentDevices.add(nearbyBluetooth);
                listener.onDiscoverySucceeded(nearbyBluetooth);
            } else if (null != allowedAddresses && allowedAddresses.contains(nearbyBluetooth.getLocalName())) {
                recentDevices.add(nearbyBluetooth);
                listener.onDiscoverySucceeded(nearbyBluetooth);
            }
        }
    }

    public List<NearbyBluetoothModel> getDevices() {
        if (recentDevices == null)
            return null;
        return recentDevices.getItems();

    }

    public interface DiscoveryListener {
        void onDiscoverySucceeded(@NonNull NearbyBluetoothModel device);

        void onScanCanceled();

        void onScanStarted();

        void onScanStoped();
    }


    @Override
    public void onScanCanceled() {
        listener.onScanCanceled();
    }

    @Override
    public void onScanStarted() {
        listener.onScanStarted();
    }

    @Override
    public void onScanStoped() {
        listener.onScanStoped();
    }
}
