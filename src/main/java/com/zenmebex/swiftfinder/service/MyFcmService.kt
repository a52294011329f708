/*
 * Handles Firebase Cloud Messaging pushes by reading the "notification_code" entry of the data map
 * and routing each code to one handler. The handlers show a notification, ring or stop tags or the
 * phone, schedule a wake-up and reconnect the web socket, trigger a sync, or pass the payload to a
 * message helper. Title and body come from the notification block and are used only by the display
 * branches. The whole dispatch sits in one try/catch, so a failing branch is logged and the
 * message is dropped. A new token is stored, and object sync runs only when a signed-in user has
 * an auth token.
 */
package com.zenmebex.swiftfinder.service

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.util.SFObjectActionManager
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.BleDevice
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.abroad.SayHiMsgHelper
import com.zenmebex.swiftfinder.component.family.PlaceMsgHelper
import com.zenmebex.swiftfinder.manager.FindPhoneTagStateManager
import com.zenmebex.swiftfinder.service.websocket.WebSocketService
import com.zenmebex.swiftfinder.util.NaHelper
import com.zenmebex.swiftfinder.workManager.MainWorker
import java.util.concurrent.TimeUnit
import log.Logger
import org.json.JSONObject

class MyFcmService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(TAG, remoteMessage.data.toString())
        try {
            val title: String?
            val body: String?
            val notification = remoteMessage.notification
            // Data-only pushes carry no notification block, so the display helpers then receive
            // empty strings for title and body.
            if (notification != null) {
                title = notification.title
                body = notification.body
            } else {
                body = ""
                title = ""
            }
            // Codes are compared as strings. A missing key, or a code with no branch below, leaves
            // the message unhandled with no error.
            val typeCode = remoteMessage.data.get("notification_code")
            typeCode?.let { code ->
                when (code) {
                    "0" -> {
                        val objectId = remoteMessage.data.get("objectId")
                        SFObjectActionManager.getInstance().updateIsLost(objectId)
                        SFApplication.notificationManager.showObjectFoundMessage(objectId, "", title, body)
                    }
                    "1", "2", "3" -> {
                        val sfObjectId = remoteMessage.data.get("sfobject_id")
                        SFApplication.notificationManager.showShareNotification(
                            sfObjectId,
                            title,
                            body,
                            code
                        )
                    }
                    "4" -> {
                        val objName = remoteMessage.data.get("obj_name")
                        val action = remoteMessage.data.get("action")
                        val deviceList: List<BleDevice> = BLEManager.getInstance().orderedDevices
                        // Any action other than "ring" or "stop" is ignored.
                        if (action == "ring") {
                            // The name "phone" targets the handset instead of a tag. The return
                            // leaves onMessageReceived at once, so no tag is checked.
                            if (TextUtils.equals(objName, "phone")) {
                                SFApplication.phoneRinging?.startRingFromAlex()
                                return
                            }
                            // A tag rings on a case-insensitive exact match, or when either name
                            // is a prefix of the other. For example, objName "key" rings both
                            // "Key" and "Keys", and "car keys" rings a tag named "car", so one
                            // push can ring several tags.
                            deviceList.forEach { bledevice ->
                                if (bledevice.controller.objectProfile.objectName.lowercase()
                                        .equals(objName!!.lowercase(), true)
                                ) {
                                    // 播放
                                    bledevice.onPrepare()
                                } else if (bledevice.controller.objectProfile.objectName.lowercase()
                                        .startsWith(objName.lowercase()) ||
                                    objName.lowercase()
                                        .startsWith(bledevice.controller.objectProfile.objectName.lowercase())
                                ) {
                                    // 播放
                                    bledevice.onPrepare()
                                }
                            }
                        } else if (action == "stop") {
                            if (TextUtils.equals(objName, "phone")) {
                                SFApplication.phoneRinging?.stopRing()
                                return
                            }
                            // Stopping needs a case-insensitive exact name match. A tag rung by
                            // prefix, such as "Keys" from "key", is not matched here.
                            deviceList.forEach { bledevice ->
                                if (bledevice.controller.objectProfile.objectName.equals(
                                        objName!!,
                                        true
                                    )
                                ) {
                                    // 停止播放
                                    if (bledevice.isWorking) {
                                        // Idle tags are skipped, so stopAlert is only sent to a
                                        // device that reports isWorking.
                                        bledevice.stopAlert()
                                    }
                                }
                            }
                        }
                    }
                    "5" -> {
                        Logger.error("make alive-----", "MyFcmServicefcm 开始拉活")
                        // On Android 12 and later, starting a foreground service from the
                        // background is restricted, so periodic work is scheduled instead. Fifteen
                        // minutes is the WorkManager minimum. KEEP leaves an existing "wakeup"
                        // schedule in place, so repeated pushes do not reset its timer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val workRequest = PeriodicWorkRequest.Builder(
                                MainWorker::class.java,
                                15,
                                TimeUnit.MINUTES
                            ).addTag("wakeup").build()
                            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                                "wakeup",
                                ExistingPeriodicWorkPolicy.KEEP,
                                workRequest
                            )
                        }else {
                            // The custom action lets ForegroundService tell a start from this push
                            // apart from other starts.
                            val intent = Intent(this, ForegroundService::class.java)
                            intent.action = "com.zenmebex.swiftfinder.service.alivefromfcm"
                            // From Android O on, a background start must use
                            // startForegroundService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent)
                            } else {
                                startService(intent)
                            }
                        }


                        // The reconnect runs after either start path, whatever the Android
                        // version.
                        WebSocketService.getInstance().connect()
                    }
                    "6" -> {
                        NaHelper.syncNaInfoList(true, "", "")
                    }
                    "7" -> {
                        NaHelper.syncAddedObjects(true, "", "")
                    }
                    "8" -> {
                        PlaceMsgHelper.showMsg(remoteMessage.data["message_info"],remoteMessage.data["account_info"])
                    }
                    "24" -> MessageDispatcher.handleMessage(remoteMessage.data["message_info"],remoteMessage.data["account_info"])
                    "21", "22", "23", "15", "16", "17", "18", "19" -> SayHiMsgHelper.showGuardianSayHi(
                        remoteMessage.data["message_info"],remoteMessage.data["account_info"]
                    )
                    "9", "10" -> PlaceMsgHelper.refreshPeopleList()
                    "11" -> PlaceMsgHelper.refreshPlaceList()
                    "100" -> {
                        // The payload names a tag by MAC address. Every object whose address
                        // equals it, ignoring case, toggles the phone ring. This inner catch means
                        // bad JSON skips only this code.
                        remoteMessage.data["app_extra_data"]?.let {
                            try {
                                val json = JSONObject(it)
                                val mac = json.optString("mac")
                                val timestamp = json.optLong("timestamp")
                                DataModel.getInstance().sfObjectHelper.sfObjects.forEach {
                                    if ((it as SFObjectProfile).address.equals(mac, true)) {
                                        val objectId = it.objectId
                                        toggleRingPhone(objectId,timestamp)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    "110" -> {
                        // Bad JSON here has no inner catch and is caught by the outer handler.
                        // optInt and optLong return 0 when a key is missing.
                        remoteMessage.data["app_extra_data"]?.let {
                            val json = JSONObject(it)
                            val deviceIndex = json.optInt("device_index")
                            val timestamp = json.optLong("timestamp")
                            ringTagsByDeviceIndex(deviceIndex,timestamp)
                        }
                    }
                    "120" -> {
                        SFApplication.notificationManager.showTrackiTagFoundedNotification()
                    }
                    "130" -> {
                        SFApplication.notificationManager.showAddContactFromQR("")
                    }
                    "31" -> {
                        // Same reconnect as code "5", but without scheduling the wake-up.
                        Logger.error("webSocket alive-----", "MyFcmServiceumeng 开始拉活")
                        WebSocketService.getInstance().connect()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception from a branch ends here, so Firebase sees the message as delivered
            // normally.
            e.printStackTrace()
            Logger.error(TAG, "fcm  error $e")
        }
    }

    /**
     * Toggles every stored object whose deviceIndex equals the pushed one: a ringing tag is
     * stopped and an idle tag starts ringing. Both branches are gated by the same
     * FindPhoneTagStateManager.canStopRingTag check on the push timestamp.
     */
    private fun ringTagsByDeviceIndex(deviceIndex: Int, timestamp: Long) {
        DataModel.getInstance().sfObjectHelper.sfObjects.forEach {
            val sfObject = it as SFObjectProfile
            if (deviceIndex == sfObject.deviceIndex) {
                val device = BLEManager.getInstance().getDevice(sfObject.objectId)
                if (device!!.isWorking) {
                    if (FindPhoneTagStateManager.instance.canStopRingTag(timestamp)){
                        BLEManager.getInstance().getDevice(sfObject.objectId)!!.stopAlert()
                    }
                } else {
                    if (FindPhoneTagStateManager.instance.canStopRingTag(timestamp)){
                        BLEManager.getInstance().getDevice(sfObject.objectId)!!.onPrepare()
                    }
                }
            }
        }
    }

    /**
     * Toggles the phone ring for the tag that sent the request. The current ringing state picks
     * the check, canStopRingPhone or canRingPhone. The push timestamp is passed along so
     * FindPhoneTagStateManager decides whether this request may act.
     */
    private fun toggleRingPhone(objectId: String, timestamp: Long) {
        if (SFApplication.phoneRinging.isRinging) {
            if (FindPhoneTagStateManager.instance.canStopRingPhone(timestamp)){
                SFApplication.phoneRinging.stopRing()
            }
        } else {
            if (FindPhoneTagStateManager.instance.canRingPhone(timestamp)) {
                SFApplication.phoneRinging.startRing(objectId)
            }
        }

    }

    /**
     * Firebase calls this when the registration token changes. The token is then stored and synced
     * through the shared companion helper.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        saveClientToken(token)
    }

    companion object {
        private const val TAG = "MyFcmService"
        /**
         * Lives in the companion so other code can store a token without a service instance. The
         * token is always written under "client_token", even when null. The sync that follows
         * depends on the login state.
         */
        fun saveClientToken(token: String?) {
            PreferenceHelper.getInstance(SFApplication.getInstance())
                .putString("client_token", token)
            val user = DataModel.getInstance().userHelper
            val profile = user?.userInfo
            // Null when either the user helper or its profile is null. TextUtils.isEmpty treats
            // null and "" alike, so syncObject runs only for a user holding a non-empty auth
            // token.
            val authToken = user?.let { if (profile != null) profile.userAuthToken else null }
            if (!TextUtils.isEmpty(authToken)) {
                UpdateAndSyncApiUtil.getInstance().syncObject()
            }
        }
    }

}
