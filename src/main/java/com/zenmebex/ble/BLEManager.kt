/*
 * BLEManager is a process-wide singleton that keeps the in-memory registry of owned BLE devices in
 * two maps, address to object id and object id to device, built from DataModel's saved profiles
 * through DeviceFactory. Scanning goes through a BleClient that init() must supply first; until
 * then every client-backed method returns early. Each scan result from that client is routed one
 * of two ways: a saved device gets its manufacturer data and a connect() call, and anything else
 * becomes a NearbyBluetoothModel passed to registered observers on the main handler. The scanning
 * flag and currentScan are shared by startScan, its listener, disableScan and the Bluetooth state
 * receiver so that only one scan runs and a stopped scan restarts itself. Construction also
 * registers the adapter-state receiver and starts a PendingIntent-based LE scan.
 */
package com.zenmebex.ble

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import app.ble.BleScanCallback
import scan.BleScanDevice

import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.ModelManager
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.base_model.util.TimerUtil
import com.zenmebex.ble.core.manager.BleClient
import com.zenmebex.ble.core.manager.BleScanListener
import com.zenmebex.ble.device.BleDevice
import com.zenmebex.ble.discovery.NearbyBluetoothModel
import com.zenmebex.ble.factory.DeviceFactory
import com.zenmebex.bus_ble.AdvertisementParser
import com.zenmebex.bus_ble.ExpiringCache
import com.zenmebex.bus_ble.R
import com.zenmebex.bus_ble.controller.BleParkingController
import log.Logger

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * The first getInstance() call runs the init block below, so it registers the state receiver and
 * calls startLeScan; ModelManager's context should be available by then.
 */
class BLEManager private constructor() {

    companion object {
        private var instance: BLEManager? = null

        /**
         * Only creation is synchronized; the maps, observer list and flags below are plain
         * collections and fields with no locking of their own.
         */
        @JvmStatic @Synchronized fun getInstance(): BLEManager {
            if (instance == null) {
                instance = BLEManager()
            }

            return instance!!
        }
    }

    /**
     * Keys are device addresses as given by profile.address, scan results or
     * NearbyBluetoothModel.address; initOwnerDevices, syncOwnerDevices, createDevice and
     * removeDevice keep it in step with objectIdToDevice.
     */
    private val addressToObjectId = HashMap<String, String>()
    private val objectIdToDevice = HashMap<String, BleDevice>()
    /**
     * Within this class it is only touched by removeFromAddressCache; the field is public, so
     * other code may fill it.
     */
    val addressCache = ExpiringCache<String>(20000)

    /**
     * Stays null until init(); startScan, stopScan, disableScan and the connect/release helpers
     * all return early while it is null.
     */
    private var clientManager: BleClient? = null

    /**
     * Keyed by address. An entry is made on the first sighting whose manufacturer data parses, and
     * nothing in this class removes or refreshes it, so later sightings reuse the first rssi and
     * data.
     */
    private val nearbyModels = HashMap<String, NearbyBluetoothModel>()

    /**
     * Guards startScan against starting a second client scan. It is set just before the client
     * scan starts and cleared by failed permission or Bluetooth checks, by stop/cancel of the
     * current scan, and by disableScan.
     */
    private var scanning = false

    // The listener of the scan last started; a scan that a newer one replaced reports to its own.
    private var currentScan: BleScanListener? = null

    /**
     * addObserver skips duplicates, and every notification to these observers is posted to
     * ModelManager's main handler.
     */
    private val observers = ArrayList<BleScanCallback>()

    /**
     * Builds a fresh list on each read. Devices whose uniqueId is "bp" are expected to carry a
     * BleParkingController, and the cast throws for any other controller type.
     */
    val drivingIds: List<String>
        get() {
            val ids = ArrayList<String>()
            val devices = objectIdToDevice.values
            for (device in devices) {
                if (device.uniqueId == "bp") {
                    val controller = device.controller as BleParkingController
                    if (controller.driveController.isInDrive) {
                        ids.add(controller.driveController.driveId)
                    }
                }
            }
            return ids
        }

