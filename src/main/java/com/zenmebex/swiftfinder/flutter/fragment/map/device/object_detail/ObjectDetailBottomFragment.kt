/*
 * Runs the native side of a Flutter bottom panel that shows one tracked object's details. It
 * answers method-channel calls from Dart, pushes device status back to Dart, and passes panel
 * actions to the rest of the app as EventBus events. Calls arrive at onMethodCall, which handles a
 * few names itself and otherwise tries the history, device, share, status and navigation handlers
 * in that order until one returns true. BLE events delivered on the main thread become battery,
 * signal-range, ring and connection updates on the registry's channel. Device and profile lookups
 * use objectId from the fragment arguments, and fetched history is kept in locationList so later
 * index selections can be replayed to the map.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail

import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import bridge.DeviceRegistry
import com.google.gson.Gson
import com.zenmebex.base_ble.utils.TimeUtils
import com.zenmebex.base_core.dialog.CustomDialog
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.AccountListBean
import com.zenmebex.base_model.bean.HistoryLocationBean
import com.zenmebex.base_model.event.UpdateRssiEvent
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam
import com.zenmebex.base_model.response.BaseResponse
import com.zenmebex.base_model.response.CrossDeleteResponse
import com.zenmebex.base_model.util.CoordinateTransformUtil
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.ble.BLEManager
import com.zenmebex.bus_ble.controller.SFController
import com.zenmebex.bus_ble.event.BleAlertEvent
import com.zenmebex.bus_ble.event.BleObjectEvent
import com.zenmebex.map.LocationUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity
import com.zenmebex.swiftfinder.component.share.TagShareActivity
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.manager.SepAlertManager
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.DialogHelper
import com.zenmebex.swiftfinder.util.LocationHistoryUtil
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.PhoneRingingManager
import com.zenmebex.swiftfinder.util.RxTransformers
import event.AlertsEvent
import event.DeviceSettingEvent
import event.HistoryLocationEvent
import event.GetHistoryLocationEvent
import event.HistoryLocationGoEvent
import event.HistoryLocationRecordEvent
import event.NamedActionEvent
import event.NarrowHistoryLocationEvent
import event.NavigationEvent
import event.PositionEvent
import event.SecurityEvent
import event.SeparationAlertEvent
import event.SettingsEvent
import event.ShareObjectEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Expects to be attached to MainSwiftFinderActivity. That activity supplies the loading indicator
 * and toasts around each network request, the builder context for the delete-history dialog, and
 * the context for address lookups.
 */
class ObjectDetailBottomFragment : BaseFlutterFragment() {

