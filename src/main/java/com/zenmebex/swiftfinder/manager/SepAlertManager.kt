/*
 * Decides whether separation alerts are globally silenced, and either fires alerts or holds them.
 * checkAndSetGlobalQuiet combines Wi-Fi muting, quiet Wi-Fi zones, silent time periods and a
 * mute-until date from the user helper. It destroys or resumes every BLE device to match and
 * writes the result to globalQuiet. sendAlert runs that check first and holds alerts in quietZones
 * while quiet; a later non-quiet check replays the held alerts for devices that still exist.
 * Main-looper handlers and countdown timers re-run the check when a time-based quiet may end.
 */
package com.zenmebex.swiftfinder.manager

import android.content.Context
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.zenmebex.base_model.AppConfigManager
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.bean.WifiZoneBean
import com.zenmebex.base_model.config.SilentTimePeriod
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.manager.IQuietZone
import com.zenmebex.base_model.manager.ISepAlert
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.WirelessChargerDevice
import com.zenmebex.swiftfinder.util.NetworkUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class SepAlertManager : ISepAlert {
    /**
     * Pending delayed re-check started by checkQuietZoneLazy. Each call cancels and replaces it,
     * so only the latest request reaches onFinish.
     */
    private var quietCheckTimer: CountDownTimer? = null
    /**
     * Timer that ends the mute-until-date quiet. startQuietTimer cancels the previous timer before
     * starting a new one.
     */
    private var globalQuietTimer: CountDownTimer? = null
    /**
     * Alerts held while globally quiet. checkAndSetGlobalQuiet replays them once quiet ends, and
     * cancelAlertIfExist removes entries by object id.
     */
    private val quietZones: ArrayList<IQuietZone> = ArrayList()

    private var globalQuiet = false
    /**
     * Set while a delayed re-check is posted. Later scheduling requests are dropped until it runs,
     * so the first delay given wins.
     */
    private var refreshPending = false

    var isGlobalQuiet: Boolean
        get() = globalQuiet
        set(quiet) {
            globalQuiet = quiet
        }

    /**
     * Returns true only when checkMute is set and one of two things holds: muting in any Wi-Fi is
     * enabled with Wi-Fi connected and a non-empty SSID, or the current SSID equals a configured
     * zone's SSID.
     */
    override fun CheckIsInQuietWifiZone(checkMute: Boolean): Boolean {
        if (checkMute) {
            val wifi = currentSsid

            val isWifiConnected = NetworkUtil.isWifiConnected(DataModel.getInstance().context)
            if (DataModel.getInstance().userHelper.isMuteInAnyWifi && isWifiConnected && !TextUtils.isEmpty(
                    wifi
                )
            ) {
                return true
            }
            val wifiZoneList: List<WifiZoneBean> = DataModel.getInstance().userHelper.wifiZoneList
            for (wifiZone in wifiZoneList) {
                if (TextUtils.equals(wifi, wifiZone.ssid)) {
                    return true
                }
            }
        }
        return false
    }

    override fun cancelAlertIfExist(objectId: String) {
        val iterator = quietZones.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().objectId, objectId)) {
                iterator.remove()
            }
        }
    }

    override fun checkAndSetGlobalQuiet(): Boolean {
        val isMuteInAnyWifi = DataModel.getInstance().userHelper.isMuteInAnyWifi
        val isWifiConnected = NetworkUtil.isWifiConnected(DataModel.getInstance().context)
        val wifiZoneList: List<WifiZoneBean> = DataModel.getInstance().userHelper.wifiZoneList
        val ssid = currentSsid
        var inQuietWifi = false
        for (wifiZone in wifiZoneList) {
            // Any zone match sets the flag; later iterations cannot clear it.
            inQuietWifi = inQuietWifi or (ssid == wifiZone.ssid)
        }
        var inQuietTimePeriod = false
        val muteList: List<SilentTimePeriod> = DataModel.getInstance().userHelper.muteList
        for (silentTimePeriod in muteList) {
            inQuietTimePeriod = inQuietTimePeriod or isInPeriod(silentTimePeriod)
        }
        if ((isMuteInAnyWifi && isWifiConnected) || inQuietWifi || inQuietTimePeriod) {
            for (device in BLEManager.getInstance().orderedDevices) {
                device.onDestroy()
            }

            // A periodic re-check is scheduled only when the silent time period is the sole reason
            // for quiet, so leaving the period is noticed within about a minute.
            if (!(isMuteInAnyWifi && isWifiConnected) && !inQuietWifi && inQuietTimePeriod) {
                scheduleGlobalQuietCheck(60000L)
            }
        }

        var muteDateQuiet = false
        val muteUnitDate: Long = DataModel.getInstance().userHelper.muteUnitDate
        // With -999 the date quiet holds and no timer is scheduled to lift it.
        if (muteUnitDate == -999L) {
            for (device in BLEManager.getInstance().orderedDevices) {
                device.onDestroy()
            }
            muteDateQuiet = true
        } else if (muteUnitDate > 0 && muteUnitDate - System.currentTimeMillis() > 0) {
            for (device in BLEManager.getInstance().orderedDevices) {
                device.onDestroy()
            }
            muteDateQuiet = true

            Handler(Looper.getMainLooper()).post {
                startQuietTimer(muteUnitDate, this@SepAlertManager)
            }
        }

        val quietNow =
            (isMuteInAnyWifi && isWifiConnected) || inQuietWifi || inQuietTimePeriod || muteDateQuiet

        globalQuiet = quietNow

        if (!quietNow) {
            // The list is copied and cleared before the replay because sendAlert re-enters this
            // method and may append to quietZones. Alerts whose device no longer exists are
            // dropped.
            val iterator = ArrayList(quietZones).also { quietZones.clear() }.iterator()
            while (iterator.hasNext()) {
                val iQuietZone = iterator.next()
                if (BLEManager.getInstance()
                        .getDevice(iQuietZone.objectId) != null
                ) {
                    sendAlert(iQuietZone.objectId, iQuietZone)
                }
            }
            quietZones.clear()

            for (device in BLEManager.getInstance().orderedDevices) {
                val muteDateRemaining: Long =
                    device.controller.objectProfile.extendedAttributes.muteUntilDate - System.currentTimeMillis()
                // A device still under its own mute is destroyed, and a re-check is scheduled for
                // the remaining time truncated to whole seconds; for example, 12,345 ms becomes
                // 12,000 ms. All other devices resume.
                if (muteDateRemaining > 0) {
                    device.onDestroy()
                    scheduleGlobalQuietCheck(muteDateRemaining / 1000L * 1000L)
                } else {
                    device.onResume()
                }
            }
        }
        // sendAlert re-evaluates the quiet state, so the field may have changed since above
        return globalQuiet
    }

    override fun checkCurTimeIsInQuietTimeZone(): Boolean {
        var inQuietPeriod = false
        val muteList: List<SilentTimePeriod>? = DataModel.getInstance().userHelper.muteList
        // A null or empty mute list means the current time is never in a quiet period.
        if (!(muteList == null || muteList.size == 0)) {
            val iterator = muteList.iterator()
            while (iterator.hasNext()) {
                val silentTimePeriod = iterator.next()
                inQuietPeriod = inQuietPeriod or isInPeriod(silentTimePeriod)
            }
        }
        return inQuietPeriod
    }

    override fun checkQuietZoneLazy() {
        val disconnectConfirmMs = AppConfigManager.getInstance().wifiDisconnectCofirmTime

        quietCheckTimer?.cancel()

        // Delays the check by the configured Wi-Fi disconnect confirmation time. onTick does
        // nothing, so the 5 s interval has no effect.
        val timer = object : CountDownTimer(disconnectConfirmMs.toLong(), 5000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                checkAndSetGlobalQuiet()
            }
        }
        quietCheckTimer = timer
        timer.start()
    }

    override fun isShouldMuteAll(): Boolean {
        return globalQuiet
    }

    /**
     * Wireless chargers never alert. For other devices the global check runs first, and while
     * quiet the alert is held. Sound and vibration also require the device's own mute-until time
     * to have passed, but the notification is shown either way.
     */
    override fun sendAlert(objectId: String, alert: IQuietZone) {
        val device = BLEManager.getInstance().getDevice(objectId)
        if (device != null) {
            if (device is WirelessChargerDevice) {
                return
            }
            if (checkAndSetGlobalQuiet()) {
                quietZones.add(alert)
                return
            }
            if (System.currentTimeMillis() > device.controller.objectProfile.extendedAttributes.muteUntilDate) {
                alert.vibration()
                alert.sound()
            }
            alert.showNotification()
        }
    }

    override fun setObjectLeashLevel(objectId: String, level: Int) {
        val device = BLEManager.getInstance().getDevice(objectId) ?: return
        // leashLevelToRssi(100) yields RSSI_FAR, -100, as the threshold, and the level is passed
        // to the controller unchanged.
        device.controller.setRssiThreshold(leashLevelToRssi(100))
        device.controller.setLeashLevel(level)
    }

    override fun updateAllOwnerDeviceLeashed() {
        val sfObjects: List<SFObjectProfile> =
            ArrayList(DataModel.getInstance().sfObjectHelper.sfObjects)
        // Iterates over a copy of the object list. The level is 0 when the phone-only separation
        // alert flag is on (default true) or the separation alert switch reads false; otherwise it
        // is 2.
        for (sfObject in sfObjects) {
            if (SpUtils.getBooleanValue(
                    "separation_alert_phone_only" + sfObject.objectId, true
                ) || !SpUtils.getBooleanValue("switchsepalert" + sfObject.objectId)
            ) {
                setObjectLeashLevel(sfObject.objectId, 0)
            } else {
                setObjectLeashLevel(sfObject.objectId, 2)
            }
        }
    }

    /**
     * Countdown used by startQuietTimer. Its 10 s ticks do nothing, and when it finishes it
     * re-runs checkAndSetGlobalQuiet.
     */
    private class GlobalQuietTimer(
        private val manager: SepAlertManager,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 10000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            manager.checkAndSetGlobalQuiet()
        }
    }

    /**
     * Times are compared as HH:mm on the same parsed day, and both ends are inclusive. A period
     * whose end is before its begin spans midnight. An unparsable begin or end yields false.
     */
    private fun isInPeriod(silentTimePeriod: SilentTimePeriod): Boolean {
        var inPeriod = false
        val fmt: DateFormat = SimpleDateFormat("HH:mm")
        // Formatting and then reparsing the current time drops the date, so it compares against
        // bounds parsed the same way. For example, with 22:00–06:00, 23:30 and 05:00 match but
        // 12:00 does not.
        val curDate = fmt.parse(fmt.format(Date(System.currentTimeMillis())))

        try {
            val startTimePeriod = fmt.parse(silentTimePeriod.begin)
            val endTimePeriod = fmt.parse(silentTimePeriod.end)
            if (if (startTimePeriod.time <= endTimePeriod.time)
                    curDate.time >= startTimePeriod.time && curDate.time <= endTimePeriod.time
                else
                    curDate.time >= startTimePeriod.time || curDate.time <= endTimePeriod.time
            ) {
                inPeriod = true
            }
        } catch (exception: Exception) {
        }
        return inPeriod
    }

    private val currentSsid: String
        get() {
            val wm = DataModel.getInstance().context.applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
            // Reads the SSID from the WifiManager connection info and strips the double quotes
            // around it.
            var ssid = wm.connectionInfo.ssid
            ssid = ssid.replace("\"", "")
            return ssid
        }

    private fun leashLevelToRssi(level: Int): Int {
        // Maps 0 to -85 and 100 to -100, with linear steps in between. For example, level 50 gives
        // -85 + (-15 * 50) / 100 = -92 after integer division.
        return when (level) {
            LEVEL_OFF -> RSSI_NEAR
            100 -> RSSI_FAR
            else -> RSSI_NEAR +
                    (RSSI_FAR - RSSI_NEAR) * level / 100
        }
    }

    private fun scheduleGlobalQuietCheck(delayMillis: Long) {
        if (refreshPending) {
            return
        }
        refreshPending = true
        val manager = this
        // Runs on the main looper. The flag is cleared before the check so that the check itself
        // can schedule the next one.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshPending = false
            manager.checkAndSetGlobalQuiet()
        }, delayMillis)
    }

    companion object {
        private var instance: SepAlertManager? = null
            private set
        const val RSSI_FAR = -100
        const val RSSI_NEAR = -85
        const val LEVEL_OFF = 0
        const val LEVEL_LOW = 1
        const val LEVEL_HIGH = 2
        /**
         * Creates the shared instance on first use, under a lock so that concurrent callers get
         * the same object.
         */
        @Synchronized
        fun getInstance(): SepAlertManager {
            if (instance == null) {
                SepAlertManager().let { instance = it }
            }
            return instance!!
        }

        /**
         * Cancels any running quiet timer, then starts one for the time remaining until endTime.
         */
        private fun startQuietTimer(endTime: Long, manager: SepAlertManager) {
            val duration = endTime - System.currentTimeMillis()
            manager.globalQuietTimer?.cancel()
            manager.globalQuietTimer = GlobalQuietTimer(manager, duration).also { it.start() }
        }
    }
}
