/*
 * Holds one list row: a row type plus an optional BLE device and object profile, fixed when
 * constructed. The fragment builds these and hands a list of them to the adapter, which can tell
 * rows apart by getType.
 */
package com.zenmebex.swiftfinder.component.things;

import androidx.annotation.Nullable;

import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.device.BleDevice;

public class ThingListItem {
    /**
     * The type codes are not contiguous, because 2 to 4 are unused, so they cannot serve as array
     * indexes.
     */
    public final static int TYPE_BLEOBJECT = 0;
    public final static int TYPE_NO_BLEOBJECT = 1;
    public final static int TYPE_WIRELESS_CHARGER = 8;
    public final static int TYPE_BLE_PARKING_OBJECT = 5;
    public final static int TYPE_CAR_CREATE = 6;
    public final static int TYPE_PARKING_NO_DEVICE = 7;
    private int type;
    private BleDevice bleDevice;
    private SFObjectProfile sfObjectProfile;

    /**
     * Placeholder rows (TYPE_NO_BLEOBJECT, TYPE_CAR_CREATE) carry a null device and a null
     * profile. TYPE_PARKING_NO_DEVICE carries only a profile.
     */
    public ThingListItem(int type, @Nullable BleDevice bleDevice, SFObjectProfile sfObjectProfile) {
        this.type = type;
        this.bleDevice = bleDevice;
        this.sfObjectProfile = sfObjectProfile;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public SFObjectProfile getSfObjectProfile() {
        return sfObjectProfile;
    }

    public int getType() {
        return type;
    }

}