    /**
     * Set in onCreate by casting the host activity, so attaching this fragment to any other
     * activity throws ClassCastException there.
     */
    private lateinit var hostActivity: MainSwiftFinderActivity
    /**
     * Filled only by requestHistoryLocations on a background thread. Because the property is
     * lateinit, reading it earlier throws; for example, a setCurSelectHistoryLocationIndex call
     * that arrives before getHistoryLocation has completed.
     */
    private lateinit var locationList: List<HistoryLocationBean>
    /**
     * Key for the BLE device, preference and profile lookups in this fragment; it is empty when
     * the arguments carry no "objectId".
     */
    private lateinit var objectId: String
    /**
     * Handed back unchanged to Dart by getObjectImagePath; it is empty when the argument is
     * absent.
     */
    private lateinit var imagePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity as MainSwiftFinderActivity
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events for the whole fragment lifetime, including while no view exists.
        EventBus.getDefault().register(this)
        // Runs after registration; requireArguments throws if the fragment was created without an
        // arguments bundle.
        initData()
    }

    private fun initData() {
        objectId = requireArguments().getString("objectId", "")
        imagePath = requireArguments().getString("ImagePath", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. EventBus keeps a reference to each registered
        // subscriber, so without this call it would keep delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onFlutterViewReady() {
        super.onFlutterViewReady()
        // Waits 3000 ms before pushing the first separation model. isAdded is checked again
        // because the fragment may have been detached by then, and the getString call inside
        // refreshSeparationModel needs an attached context.
        Handler(Looper.getMainLooper()).postDelayed({
            //refresh model
            if (isAdded) {
                refreshSeparationModel()
            }
        },3000)
    }

    // refresh separation model,
    // including separationAlert open or not, phone only, global quiet
    fun refreshSeparationModel() {
        // Dart reads these keys exactly as spelled. The two per-object flags use the preference
        // key plus objectId (the alert defaults to off, phone-only to on), while sound and
        // vibration are shared by all objects and default to off.
        val map = mutableMapOf<String, Any>()
        map.put("separationAlertOpen",SpUtils.getBooleanValue(
            "switchsepalert" + objectId))
        map.put("isCheckOnlyPhone",SpUtils.getBooleanValue(
            "separation_alert_phone_only" + objectId,
            true
        ))
        map.put("isOpenAlertSound",SpUtils.getBooleanValue(
            "separation_sound_setting",
            false
        ))
        map.put("isOpenAlertVibration",SpUtils.getBooleanValue(
            "separation_vibrate_setting",
            false
        ))


        // 自动免扰 autoquiet
        val device = BLEManager.getInstance().getDevice(objectId)!!
        // Requires a registered BLE device for objectId, because the lookup just above is asserted
        // non-null; this also holds for the delayed call from onFlutterViewReady.
        val curr = System.currentTimeMillis()
        val muteUntilDate = device.getController().getObjectProfile().getExtendedAttributes().getMuteUntilDate()
        // Auto quiet holds while the current time is at or before the mute-until timestamp. A
        // stored 0 gives false for any current time; a timestamp one minute ahead gives true and
        // also adds the formatted hint text.
        var isAutoQuiet = curr <= muteUntilDate
        map.put("isAutoQuiet",isAutoQuiet)
        if (isAutoQuiet){
            var msg = getString(
                R.string.separation_auto_quiet_hint,
                TimeUtils.formatTime(muteUntilDate)
            )

            // autoQuietText is only added while auto quiet is on, so Dart has to treat this key as
            // optional.
            map.put("autoQuietText",msg)
        }

        // 全局免扰
        SepAlertManager.getInstance()

            .checkAndSetGlobalQuiet()

        var isGlobalQuiet = SepAlertManager.getInstance()
            .checkAndSetGlobalQuiet()
        map.put("isGlobalQuiet",isGlobalQuiet)

        // Sent on this fragment's own channel under the name spelled "seperationModel". Device
        // status updates elsewhere in this class go through DeviceRegistry's channel instead.
        methodChannel.invokeMethod("seperationModel", map)

    }

    override fun getRouteName(): String = "SFObjectDetailBottomRoute"

    /**
     * Handles only devices that match objectId and are range-capable. A null isRing is a state
     * query: a working device sends isRingTag with canConnect's value, and an idle one sends
     * isNotRingTag. An explicit false, sent after ringing is stopped, also sends isNotRingTag; an
     * explicit true sends nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertEvent(event: BleAlertEvent){
        if(event.objectId == objectId) {

            // A device that is unknown or not range-capable is ignored without any message to
            // Dart.
            val device = BLEManager.getInstance().getDevice(objectId)
            if (device!=null && device.getController().isRangeCapable()) {
                if (event.isRing() == null) {
                    if (device.isWorking()) {
                        if (!device.canConnect()) {
                            DeviceRegistry.getInstance().methodChannel.invokeMethod("isRingTag", false)
                        } else{
                            DeviceRegistry.getInstance().methodChannel.invokeMethod("isRingTag", true)
                        }
                    } else {
                        DeviceRegistry.getInstance().methodChannel.invokeMethod("isNotRingTag", null)
                    }
                } else if (!event.isRing()) { // 点击停止响铃后
                    DeviceRegistry.getInstance().methodChannel.invokeMethod("isNotRingTag", null)
                }
            }
        }
    }

    // 判断设备是否丢失
    private fun isBleLost(): Boolean {
        val device = BLEManager.getInstance().getDevice(objectId)

        // An unknown device counts as not lost. Only STATE_DISCONNECTED counts as lost, so
        // connecting or disconnecting states return false.
        if (device == null ) {
            return false
        } else{
            //前提device不为空
            return device.connectionState == BluetoothProfile.STATE_DISCONNECTED
        }
    }

    /**
     * Sends the recording change to the server: status 1 turns location recording on, 0 turns it
     * off, and deleteHistory 1 also asks the server to erase stored history. The Dart result gets
     * one answer, true only when the server reports success. On success the cached object's
     * update-location flag is set to status == 1 so local state matches the server.
     */
    private fun updateHistoryRecordStatus(status: Int, deleteHistory : Int,result : MethodChannel.Result) {
        val param = UpdateDeviceHistoryParam()
        param.obj_id = this.objectId
        param.obj_location_record_status = status
        param.del_location_history = deleteHistory
        // Both the success and the error path below hide the loading indicator again.
        hostActivity.showLoading()
        HttpHelper.getApiService()
            .updateDeviceHistory(
                ReqParamUtil.getUpdateDeviceHistoryParam(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ httpResponse: BaseResponse ->
                hostActivity.hideLoading()
                if (httpResponse.success()) {
                    // The cached object is read without a null check, so it must be present in the
                    // data model for objectId.
                    val helper = DataModel.getInstance().sfObjectHelper
                    helper.getSFObjectById(objectId)
                        .setUpdateLocation(status == 1)
                    result.success(true)
                } else {
                    result.success(false)
                    hostActivity.showToast("error")
                }
            }) { err ->
                result.success(false)
                hostActivity.hideLoading()
                hostActivity.showToast("error")
            }
    }

    /**
     * Asks how to turn recording off. The positive button turns recording off and deletes history
     * (0, 1), the negative button turns it off and keeps history (0, 0), and the neutral button
     * answers false with no request. The dialog is not cancelable, so back presses or outside taps
     * cannot close it without a button answering the pending Dart result.
     */
    private fun showSwitchHistoryDialog(result: MethodChannel.Result) {
        val alert = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.turn_off_stop_update_location_message))
            .setCancelable(false)
            .setPositiveButton(R.string.turn_off_stop_update_location_complete) { dialog, which ->
                hostActivity.showLoading()
                updateHistoryRecordStatus(0, 1,result)
            }
            .setNegativeButton(R.string.turn_off_stop_update_location_keep) { dialog, which ->
                hostActivity.showLoading()
                updateHistoryRecordStatus(0, 0,result)
            }
            .setNeutralButton(R.string.cancel) { dialog, which ->
                result.success(false)
            }
            .show()
        NetworkUtil.setAppDialogButtonColors(alert)
    }

    /**
     * Confirms wiping all history. OK hands the result to deleteTagHistory, which answers it;
     * Cancel answers false. It is not cancelable for the same reason as the switch dialog: a
     * button has to answer the pending result.
     */
    private fun showDeleteAllHistoryDialog(result: MethodChannel.Result) {
        val alert = AlertDialog.Builder(hostActivity)
            .setMessage(getString(R.string.delete_all_history_prompt))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, which ->
                deleteTagHistory(result)
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                result.success(false)
            }
            .show()
        NetworkUtil.setAppDialogButtonColors(alert)
    }

    /**
     * Pushes the bucketed battery level for this object only, comparing device ids without regard
     * to case. getBatteryLevelPercent already returns 100, 75, 50 or 25, so the when here passes
     * it through unchanged. For example, a raw level of 90 becomes 75 there and is sent as 75.
     */
    private fun updateBatteryLevelEvent(deviceId : String) {
        if (objectId.equals(deviceId, ignoreCase = true)) { // 是否是当前设备
            val device = BLEManager.getInstance().getDevice(deviceId)
            if (device != null) {
                val percent = getBatteryLevelPercent()
                when {
                    percent >= 95 -> {
                        DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBatteryLevel", 100)
                    }
                    percent >= 75 -> {
                        DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBatteryLevel", 75)
                    }
                    percent >= 50 -> {
                        DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBatteryLevel", 50)
                    }
                    else -> {
                        DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBatteryLevel", 25)
                    }
                }

            }

        }
    }

    /**
     * Maps the controller's range to a signal value for Dart: CLOSE 100, MEDIUM 75, LONG 50, FAR
     * 25, and any other range 0. This is the same table as getRssiLevelPercent, but the value is
     * pushed instead of returned.
     */
    private fun updateBleRssiEvent(deviceId : String) {
        if (objectId.equals(deviceId, ignoreCase = true)) { // 是否是当前设备
            val device = BLEManager.getInstance().getDevice(deviceId)
            if (device != null) {
                val range = device.getController().getRange()
                when (range) {
                    SFController.Range.CLOSE -> DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBleRssi", 100)
                    SFController.Range.MEDIUM -> DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBleRssi", 75)
                    SFController.Range.LONG -> DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBleRssi", 50)
                    SFController.Range.FAR -> DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBleRssi", 25)
                    else -> DeviceRegistry.getInstance().methodChannel.invokeMethod("updateBleRssi", 0)
                }

            }

        }
    }

    /**
     * Answers getRssiValue using the same range table; with no registered device it gives 0.
     */
    private fun getRssiLevelPercent() : Int {
        val device = BLEManager.getInstance().getDevice(objectId)
        if (device != null) {
            return when (device.getController().getRange()) {
                SFController.Range.CLOSE -> 100
                SFController.Range.MEDIUM -> 75
                SFController.Range.LONG ->  50
                SFController.Range.FAR -> 25
                else -> 0
            }

        }
        return 0
    }

    /**
     * Buckets the raw battery level: 95 and above gives 100, 80 to 94 gives 75, 50 to 79 gives 50,
     * and anything lower gives 25; for example, 82 returns 75. With no registered device it
     * returns 100, not a low value.
     */
    private fun getBatteryLevelPercent() : Int {
        val device = BLEManager.getInstance().getDevice(objectId)
        if (device != null) {
            val level = device.getController().getObjectProfile().getBatteryLevel()
            return when {
                level >= 95 -> 100
                level >= 80 -> 75
                level >= 50 -> 50
                else -> 25
            }
        }
        return 100
    }

    /**
     * Asks the server to delete this object's stored location history. It answers Dart with true
     * only for a successful response; a failed response or an error answers false and shows a
     * toast.
     */
    private fun deleteTagHistory(result: MethodChannel.Result) {
        hostActivity.showLoading()
        HttpHelper.getApiService()
            .deleteTagHistory(ReqParamUtil.getDelTagHistoryParam(objectId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ httpResponse: BaseResponse ->
                hostActivity.hideLoading()
                if (httpResponse.success()) {
                    result.success(true)
                } else {
                    result.success(false)
                    hostActivity.showToast("error")
                }
            }) {
                hostActivity.hideLoading()
                result.success(false)
                hostActivity.showToast("error")
            }
    }

    /**
     * Marks the device as lost in the controller first, then sends the object's settings without
     * the image to the server. The controller's dirty flag records the outcome: it is cleared on
     * success and set on a failed response or an error. Requires a registered device, because the
     * lookup is asserted non-null.
     */
    private fun uploadObjectSettings() {
        val device = BLEManager.getInstance().getDevice(objectId)!!
        device.getController().setLost(true)

        //send to server
        val param = ReqParamUtil.getUpdateObjectBesidesImageParam(device.getModelName())
        HttpHelper.getApiService()
            .updateObject(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success()) {
                    //un-set dirty
                    device.getController().setDirty(false)
                    response.doNext()
                } else {
                    //set dirty, means update fail.
                    device.getController().setDirty(true)
                }
            }
            ) { err ->
                //set dirty, means update fail.
                device.getController().setDirty(true)
            }
    }

    private fun sendHistoryLocationsToFlutter(curIndex: Int) {
        // Rebuilds an index-to-{la, lo} map from locationList and posts it with the selected
        // index. The first flag is true unless the device is known and disconnected. It is called
        // with 0 after each fetch and with Dart's index on selection, so locationList must already
        // be set.
        val list = mutableMapOf<Int, Map<String, Double>>()
        for (i in 0 until locationList.size) {
            val map = mutableMapOf<String, Double>()
            map.put("la", locationList[i].la)
            map.put("lo", locationList[i].lo)
            list[i] = map
        }
        EventBus.getDefault().post(
            HistoryLocationRecordEvent(
                !isBleLost(),
                curIndex,
                list
            )
        )
    }

    /**
     * Fetches history for a window that ends at 23:59:59 today. The start is midnight today,
     * unless the preference below widens the window to 30 days before the end. Dart receives a
     * JSON array of the built entries, or an empty string when the response fails, is empty, or
     * errors.
     */
    private fun requestHistoryLocations(result: MethodChannel.Result) {
        // 开始到结束
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val to = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        var from = calendar.timeInMillis
        // The preference defaults to true, so the 30-day window applies unless false was stored.
        // The window is 30*24*3600*1000 = 2,592,000,000 ms; the trailing L keeps that product in
        // Long.
        if (PreferenceHelper.getInstance(context).getBoolean("debug_show_more_history", true)) {
            // 显示最近30天的历史
            from = to - 30 * 24 * 3600 * 1000L
        }

        // Each branch of the subscription hides the loading indicator that handleHistoryMethodCall
        // showed before calling this method, and answers result once. In the non-empty case both
        // steps happen on the UI thread after the background work finishes.
        val apiService = HttpHelper.getApiService()
        apiService.getHistoryLocation(
            ReqParamUtil.getHistoryLocationParam(objectId, from, to)
        )
            .compose(RxTransformers.applySchedulers())
            .subscribe(
                { response ->
                    if (response.success()) {
                        // A null or empty list is answered with an empty string, not an empty JSON
                        // array, so Dart has to check for that case.
                        if (response.locationList == null
                            || response.locationList.size == 0
                        ) {
                            hostActivity.hideLoading()
                            result.success("")
                        } else {
                            // 3.对所有坐标做加密偏移处理
                            if (!FinderUtils.isHiddenFeature()) {
                                val it = response.locationList.iterator()
                                while (it.hasNext()) {
                                    val bean = it.next()
                                    val gcj02 = CoordinateTransformUtil.wgs84togcj02(
                                        bean.lo,
                                        bean.la
                                    )
                                    bean.la = (gcj02[1])
                                    bean.lo = (gcj02[0])
                                }
                            }

                            // Building the history list and looking up a short address for each
                            // entry run on a plain thread, off the main thread. Only the
                            // loading-indicator change and the Dart reply are moved back to the UI
                            // thread with runOnUiThread.
                            Thread(Runnable {
                                locationList = LocationHistoryUtil.buildLocationHistory(response.locationList,objectId,SFApplication.getInstance().lastLocation)

                                //获取短地址
                                val count = locationList.size

                                // Places are filled one entry at a time with hostActivity as the
                                // context, so this thread's run time grows with the number of
                                // points.
                                for (idx in 0 until count) {
                                    locationList[idx].place = LocationUtils.getShortAddress(hostActivity,
                                        locationList[idx].la,locationList[idx].lo)
                                }

                                // Posting index 0 marks the first point as selected on the map
                                // before Dart receives the list; this post is made from the
                                // background thread.
                                sendHistoryLocationsToFlutter(0)
                                // Serialized after the places are filled in, so each entry Dart
                                // receives includes its short address.
                                val jsonList: String = Gson().toJson(locationList)

                                hostActivity.runOnUiThread {
                                    hostActivity.hideLoading()
                                    result.success(jsonList)
                                }

                            }).start()
                        }
                    } else {
                        hostActivity.hideLoading()
                        result.success("")
                    }
                }) { err ->
                hostActivity.hideLoading()
                result.success("")
            }
    }

    /**
     * Handles history-panel calls and returns true when the name matched, which stops the chain in
     * onMethodCall. The size, stretch and drag cases only post events and do not answer result.
     */
    private fun handleHistoryMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean {
        when (call.method) {
            "getHistoryLocation" -> {
                hostActivity.showLoading()
                requestHistoryLocations(result)
                return true
            }
            "setCurSelectHistoryLocationIndex" -> {
                // Dart sends the selected index as an Int, and it is replayed to the map together
                // with the stored points.
                sendHistoryLocationsToFlutter(call.arguments as Int)
                return true
            }
            // 位置历史是否需要记录
            "switchHistoryLocation" -> {
                // true turns recording on at once (1, 0); false opens the dialog that decides
                // whether existing history is deleted.
                if (call.arguments as Boolean) {
                    updateHistoryRecordStatus(1,0,result)
                } else {
                    showSwitchHistoryDialog(result)
                }
                return true
            }
            // 删除所有位置历史记录
            "deleteAllHistoryLocation" -> {
                showDeleteAllHistoryDialog(result)
                return true
            }
            // 历史界面上滑下滑
            "updateHistoryLocationBottomDialogSize" -> {
                // Dart sends the panel height as a double, and toInt truncates it, so 312.7 is
                // posted as 312.
                val y: Int = (call.arguments as Double).toInt()
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.HISTORY_LOCATION
                        , y)
                )
                return true
            }
            // 位置历史拉伸收缩
            "narrowOrStretchHistoryLocation" -> {
                EventBus.getDefault().post(
                    NarrowHistoryLocationEvent(call.arguments as Boolean)
                )
                return true
            }
            // 拖动底部弹窗结束
            "dragHistoryLocationBottomDialogEnd" -> {
                // The end of a drag is posted as the same event type, with true in place of a
                // height.
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.HISTORY_LOCATION
                        , true)
                )

                return true
            }
            "isBleLost" -> {
                result.success(isBleLost())
                return true
            }

        }
        return false
    }

    /**
     * Signal updates for any object arrive here; updateBleRssiEvent drops the ones for other ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectRssiUpdateEvent(event: UpdateRssiEvent) {
        updateBleRssiEvent(event.objectId)
    }

    /**
     * Pushes range and battery on each object update, both filtered by id. It then pushes the
     * connection status of this fragment's own device, whichever object the event named.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectUpdateEvent(event: BleObjectEvent) {
        updateBleRssiEvent(event.objectId)
        updateBatteryLevelEvent(event.objectId)
        //设备连接信息
        val device = BLEManager.getInstance().getDevice(objectId)
        if (device != null) {
            val connectionState = device.connectionState
            // The connected case sends only isConnected true, with no statusCode.
            if(connectionState == BluetoothProfile.STATE_CONNECTED) {
                val map = mutableMapOf<String, Any>()
                map.put("isConnected", true)
                DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)

            } else {
                val map = mutableMapOf<String, Any>()
                map.put("isConnected", false)
                // Status codes for a disconnected device: 0 when the profile is marked lost,
                // otherwise 1 when the controller reports a disconnected state, otherwise 2. The
                // same rule is repeated in markAsLost and in isBleConnected.
                var statusCode = 2
                if (device.getController().getObjectProfile().getIsLost()) {
                    statusCode = 0
                } else if (device.getController().isDisconnectedState()) {
                    statusCode = 1
                }
                map.put("statusCode", statusCode)
                DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)
            }

        }
    }

    /**
     * Handles device-settings panel calls. The two open cases start other screens with the context
     * and objectId, and the size and drag cases post DEVICE_SETTING map events.
     */
    private fun handleDeviceMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "updateDeviceSettingBottomDialogSize" -> {
                val y: Int = (call.arguments as Double).toInt()
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.DEVICE_SETTING
                        , y)
                )
                return true
            }
            "dragDeviceSettingBottomDialogEnd" ->{
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.DEVICE_SETTING
                        , true)
                )
                return true
            }
            "openGoogleAssistant" ->{
                // Opens an HTML file bundled in the app's assets in the web view screen.
                AssetsWebViewActivity.open(context,"Google Assistant", "file:///android_asset/html/google_assistant.html")
                return true
            }
            "openCustomRingtone" ->{
                RingtoneChooseActivity.open(context,objectId)
                return true
            }
            "getDeviceMac" ->{
                // The profile is read without a null check, so it must be cached for objectId; a
                // null address is answered as an empty string.
                val sfObjectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(
                    objectId
                )
                val address = sfObjectById.address
                if (address != null) {
                    result.success(address)
                } else{
                    result.success("")
                }
                return true
            }

        }
        return false
    }

    /**
     * Handles the share panel. The owner and shared account lists are sent as JSON strings inside
     * the map, not as lists, so Dart decodes them itself.
     */
    private fun handleShareMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean {
        when (call.method) {
            "getShareDeviceParams" -> {
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val profile = sfObjectHelper
                    .getSFObjectById(objectId)
                val sharedAccoutJson = Gson().toJson(profile.getShared_account_list())
                val ownerAccoutJson = Gson().toJson(profile.getOwner_account_list())
                val map = mutableMapOf<String, Any>()
                map.put("sharedAccoutJson", sharedAccoutJson)
                map.put("ownerAccoutJson", ownerAccoutJson)
                map.put("isSharee", profile.isSharee)
               result.success(map)
                return true
            }
            "shareDevice" -> {
                TagShareActivity.open(activity, objectId)
                return true
            }
            "dragShareDeviceBottomDialogEnd" ->{
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.SHARE_DEVICE
                        , true)
                )
                return true
            }
            // 删除分享的用户
            "deleteSharedUser" ->{
                // Dart passes a String map: "name" appears in the prompt and "id" names the
                // account to remove. A missing id throws at the non-null assertions when the
                // removal runs.
                val map: Map<String, String> = call.arguments as Map<String, String>
                val alert = AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.oops)
                    .setMessage(
                        getString(
                            R.string.remove_user_message,
                            DataModel.getInstance()
                                .getSfObjectHelper()
                                .getSFObjectById(objectId)
                                .objectName,
                            map.get("name")
                        )
                    )
                    .setPositiveButton(
                        R.string.remove_user_confirm
                    ) { dialog, which ->
                        val profile = DataModel.getInstance()
                            .getSfObjectHelper()
                            .getSFObjectById(objectId)
                        // The request carries that one user id inside a list.
                        val userIds: MutableList<String> = ArrayList()
                        userIds.add(map.get("id")!!)
                        hostActivity.showLoading()
                        HttpHelper.getApiService().crossDelete(
                            ReqParamUtil.getCrossDeleteParam(
                                objectId, userIds
                            )
                        )
                            .compose(RxTransformers.applySchedulers())
                            .subscribe({ httpResponse: CrossDeleteResponse ->
                                if (httpResponse.success()) {
                                    hostActivity.hideLoading()
                                    // 从内存中移除
                                    val sharedIterator: MutableIterator<AccountListBean> = profile
                                        .getShared_account_list().listIterator()
                                    // After the server confirms the delete, each in-memory shared
                                    // account with that id is removed through the iterator, so the
                                    // list is changed while it is being walked.
                                    while (sharedIterator.hasNext()) {
                                        if (sharedIterator.next().getId().equals(map.get("id")!!)) {
                                            sharedIterator.remove()
                                        }
                                    }
                                    result.success(true)
                                } else {
                                    hostActivity.hideLoading()
                                    result.success(false)
                                }
                            }
                            ) {
                                hostActivity.hideLoading()
                                result.success(false)
                            }
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        result.success(false)
                    }
                    .show()
                NetworkUtil.setAppDialogButtonColors(alert)
                return true
            }
            "updateShareDeviceBottomDialogSize" ->{
                // Posts the share panel height truncated to Int, like the other size cases.
                val y: Int = (call.arguments as Double).toInt()
                EventBus.getDefault().post(
                    MapEventPayload(
                        objectId
                        , MapEvent.EventType.SHARE_DEVICE
                        , y)
                )
            }

        }
        return false
    }

    /**
     * Handles the status panel: device state queries, events that open other panels, the
     * directions sheet, ringing, auto quiet and map zoom.
     */
    private fun handleStatusMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            // 标记为丢失
            "markAsLost" -> {
                // Needs a registered device; its profile name fills both the dialog title and the
                // message.
                val device = BLEManager.getInstance().getDevice(objectId)!!
                val alert = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.find_mark_lost_title, device.getController().getObjectProfile().getObjectName()))
                    .setMessage(getString(R.string.find_mark_lost_message, device.getController().getObjectProfile().getObjectName()))
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        val notificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                        DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken()
                        // With notifications on and a signed-in user, the lost flag is uploaded
                        // and the connection status is pushed again right away. With notifications
                        // off, the user is asked to open settings, and declining still uploads if
                        // an auth token exists. With notifications on for an anonymous user,
                        // nothing happens.
                        if (notificationEnabled && !FinderUtils.isAnonymousUser()) {
                            // send to server
                            uploadObjectSettings()
                            val device = BLEManager.getInstance().getDevice(objectId)
                            if (device != null) {
                                val connectionState = device.connectionState
                                if(connectionState == BluetoothProfile.STATE_CONNECTED) {
                                    val map = mutableMapOf<String, Any>()
                                    map.put("isConnected", true)
                                    DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)

                                } else {
                                    val map = mutableMapOf<String, Any>()
                                    map.put("isConnected", false)
                                    var statusCode = 2
                                    if (device.getController().getObjectProfile().getIsLost()) {
                                        statusCode = 0
                                    } else if (device.getController().isDisconnectedState()) {
                                        statusCode = 1
                                    }
                                    map.put("statusCode", statusCode)
                                    DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)
                                }

                            }
                        } else if(!notificationEnabled) {
                            DialogHelper.showConfirmDialog(activity, R.string.notification_open,
                                R.string.notification_open_settings, object : DialogHelper.DialogClickListener {
                                    override fun onPositiveButtonClick() {
                                        // Opens the system notification settings from this
                                        // fragment; nothing is uploaded on this path.
                                        FinderUtils.openNotificationSettingsForFragment(this@ObjectDetailBottomFragment)
                                    }

                                    override fun onNegativeButtonClick() {
                                        if (!TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                                            uploadObjectSettings()

                                            //设备连接信息
                                            val device = BLEManager.getInstance().getDevice(objectId)
                                            if (device != null) {
                                                val connectionState = device.connectionState
                                                if(connectionState == BluetoothProfile.STATE_CONNECTED) {
                                                    val map = mutableMapOf<String, Any>()
                                                    map.put("isConnected", true)
                                                    DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)

                                                } else {
                                                    val map = mutableMapOf<String, Any>()
                                                    map.put("isConnected", false)
                                                    var statusCode = 2
                                                    if (device.getController().getObjectProfile().getIsLost()) {
                                                        statusCode = 0
                                                    } else if (device.getController().isDisconnectedState()) {
                                                        statusCode = 1
                                                    }
                                                    map.put("statusCode", statusCode)
                                                    DeviceRegistry.getInstance().methodChannel.invokeMethod("updateDeviceConnectStatus", map)
                                                }

                                            }
                                        }
                                    }
                                })
                        }
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
                NetworkUtil.setAppDialogButtonColors(alert)
                return true
            }
            "isBleConnected" -> {
                //设备连接信息
                val device = BLEManager.getInstance().getDevice(objectId)
                // Answers with a map shaped like the updateDeviceConnectStatus payload: connected
                // true, or false with statusCode 0 for lost, 1 for a disconnected state, 2
                // otherwise. The nested if here gives the same codes as the chain used elsewhere.
                // An unknown device is answered with null.
                if (device != null) {
                    val connectionState = device.connectionState
                    if(connectionState == BluetoothProfile.STATE_CONNECTED) {
                        val map = mutableMapOf<String, Any>()
                        map.put("isConnected", true)
                        result.success(map)
                    } else {
                        val map = mutableMapOf<String, Any>()
                        map.put("isConnected", false)
                        var statusCode = 0
                        if (!device.getController().getObjectProfile().getIsLost()) {
                            statusCode = if (device.getController().isDisconnectedState()) 1 else 2
                        }
                        map.put("statusCode", statusCode)
                        result.success(map)

                    }

                } else {
                    result.success(null)
                }
                return true
            }
            // 获取电池状态
            "getBatteryLevel" -> {
                // Answers with the bucketed value, which is 100 when the device is unknown.
                result.success(getBatteryLevelPercent())

                return true
            }
            "getObjectImagePath" -> {
                result.success(imagePath)

                return true
            }
            "getRecentTimeAndPlace" ->{
                val device = BLEManager.getInstance().getDevice(objectId)
                // Answers a two-item list of the formatted last-seen time and the last-seen place.
                // The time string is empty when the profile's last-seen time is 0, and an unknown
                // device gets an empty list.
                var list : MutableList<String> = mutableListOf<String>()
                if (device == null ) {
                    result.success(list)
                } else{
                    // 最近时间
                    val lastSeenTime = device.getController().getObjectProfile().getLastSeenTime()
                    var time: String? = ""
                    if (lastSeenTime != 0L) {
                        time =  FinderUtils.formatDateTime(device.getController().getObjectProfile().getLastSeenTime())
                    }
                    list.add(time!!)

                    // 最近地点
                    val place = FinderUtils.getLastSeenLocation(device, true)
                    list.add(place)

                    result.success(list)
                }

                return true
            }

            "showSaftyData" -> {
                // This case and the other show cases below only post an event carrying objectId
                // for other subscribers, and leave result unanswered.
                EventBus.getDefault().post(
                    SecurityEvent(objectId)
                )
                return true
            }

            "showHistoryLocation" -> {
                EventBus.getDefault().post(
                    HistoryLocationEvent(objectId)
                )
                return true
            }

            // 蓝牙信号
            "getRssiValue" -> {
                result.success(getRssiLevelPercent())

                return true
            }
            // 分离警报
            "showSeprationAlertSetting"-> {
                EventBus.getDefault().post(
                    SeparationAlertEvent(objectId)
                )

                return true
            }
            // 点击设备设置
            "showDeviceSetting" -> {
                EventBus.getDefault().post(
                    DeviceSettingEvent(objectId)
                )
                return true
            }
            // 点击查看路径
            "showDirections" -> {
                // Builds a bottom sheet with one button per navigation app and one cancel button.
                val activity = requireContext()
                //底部弹窗
                val alert = CustomDialog.DialogBuilder(activity)
                    .setContentLayout(R.layout.dialog_get_direction)
                    .fromBottom(true)
                    .fullWidth()
                    .show()
                // 高德地图
                val autoNavi: Boolean = NetworkUtil.isPackageInstalled("com.autonavi.minimap")
                // 百度地图
                val baiDu: Boolean = NetworkUtil.isPackageInstalled("com.baidu.BaiduMap")
                // 腾讯地图
                val tencent: Boolean = NetworkUtil.isPackageInstalled("com.tencent.map")

                val hasGoogleMaps: Boolean = NetworkUtil.isPackageInstalled("com.google.android.apps.maps")
                // Each of the three app buttons is hidden when its package is not installed.
                if (!autoNavi) {
                    alert.hide(R.id.direction_gaode)
                }
                if (!baiDu) {
                    alert.hide(R.id.direction_baidu)
                }
                if (!tencent) {
                    alert.hide(R.id.direction_tencent)
                }
                // This button is hidden only when another app is available and its own app is
                // missing. With none of the apps installed it stays visible, and pressing it opens
                // the market: store listing instead of navigating.
                if ((autoNavi || baiDu || tencent)&& !hasGoogleMaps) {
                    alert.hide(R.id.direction_google)

                }
                val tagName: String?
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val sfObject = sfObjectHelper
                    .getSFObjectById(objectId)

                tagName = sfObject.objectName
                var uri: Uri = Uri.parse(
                    activity.getString(
                        R.string.flutter_get_direction_uri,
                        sfObject.lastSeenLat.toString(),
                        sfObject.lastSeenLon.toString(),
                        tagName
                    )
                )
                // The direction URI uses the last-seen lat and lon. Under the hidden-feature flag
                // the point is first shifted from WGS-84 to GCJ-02, whose result is [lon, lat], so
                // index 1 fills the latitude slot.
                if (FinderUtils.isHiddenFeature()) {
                    val gcj02 = CoordinateTransformUtil.wgs84togcj02(
                        sfObject.lastSeenLon.toDouble(),
                        sfObject.lastSeenLat.toDouble()
                    )
                    uri = Uri.parse(
                        activity.getString(
                            R.string.flutter_get_direction_uri,
                            gcj02[1].toString(),
                            gcj02[0].toString(),
                            tagName
                        )
                    )
                } else {
                    uri = Uri.parse(
                        activity.getString(
                            R.string.flutter_get_direction_uri,
                            sfObject.lastSeenLat.toString(),
                            sfObject.lastSeenLon.toString(),
                            tagName
                        )
                    )
                }
                // Each app button gets this same URI and only setPackage differs, so the intent
                // goes straight to that app. startActivity throws ActivityNotFoundException if the
                // package cannot handle it.
                val finalUri: Uri = uri
                alert.setOnClickListener(
                    R.id.direction_cancel
                ) { v -> alert.dismiss() }
                val googleMapsApp = "com.google.android.apps.maps"
                alert.setOnClickListener(
                    R.id.direction_google
                ) { v ->
                    if (!hasGoogleMaps) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=$googleMapsApp"
                                )
                            )
                        )
                    } else {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            finalUri
                        )
                        intent.setPackage(googleMapsApp)
                        startActivity(intent)
                    }
                    alert.dismiss()
                }
                alert.setOnClickListener(
                    R.id.direction_gaode
                ) { v ->
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        finalUri
                    )
                    intent.setPackage("com.autonavi.minimap")
                    startActivity(intent)
                    alert.dismiss()
                }
                alert.setOnClickListener(
                    R.id.direction_baidu
                ) { v ->
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        finalUri
                    )
                    intent.setPackage("com.baidu.BaiduMap")
                    startActivity(intent)
                    alert.dismiss()
                }
                alert.setOnClickListener(
                    R.id.direction_tencent
                ) { v ->
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        finalUri
                    )
                    intent.setPackage("com.tencent.map")
                    startActivity(intent)
                    alert.dismiss()
                }

                return true
            }

            // 点击响铃或停止响铃
            "ringOrStopRingTag" -> {
                // Acts only on a connected device. A working device stops its alert, and the phone
                // ringtone is stopped too; otherwise onPrepare is called on it. An unknown or
                // unconnected device gets no action, and result is not answered in this case.
                val device = BLEManager.getInstance().getDevice(objectId)
                val bleConnectionState = device?.connectionState
                if (bleConnectionState == BluetoothProfile.STATE_CONNECTED) {
                    if (device != null && device.isWorking()) {
                        device.stopAlert()

                        val phoneRingManager = PhoneRingingManager.getInstance(context)
                        phoneRingManager.stopRing()
                    } else {
                        device?.onPrepare()
                    }

                }
                return true
            }
            //跳转认领、分享界面
            "showShareDevice" ->{
                EventBus.getDefault().post(
                    ShareObjectEvent(objectId)
                )
                return true
            }
            "isInAutoQuiet" ->{
                // Same auto quiet test as refreshSeparationModel: true while now is at or before
                // the mute-until time. Requires a registered device.
                val curr = System.currentTimeMillis()
                val device = BLEManager.getInstance().getDevice(objectId)!!
                var isAutoQuiet = curr <=device.getController().getObjectProfile().getExtendedAttributes().getMuteUntilDate()

                result.success(isAutoQuiet)
                return true
            }
            "zoomCurLocationAndObject" -> {
                // Posts the last-seen position of the first cached profile with this objectId;
                // nothing is posted when no profile matches.
                for (profile in DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
                    if (profile.objectId == objectId) {
                        EventBus.getDefault().post(
                            PositionEvent(profile.lastSeenLat, profile.lastSeenLon)
                        )
                        break
                    }
                }
                return true
            }


        }
        return false
    }

    /**
     * Posts sticky navigation events and returns false in every case.
     */
    private fun handleNavigationMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {

        when (call.method) {
            "goSettings" -> {
                EventBus.getDefault().postSticky(
                    SettingsEvent(
                        false
                    )
                )
            }
            "goShareObject" -> {
                EventBus.getDefault().postSticky(
                    NavigationEvent(
                        false
                    )
                )
            }
        }

        return false
    }

    /**
     * Receives Dart calls on this fragment's channel. Names matched here are handled directly. Any
     * other name runs the five handlers joined with ||, so evaluation stops at the first one that
     * returns true, and a name no handler knows gets no reply.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "onRecordHistoryLocation" -> {
                // Same as switchHistoryLocation: true starts recording at once, false asks through
                // the dialog.
                if (call.arguments as Boolean) {
                    updateHistoryRecordStatus(1,0,result)
                } else {
                    showSwitchHistoryDialog(result)
                }
            }
            "goShareObject" -> {
                // postSticky makes EventBus keep the last event of each type, so sticky
                // subscribers that register later can still read it. A NavigationEvent with false
                // also reaches goShareObjectEvent here, which ignores it.
                EventBus.getDefault().postSticky(
                    NavigationEvent(
                        false
                    )
                )
                result.success(null)
            }
            "goHistoryLocation" -> {
                // HistoryLocationGoEvent(false) also reaches goHistoryLocationEvent below, which
                // calls goHistoryLocation back on Dart.
                EventBus.getDefault().postSticky(
                    HistoryLocationGoEvent(
                        false
                    )
                )
                result.success(null)
            }
            "goSecurity" ->{
                EventBus.getDefault().post(
                    SecurityEvent(
                        objectId
                    )
                )
                result.success(null)
            }
            "goSettings" -> {
                EventBus.getDefault().postSticky(
                    SettingsEvent(
                        false
                    )
                )
                result.success(null)
            }
            "onDeleteHistoryLocation" -> {
                showDeleteAllHistoryDialog(result)
            }
            "goShare" -> {
                EventBus.getDefault().postSticky(
                    NamedActionEvent(
                        "shareDevice",
                        null
                    )
                )
                result.success(null)
            }
            "channelInit" -> {
                // channelInit and viewModelInit are only acknowledged with null.
                result.success(null)
            }
            "goAlerts" -> {
                EventBus.getDefault().postSticky(
                    AlertsEvent(
                        false
                    )
                )
                result.success(null)
            }
            "getObjectLocationHistory" -> {
                EventBus.getDefault().postSticky(
                    GetHistoryLocationEvent()
                )
                result.success(null)
            }
            "viewModelInit" -> {
                result.success(null)
            }
            else -> handleHistoryMethodCall(call, result) || handleDeviceMethodCall(call, result) || handleShareMethodCall(call, result) || handleStatusMethodCall(call, result) || handleNavigationMethodCall(call, result)
        }
    }







    /**
     * Runs on the main thread for any HistoryLocationGoEvent, including the ones this fragment
     * posts. isBack true sends backHistoryLocation; false sends goHistoryLocation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goHistoryLocationEvent(event: HistoryLocationGoEvent) {
        if (event.isBack) {
            invokeFlutterMethod("backHistoryLocation",null)
        } else{
            invokeFlutterMethod("goHistoryLocation",null)
        }
    }

    /**
     * Only the back case reaches Dart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goShareObjectEvent(event: NavigationEvent) {
        if (event.isBack) {
            invokeFlutterMethod("backShareObject",null)
        }
    }
    /**
     * When coming back from the alerts screen (isBack true), the separation model is sent again,
     * so Dart gets freshly read preference values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goAlertsEvent(event: AlertsEvent) {
        if (event.isBack) {
            refreshSeparationModel()
        }
    }
}