    /**
     * The order follows DataModel's saved profile list, not map order; profiles with no in-memory
     * device are skipped, and in-memory devices with no profile are left out.
     */
    val orderedDevices: List<BleDevice>
        get() {
            val allDevices = DataModel.getInstance().sfObjectHelper.sfObjects
            val devices = ArrayList<BleDevice>()
            for (profile in allDevices) {
                val bleDevice = objectIdToDevice.get(profile.objectId)
                if (bleDevice != null)
                    devices.add(bleDevice)
            }

            return devices
        }

    /**
     * Returns the live map itself, so a caller's changes alter the registry directly.
     */
    val addressMap: HashMap<String, String>
        get() = addressToObjectId

    val deviceMap: HashMap<String, BleDevice>
        get() = objectIdToDevice

    /**
     * The three UUIDs become the scan filters in startLeScan.
     */
    val deviceInfoServiceUuid: UUID = BleDevice.fromShortUuid("180A")
    val serialServiceUuid: UUID = BleDevice.fromShortUuid("FFE0")
    val dataServiceUuid: UUID = BleDevice.fromShortUuid("FFF0")

    /**
     * Writes false under seven keys, each formed from a fixed prefix plus the objectId, so each
     * object has its own set of flags.
     */
    private fun resetPreferenceFlags(objectId: String) {
        SpUtils.saveBooleanValue("conn_interval" + objectId, false)
        SpUtils.saveBooleanValue("link_loss_alert_delay" + objectId, false)
        SpUtils.saveBooleanValue("heart_beat" + objectId, false)
        SpUtils.saveBooleanValue("normal_Tx_Power" + objectId, false)
        SpUtils.saveBooleanValue("high_Tx_Power" + objectId, false)
        SpUtils.saveBooleanValue("normal_Adv_Interval" + objectId, false)
        SpUtils.saveBooleanValue("fast_adv_interval" + objectId, false)
    }

    /**
     * Precedence: first deviceInfoList entry, then the first extendedAttributes device, then, only
     * when extendedAttributes exists but its device list is null, a value derived from the object
     * id. Every other case yields "".
     */
    private fun getDeviceType(profile: SFObjectProfile): String {
        if (profile.deviceInfoList != null && profile.deviceInfoList.size > 0)
            return profile.deviceInfoList.get(0).type
        else if (profile.extendedAttributes != null && profile.extendedAttributes.devices != null && profile.extendedAttributes.devices.size > 0)
            return profile.extendedAttributes.devices.get(0).type
        else {
            if (profile.extendedAttributes != null && profile.extendedAttributes.devices == null) {
                // Derive the type from the object id, e.g. "<prefix>_<type>-..."
                val objectId = profile.objectId!!
                // Example: "x_Tag-01" cuts to "x_Tag" before the '-', the first '_' segment "x"
                // has length 1, so the substring starts at 2 giving "Tag", lowercased to "tag".
                // The id must contain both '-' and '_', or a substring call throws.
                return objectId.substring(0, objectId.indexOf("-")).let {
                    return@let it.substring(it.split("_").toTypedArray()[0].length + 1).lowercase(
                        Locale.getDefault()
                    )
                }
            }
        }
        return ""
    }

    /**
     * Adds devices only for profiles that have a factory and no in-memory device yet. Existing
     * devices are left as they are, and devices whose profile has vanished are not removed here.
     */
    fun initOwnerDevices() {
        val devices = DataModel.getInstance().sfObjectHelper.sfObjects
        if (devices != null) {
            for (profile in devices) {
                val factory = DeviceFactory.getFactory(getDeviceType(profile))
                val existingDevice = objectIdToDevice.get(profile.objectId)
                if (existingDevice == null && factory != null) {
                    val device = factory.createDeviceByName(profile.address, profile.objectId)
                    addressToObjectId.put(profile.address, profile.objectId)
                    objectIdToDevice.put(profile.objectId, device)
                }
            }
        }
    }

    /**
     * Same as initOwnerDevices, except that devices already in memory get their
     * controller's reloadObject() called.
     */
    fun syncOwnerDevices() {
        val devices = DataModel.getInstance().sfObjectHelper.sfObjects
        if (devices != null) {
            for (profile in devices) {
                val factory = DeviceFactory.getFactory(getDeviceType(profile))
                val existingDevice = objectIdToDevice.get(profile.objectId)
                if (existingDevice == null && factory != null) {
                    val device = factory.createDeviceByName(profile.address, profile.objectId)
                    objectIdToDevice.put(profile.objectId, device)
                    addressToObjectId.put(profile.address, profile.objectId)
                } else if (existingDevice != null) {
                    val controller = existingDevice.controller
                    controller?.reloadObject()
                }
            }
        }
    }

