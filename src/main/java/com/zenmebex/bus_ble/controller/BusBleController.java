/*
 * Base BLE controller that reports itself available, range capable and leash allowed, and maps
 * signal strength to a distance band.
 */
package com.zenmebex.bus_ble.controller;

import android.bluetooth.BluetoothProfile;

import com.zenmebex.ble.device.BleDevice;

public class BusBleController extends SFController {

	public BusBleController(BleDevice bleDevice) {
		super(bleDevice);
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public boolean isRangeCapable() {
		return true;
	}

	@Override
	public boolean isLeashAllowed() {
		return true;
	}

	@Override
	public SFController.Range getRange() {
		// RSSI bands in dBm: -70 and up is CLOSE, down to -80 MEDIUM, down to -90 LONG, lower FAR;
		// for example, -75 gives MEDIUM.
		if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
			if (bleDevice.getRssi() >= -70) {
				return Range.CLOSE;
			} else if (bleDevice.getRssi() >= -80) {
				return Range.MEDIUM;
			} else if (bleDevice.getRssi() >= -90) {
				return Range.LONG;
			} else {
				return Range.FAR;
			}
		} else {
			return Range.OUT_OF_RANGE;
		}
	}


}
