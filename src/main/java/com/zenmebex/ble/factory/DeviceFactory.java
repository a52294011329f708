/*
 * Maps advertised Bluetooth local names to factories that turn scan data into device objects.
 * registerFactories rebuilds one static table from a list of tracking types: it makes a factory
 * for each type according to its factory id and files it under each of that type's names,
 * lower-cased. getFactory looks a name up and returns a clone. Subclasses override matchesScan to
 * filter raw scans, and createDevice or createDeviceByName to build devices. Until
 * registerFactories has run, every lookup returns null.
 */
package com.zenmebex.ble.factory;

import android.bluetooth.le.ScanResult;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class DeviceFactory implements Cloneable {//不同类型的工厂创建不同的设备
	/**
	 * Names are split on this comma with no trimming, so "A, B" yields "A" and " B".
	 */
	private static final String localNameSeparator = ",";
	public static final String sfTagFactoryId = "sfTagFactory";
	public static final String trackrFactoryId = "trackrFactory";
	public static final String cubeFactoryId = "cubeFactory";
	public static final String ihereFactoryId = "ihereFactory";
	public static final String zusFactoryId = "zusFactory";
	public static final String sfCarFactoryId = "sfCarFactory";
	public static final String sfIsraelFactoryId = "sfisraelFcatory";
	public static final String sfTag41FactoryId = "sfTag41Factory";
	public static final String carBeaconFactoryId = "carBeaconFactory";
	public static final String sfTagNoServiceUuidFactoryId = "sfTagNoServiceUUIDFactory";
	/**
	 * Keys are lower-cased local names. A type that lists several names puts the same factory
	 * under each key.
	 */
	private static HashMap<String, DeviceFactory> factoriesByLocalName = new HashMap(10);//localName, factory
	private TrackingDeviceType trackingDeviceType;
	protected HashSet<String> localNameSet;
	protected String localNames;

	public DeviceFactory(@NonNull TrackingDeviceType trackingDeviceType) {
		this.trackingDeviceType = trackingDeviceType;
		// The set keeps each name in its configured case. Only the registry keys are lower-cased.
		this.localNameSet = new HashSet(Arrays.asList(trackingDeviceType.getLocalNames().split(localNameSeparator)));
		this.localNames = trackingDeviceType.getLocalNames();
	}

	private static DeviceFactory createFactory(@NonNull TrackingDeviceType trackingDeviceType) {
		// Switching on a null factory id throws NullPointerException. An id not listed here
		// returns null, and registerFactories then skips that type.
		switch (trackingDeviceType.getFactoryId()) {
			case trackrFactoryId:
				return new TrackrFactory(trackingDeviceType);
			case zusFactoryId:
				return new ZusFactory(trackingDeviceType);
			case cubeFactoryId:
				return new CubeFactory(trackingDeviceType);
			case carBeaconFactoryId:
				return new CarBeaconFactory(trackingDeviceType);
			case ihereFactoryId:
				return new IhereFactory(trackingDeviceType);
			case sfCarFactoryId:
				return new SfCarFactory(trackingDeviceType);
			case sfIsraelFactoryId:
				return new SfIsraelFactory(trackingDeviceType);
			case sfTag41FactoryId:
				return new SfTag41Factory(trackingDeviceType);
			case sfTagFactoryId:
				return new SfTagFactory(trackingDeviceType);
			case sfTagNoServiceUuidFactoryId:
				return new SfTagNoServiceUuidFactory(trackingDeviceType);
			default:
				return null;
		}
	}

	public static DeviceFactory getFactory(@NonNull String localName) {
		// The lookup ignores case because keys were lower-cased at registration, so "TAG" finds a
		// factory filed under "tag".
		DeviceFactory factory = factoriesByLocalName.get(localName.toLowerCase());
		if (factory == null) {
			return null;
		}
		try {
			// Object.clone makes a shallow copy, so the clone shares its trackingDeviceType and
			// localNameSet with the registered factory.
			return (DeviceFactory) factory.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void registerFactories(List<TrackingDeviceType> trackingDeviceTypeList) {
		// Clearing first makes each call replace the whole table rather than add to it. When two
		// types list the same name, the later one in the list wins.
		factoriesByLocalName.clear();
		for (TrackingDeviceType trackingDeviceType : trackingDeviceTypeList) {
			Log.d("localNameToFactoryDict", trackingDeviceType.getLocalNames());
			DeviceFactory deviceFactory = createFactory(trackingDeviceType);
			if (deviceFactory != null) {
				for (String localName : deviceFactory.localNameSet) {
					factoriesByLocalName.put(localName.toLowerCase(), deviceFactory);
				}
			}
		}
		// Called once the table is rebuilt, even when the list was empty.
		DataModel.getInstance().getExternalUtils().initOwnerDevices();
	}

	public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public TrackingDeviceType getTrackingDeviceType() {
		return this.trackingDeviceType;
	}

	public String getTypeCode() {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public boolean matchesScan(@NonNull ScanResult scanResult) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
}