    /**
     * Must run before startScan can do anything, because startScan returns early while
     * clientManager is null.
     */
    fun init(bClientManager: BleClient) {
        clientManager = bClientManager
    }

    /**
     * Only acts on API 26 through 30 with an enabled adapter, and results are delivered to the
     * PendingIntent target, not to a callback. One builder is reused: each build() captures the
     * service UUID set just before it, which gives three filters, and a result matching any one of
     * them is reported.
     */
    fun startLeScan() {
        val mBluetoothManager = ModelManager.getInstance().context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = mBluetoothManager.adapter
        val API = Build.VERSION.SDK_INT
        if (API >= Build.VERSION_CODES.O) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                val filters = ArrayList<ScanFilter>()
                val filterBuilder = ScanFilter.Builder()
                filterBuilder.setServiceUuid(ParcelUuid.fromString(deviceInfoServiceUuid.toString()))
                filters.add(filterBuilder.build())
                filterBuilder.setServiceUuid(ParcelUuid.fromString(serialServiceUuid.toString()))
                filters.add(filterBuilder.build())
                filterBuilder.setServiceUuid(ParcelUuid.fromString(dataServiceUuid.toString()));
                filters.add(filterBuilder.build())

                val settingsBuilder = ScanSettings.Builder()
                // 高功耗模式
                settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                // 积极通信模式
                settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                // 返回所有扫描结果
                settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
                // 仅扫描传统广播
                settingsBuilder.setLegacy(true);
                val settings = settingsBuilder.build()

                // 仅在 Android 12 以下通过 PendingIntent 启动扫描
                if (API < Build.VERSION_CODES.S) {
                    val pendingIntent = if (API >= Build.VERSION_CODES.S) {
                        Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
                        if (ContextCompat.checkSelfPermission(
                                ModelManager.getInstance().context!!,
                                Manifest.permission.BLUETOOTH_SCAN
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            Logger.debug(Logger.tag, "has permission BLUETOOTH_SCAN");
                        } else {
                            Logger.debug(Logger.tag, "no permission BLUETOOTH_SCAN");
                            return
                        }
                        val intent =
                            Intent("com.swiftfinder.receiver.ForegroundService")
                                .setPackage(ModelManager.getInstance().context!!.packageName)
                        PendingIntent.getForegroundService(
                            ModelManager.getInstance().context!!,
                            1,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        Logger.debug(Logger.tag, "Build.VERSION.SDK_INT < Build.VERSION_CODES.S");
                        val intent =
                            Intent("com.swiftfinder.receiver.ForegroundService")
                                .setPackage(ModelManager.getInstance().context!!.packageName)

                        // Request code 1, the same action and package, and the same flag are
                        // rebuilt in stopLeScan, so the platform matches that PendingIntent to
                        // this scan when stopping it.
                        PendingIntent.getForegroundService(
                            ModelManager.getInstance().context!!,
                            1,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                    // With no LE scanner the method only logs and ends without starting a scan.
                    if (bluetoothAdapter.bluetoothLeScanner != null) {
                        Logger.debug(Logger.tag, "start sacn bluetoothAdapter.bluetoothLeScanner.startScan");
                        bluetoothAdapter.bluetoothLeScanner.startScan(
                            filters,
                            settings,
                            pendingIntent
                        )
                        return;
                    }
                    Logger.debug(Logger.tag, "bluetoothAdapter.bluetoothLeScanner == null");
                }
            }
        }
    }

    /**
     * On API 31+ this returns when BLUETOOTH_SCAN is denied or all four permissions are denied. Below 31 it returns only
     * when both location permissions are denied. Clearing scanning on these exits lets a later
     * call try again.
     */
    fun startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED)
                && ((ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_DENIED)
                && (ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_DENIED)
                && (ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_DENIED)
            )
            ) {
                Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S need permission");
                scanning = false;
                return;
            }
        } else {
            if ((ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_DENIED)
                && (ContextCompat.checkSelfPermission(
                    ModelManager.getInstance().getContext()!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_DENIED))
                    {
                Logger.debug(Logger.tag, "Build.VERSION.SDK_INT < Build.VERSION_CODES.S need permission");
                scanning = false;
                return;
            }
        }

        // A missing client returns without clearing scanning, unlike the permission and
        // Bluetooth-off exits.
        val bluetoothClientManager = clientManager;
        if (bluetoothClientManager == null) {
            Logger.debug(Logger.tag, "bluetoothClientManager == null");
            return
        }
        if (!bluetoothClientManager.isBluetoothOn()) {
            scanning = false;
            Logger.debug(Logger.tag, "bluetoothClientManager!!.bluetoothOpened() == false");
            return;
        }
        // A second call while a scan is active returns here, so each listener created below
        // belongs to exactly one client scan.
        if (scanning) return
        // release() runs only after every guard has passed, right before the new scan starts.
        bluetoothClientManager.release();
        scanning = true;
        Logger.debug(Logger.tag,  " bluetoothClientManager!!.startScan");
        Log.d("onCharacteristicWrite==", "startScan")
        bluetoothClientManager!!.startScan(object : BleScanListener {
            // The listener marks itself current while it is being constructed, before the client
            // receives it, so callbacks fired during startScan already pass the identity check
            // below.
            init {
                currentScan = this
            }

            override fun onScanStarted() {
                ModelManager.getInstance().mainHandler.post {
                    for (observer in observers) {
                        observer.onScanStarted()
                    }
                }
            }

            // The factory is chosen by the advertised local name, and results whose name has no
            // factory are ignored. An unknown address gives a null objectId, which makes both
            // lookups miss.
            override fun onDeviceFound(result: BleScanDevice) {
                val deviceName = result.getLocalName()
                val address = result.getAddress()

                val factory = DeviceFactory.getFactory(deviceName)
                if (factory != null) {
                    val objectId = addressToObjectId.get(address)
                    var device = objectIdToDevice.get(objectId)

                    // Both conditions are required: a device still in memory whose profile was
                    // deleted falls through to the nearby path. A saved device gets connect() on
                    // every sighting.
                    if (DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId) != null && device != null) {
                        Log.e("saved", "true")
                        device.setManufacturerData(AdvertisementParser.parseManufacturerData(result.getManuData()))
                        Log.d("onCharacteristicWrite==", address)
                        device.connect()
                        return
                    }

                    Log.e("saved", "new")
                    Log.d("onCharacteristicWrite==", "new=$address")
                    // A model is created only when the manufacturer data parses. A cached model is
                    // reused as is, so its rssi stays that of the first sighting.
                    var bluetoothModel = nearbyModels.get(address)
                    if (bluetoothModel == null && AdvertisementParser.parseManufacturerData(result.getManuData()) != null) {
                        bluetoothModel = NearbyBluetoothModel()
                        bluetoothModel.address = address
                        bluetoothModel.localName = deviceName
                        bluetoothModel.trackingDeviceType = factory.trackingDeviceType
                        bluetoothModel.rssi = result.getRssi()
                        bluetoothModel.setManuData(AdvertisementParser.parseManufacturerData(result.getManuData()))
                        nearbyModels.put(address, bluetoothModel)
                    }
                    if (bluetoothModel != null) {
                        // Copied to a val so the timer lambda holds a fixed non-null reference.
                        val finalBluetoothModel = bluetoothModel
                        // The timer is keyed by the address with 1000L; when it fires, its
                        // callback posts onDeviceFound for this model to every observer on the
                        // main thread.
                        TimerUtil.getInstance().addTimer(
                            address, 1000L
                        ) { macAddress ->
                            ModelManager.getInstance().mainHandler.post {
                                for (observer in observers) {
                                    observer.onDeviceFound(finalBluetoothModel)
                                }
                            }
                        }
                    }
                }
            }

            // Stop and cancel of the scan last started both clear the flag and restart on the main
            // thread, so scanning resumes after each stop.
            override fun onScanStopped() {
                // A listener from a replaced scan returns here, so it can neither clear the newer
                // scan's flag nor start a second restart.
                if (currentScan !== this) return
                scanning = false;
                // The restart is posted, so startScan runs on the main thread after this callback
                // returns; because it rechecks permissions and Bluetooth, the restart loop ends
                // while either is missing.
                ModelManager.getInstance().mainHandler.post {
                    Logger.debug(Logger.tag, "onScanStopped and restart scan");
                    startScan();
                }
            }

            override fun onScanCanceled() {
                if (currentScan !== this) return
                scanning = false;
                ModelManager.getInstance().mainHandler.post {
                    Logger.debug(Logger.tag, "onScanCanceled and restart scan");
                    startScan();
                }
            }
        });
    }

    /**
     * Only asks the client to clear its cache, and only when Bluetooth is on. scanning and
     * currentScan are left unchanged, so the guard in startScan still sees the old state.
     */
    fun stopScan() {
        val bluetoothClientManager = clientManager;
        if (bluetoothClientManager != null && bluetoothClientManager.isBluetoothOn()) {
            bluetoothClientManager.clearCache();
        }
    }

    /**
     * Stops the PendingIntent scan from startLeScan by rebuilding an equal PendingIntent (request
     * code 1, same action and package); the API level and adapter checks mirror startLeScan.
     */
    fun stopLeScan(context: Context) {

        val mBluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = mBluetoothManager.adapter
        val API = Build.VERSION.SDK_INT;

        if (API >= Build.VERSION_CODES.O) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

                val pendingIntent = if (API >= Build.VERSION_CODES.S) {
                    // Android 12 及以上版本需要指定 FLAG_MUTABLE 或 FLAG_IMMUTABLE
                    PendingIntent.getForegroundService(
                        context,
                        1,
                        Intent("com.swiftfinder.receiver.ForegroundService").setPackage(context.packageName),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    // 旧版本使用 FLAG_UPDATE_CURRENT
                    PendingIntent.getForegroundService(
                        context,
                        1,
                        Intent("com.swiftfinder.receiver.ForegroundService").setPackage(context.packageName),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                // On Android 12 and up, returns without stopping anything when BLUETOOTH_SCAN is not granted.
                if (API >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        ModelManager.getInstance().getContext()!!,
                        Manifest.permission.BLUETOOTH_SCAN
                    ) !== PackageManager.PERMISSION_GRANTED
                ) {
                    return;
                }
                Logger.debug(Logger.tag, "bluetoothAdapter.bluetoothLeScanner.stopScan");
                // bluetoothLeScanner is not null-checked here, unlike in startLeScan.
                bluetoothAdapter.bluetoothLeScanner.stopScan(pendingIntent);
            }
        }
    }

    /**
     * scanning is cleared before release(), so a later startScan is not blocked by the guard.
     */
    fun disableScan() {
        // Does nothing when init() has not been called; the state receiver calls this when the
        // adapter turns off.
        val bluetoothClientManager = clientManager ?: return;
        scanning = false;
        bluetoothClientManager.release();
    }

    /**
     * Accepts a null or unknown id. The address entry is removed using device.deviceKey, which
     * must equal the address it was stored under. The object entry is removed even when no device
     * was found.
     */
    fun removeDevice(objectId: String?) {
        val device = objectIdToDevice.get(objectId)
        if (device != null) {
            device.cleanup("blehelper -- syncObject")
            addressToObjectId.remove(device.deviceKey)
        }

        objectIdToDevice.remove(objectId)
    }


    /**
     * Removing an observer that is absent, or null, has no effect.
     */
    fun removeObserver(observer: BleScanCallback?) {
        observers.remove(observer)
    }

    /**
     * Order: the stored object goes first, then the in-memory device is cleaned up and unmapped,
     * then its preference flags are reset.
     */
    fun deleteDevice(objectId: String) {
        DataModel.getInstance().sfObjectHelper.deleteObject(objectId);
        removeDevice(objectId)
        resetPreferenceFlags(objectId)
    }

    fun getDevice(objectId: String): BleDevice? {

        return objectIdToDevice.get(objectId);
    }

    /**
     * Case-insensitive match, and only over devices whose object is still in the database (see
     * orderedDevices).
     */
    fun containsMacAddress(macAddress: String): Boolean {
        val devices = orderedDevices;
        for (device in devices) {
            // Compares with ignoreCase = true, so the letter case of the address does not matter.
            if (device.deviceKey.equals(macAddress, true)) {
                return true
            }
        }
        return false
    }


    /**
     * The duplicate check uses the observer's equals, so the same callback is never notified twice
     * for one event.
     */
    fun addObserver(observer: BleScanCallback) {
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    fun removeFromAddressCache(address: String) {
        addressCache.remove(address)
    }

    fun connectDevice(macAddress: String) {

        var bluetoothClientManager = clientManager ?: return;
        bluetoothClientManager!!.disconnect(macAddress);
    }

    /**
     * Reacts only to adapter state changes. A missing EXTRA_STATE yields Int.MIN_VALUE, which,
     * like the turning-on and turning-off states, matches neither branch.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                when (value) {
                    BluetoothAdapter.STATE_OFF -> {
                        disableScan()
                        // Notification id 1 is the same one STATE_ON cancels, so the Bluetooth-off
                        // notice disappears once the adapter is back on.
                        ModelManager.getInstance().notificationManager!!.showAndResume(1, context.getString(
                            R.string.bluetooth_off_notif_title), context.getString(R.string.bluetooth_off_notif_message))
                        val objects = DataModel.getInstance().sfObjectHelper.sfObjects
                        if (objects != null) {
                            // Iterates saved profiles, not the device map, so in-memory devices
                            // without a profile are not closed.
                            for (object1 in objects) {
                                val existingDevice = objectIdToDevice[object1.objectId]
                                existingDevice?.close()
                            }
                        }
                        if (ModelManager.getInstance().phoneRingManager!!.isRinging) {
                            ModelManager.getInstance().phoneRingManager!!.stopRing()
                        }
                    }
                    // Cancels the off notice, then restarts the client scan; startScan still
                    // applies its permission, client and scanning guards.
                    BluetoothAdapter.STATE_ON -> {
                        ModelManager.getInstance().notificationManager!!.cancel(1)
                        startScan();
                    }
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so stateReceiver and
     * the service UUIDs are already set here; moving this block above them would see them
     * uninitialized.
     */
    init {
        // Register for system Bluetooth events
        val ctx = ModelManager.getInstance().context
        if (ctx != null) {
            val filterBle = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            // Registered on ModelManager's context, and nothing in this class unregisters it;
            // without a context no state changes are received.
            ctx!!.registerReceiver(stateReceiver, filterBle)
        }
        // Runs whether or not the receiver was registered.
        startLeScan()
    }

    fun clearObservers() {
        observers.clear()
    }

    /**
     * Reports false when init() has not been called.
     */
    fun isBluetoothOpened(): Boolean {
        return clientManager?.isBluetoothOn() ?: return false;
    }

    /**
     * Only disconnects through the client; the scanning flag and the device maps are left
     * unchanged.
     */
    fun releaseClient() {
        val bluetoothClientManager = clientManager ?: return;
        bluetoothClientManager.disconnectAll();
    }

    /**
     * Stops the client scan only while Bluetooth is reported off, and does not clear scanning.
     */
    fun resetClientIfNotOpened() {
        val bluetoothClientManager = clientManager ?: return
        if (!bluetoothClientManager.isBluetoothOn()) {
            bluetoothClientManager.stopScan();
        }
    }

    /**
     * Any device already mapped to this address is dropped from objectIdToDevice without cleanup.
     * When no factory matches, null is returned after that removal. A created device is stored
     * under its modelName, which serves as its object id in both maps.
     */
    fun createDevice(bluetoothModel: NearbyBluetoothModel): BleDevice? {
        // If there is already an object, delete it
        val prevDeviceId = addressToObjectId.get(bluetoothModel.address);
        // TextUtils.isEmpty treats both null and "" as empty, so an unknown address skips the
        // removal.
        if (!TextUtils.isEmpty(prevDeviceId)) {
            objectIdToDevice.remove(prevDeviceId)
        }

        val factory = DeviceFactory.getFactory(bluetoothModel.localName) ?: return null
        val device = factory.createDevice(bluetoothModel)
        if (device != null) {
            addressToObjectId.put(bluetoothModel.address, device.modelName)
            objectIdToDevice.put(device.modelName, device)
        }

        return device;
    }


}
