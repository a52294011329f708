/*
 * Backs a Flutter history-location page by answering its method-channel calls for one tracked
 * object. onMethodCall sends each call by name to one of three kinds of work: EventBus posts for
 * map listeners, confirmation dialogs, or Rx network requests that answer the call's Result on the
 * main thread. loadHistoryLocation fetches the points and converts their coordinates. It then
 * builds the list and looks up addresses on a worker thread, stores the list in locationList, and
 * publishes a selection before it returns the points as JSON. onCreate must run before any channel
 * call because it sets hostActivity and objectId and registers for EventBus; onDestroy
 * unregisters.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.HistoryLocationBean
import com.zenmebex.base_model.net.okhttputils.OkHttpRequestManager
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam
import com.zenmebex.base_model.util.CoordinateTransformUtil
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.bus_ble.event.BleObjectEvent
import com.zenmebex.map.LocationUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.LocationHistoryUtil
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.RxTransformers
import event.HistoryLocationRecordEvent
import event.NarrowHistoryLocationEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.google.gson.Gson
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class HistoryLocationFragment : BaseFlutterFragment() {

    /**
     * Cast from the host activity in onCreate, so the host must be a MainActivity; used for
     * loading indicators, toasts, the delete dialog and address lookups.
     */
    private lateinit var hostActivity: MainActivity
    /**
     * Read from the "objectId" fragment argument and set to an empty string when the argument is
     * absent; it keys every request, the BLE lookup and every map event.
     */
    private lateinit var objectId: String
    /**
     * Assigned only on the worker thread in loadHistoryLocation, so postLocationSelection needs a
     * finished load before it can read it.
     */
    private lateinit var locationList: List<HistoryLocationBean>


    override fun getPageName() = "HistoryLocation"

    override fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getHistoryLocation" -> {
                // The loader started here is hidden inside loadHistoryLocation on the paths that
                // answer Flutter.
                hostActivity.showLoading()
                loadHistoryLocation(result)
            }
            "narrowOrStretchHistoryLocation" -> {
                val narrow = call.arguments as Boolean
                EventBus.getDefault().post(NarrowHistoryLocationEvent(narrow))
                result.success(null)
            }
            "updateBottomDialogSize" -> {
                // Flutter sends this number as a Double, and toInt truncates it, so 312.7 is
                // posted as a panel height of 312.
                val height = (call.arguments as Double).toInt()
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.HISTORY_LOCATION, height))
                result.success(null)
            }
            "setCurSelectHistoryLocationIndex" -> {
                // The index points into locationList; the whole point set is republished with this
                // entry marked as selected.
                val index = call.arguments as Int
                postLocationSelection(index)
                result.success(null)
            }
            "switchHistoryLocation" -> {
                val enable = call.arguments as Boolean
                // Turning recording on goes straight to the server as status 1 with no deletion;
                // turning it off first asks whether to keep the stored history.
                if (enable) {
                    updateHistoryStatus(1, 0, result)
                } else {
                    showSwitchDialog(result)
                }
            }
            "deleteAllHistoryLocation" -> {
                showDeleteAllDialog(result)
            }
            "dragBottomDialogEnd" -> {
                // Uses the same event type as updateBottomDialogSize but carries true instead of a
                // height.
                EventBus.getDefault()
                    .post(MapEventPayload(objectId, MapEvent.EventType.HISTORY_LOCATION, true))
                result.success(null)
            }
            "isBleConnected" -> {
                val bleConnected = isObjectBleConnected()
                result.success(bleConnected)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any channel call, since most branches of onMethodCall use hostActivity.
        hostActivity = activity as MainActivity
        // Pairs with unregister in onDestroy; the handlers below run on the main thread.
        EventBus.getDefault().register(this)
        initData()
    }

    private fun initData() {
        // requireArguments throws if the fragment was created without an arguments bundle.
        objectId = requireArguments().getString("objectId", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectUpdateEvent(event: BleObjectEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(mapEvent: MapEvent) {
        when (mapEvent.eventType) {
            MapEvent.EventType.SELECTED_OBJECT -> {
            }
            else -> {
            }
        }
    }

    /**
     * Because the dialog can't be cancelled, Flutter is answered by one of the two buttons: OK
     * answers through deleteHistory, and Cancel answers false.
     */
    private fun showDeleteAllDialog(result: MethodChannel.Result) {
        val dialog = AlertDialog.Builder(hostActivity)
            .setMessage(getString(R.string.delete_history_location_history))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                deleteHistory(result)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> result.success(false) }
            .show()
        NetworkUtil.setAppDialogButtonColors(dialog)
    }

    /**
     * The buttons map to calls as follows: turn off and delete becomes (0, 1), turn off and keep
     * becomes (0, 0), and cancel answers false and leaves recording as it was.
     */
    private fun showSwitchDialog(result: MethodChannel.Result) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.turn_off_history_location))
            .setCancelable(false)
            .setPositiveButton(R.string.turn_off_and_delete_history) { dialog, which ->
                hostActivity.showLoading()
                updateHistoryStatus(0, 1, result)
            }
            .setNegativeButton(R.string.turn_off_and_keep_history) { dialog, which ->
                hostActivity.showLoading()
                updateHistoryStatus(0, 0, result)
            }
            .setNeutralButton(R.string.cancel) { _, _ -> result.success(false) }
            .show()
        NetworkUtil.setAppDialogButtonColors(dialog)
    }

    /**
     * status 1 turns recording on and 0 turns it off; delHistory 1 also asks the server to drop
     * stored points; Flutter gets true only when the server reports success.
     */
    private fun updateHistoryStatus(status: Int, delHistory: Int, result: MethodChannel.Result) {
        val param = UpdateDeviceHistoryParam()
        param.obj_id = objectId
        param.obj_location_record_status = status
        param.del_location_history = delHistory
        // The request runs on the io scheduler and its outcome is observed on the main thread,
        // where the loading indicator and toasts can be touched.
        HttpHelper.getApiService().updateDeviceHistory(ReqParamUtil.getUpdateDeviceHistoryParam(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hostActivity.hideLoading()
                if (it.success()) {
                    // Copies the new state onto the cached object, whose location flag becomes
                    // true only for status 1.
                    val sfObject = DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                    sfObject.setUpdateLocation(status == 1)
                    result.success(true)
                } else {
                    result.success(false)
                    hostActivity.showToast("error")
                }
            }, {
                result.success(false)
                hostActivity.hideLoading()
                hostActivity.showToast("error")
            })
    }

    fun loadHistoryLocation(result: MethodChannel.Result) {
        // The window is today in local time: the end is set to 23:59:59 and the start to 00:00:00
        // on the same date, and both keep the current milliseconds, so a call at 14:05:12.345
        // gives 00:00:00.345 to 23:59:59.345.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val localEnd = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        var localStart = calendar.timeInMillis
        // Debug flag widens the range to the last 30 days
        if (PreferenceHelper.getInstance(context).getBoolean("debug_show_more_history", true)) {
            // The preference defaults to true, so the window is widened unless it is stored as
            // false; the start then becomes the end minus 30×24×3600×1000 ms.
            localStart = localEnd - 2592000000L
        }

        HttpHelper.getApiService().getHistoryLocation(ReqParamUtil.getHistoryLocationParam(objectId, localStart, localEnd))
            .compose(RxTransformers.applySchedulers())
            .subscribe({ response ->
                if (response.success()) {
                    // A null or empty list, a failed response and a request error each hide the
                    // loader and answer Flutter with an empty string.
                    if (response.locationList != null && response.locationList.size != 0) {
                        // Each point is converted in place from WGS-84 to GCJ-02; the call takes
                        // longitude first, and the returned array holds longitude at index 0 and
                        // latitude at index 1.
                        if (!FinderUtils.isHiddenFeature()) {
                            for (bean: HistoryLocationBean in response.locationList) {
                                val wgs = CoordinateTransformUtil.wgs84togcj02(bean.lo, bean.la)
                                bean.la = wgs[1]
                                bean.lo = wgs[0]
                            }
                        }
                        // The list is built and one address lookup is made per point on a plain
                        // thread, away from the main thread.
                        object : Thread() {
                            override fun run() {
                                // The phone's last known location from the application object is
                                // passed in with the raw points.
                                locationList = LocationHistoryUtil.buildLocationHistory(
                                    response.locationList,
                                    objectId,
                                    SFApplication.getInstance().lastLocation
                                )
                                for (i: Int in 0..locationList.size - 1) {
                                    val place = LocationUtils.getShortAddress(
                                        hostActivity,
                                        locationList[i].la,
                                        locationList[i].lo
                                    )
                                    locationList[i].setPlace(place)
                                }
                                // Marks the first point as selected; this posts from the worker
                                // thread, so the MAIN-mode subscribers receive it on the main
                                // thread.
                                postLocationSelection(0)

                                // Flutter is answered only while the fragment is still attached;
                                // the reply goes through runOnUiThread because channel results are
                                // sent from the main thread.
                                val activity = activity
                                if (activity != null) {
                                    val gson = Gson()
                                    var json = ""
                                    // The JSON includes the place text set on each point above.
                                    json = gson.toJson(locationList)
                                    val newJson = json
                                    activity.runOnUiThread(Runnable {
                                        kotlin.run {
                                            hostActivity.hideLoading()
                                            result.success(newJson)
                                        }
                                    })
                                }
                            }
                        }.start()
                    } else {
                        hostActivity.hideLoading()
                        result.success("")
                    }
                } else {
                    hostActivity.hideLoading()
                    result.success("")
                }
            }, { e ->
                hostActivity.hideLoading()
                result.success("")
            })
    }

    /**
     * Builds a map from each index to its la/lo pair; with three points and index 2, the event
     * carries keys 0 to 2, a selection of 2, and the current BLE state.
     */
    private fun postLocationSelection(index: Int) {
        val locationMap = mutableMapOf<Int, Map<String, Double>>()
        for (i in locationList.indices) {
            val item = mutableMapOf<String, Double>()
            item["la"] = locationList[i].la
            item["lo"] = locationList[i].lo
            locationMap[i] = item
        }
        EventBus.getDefault().post(
            HistoryLocationRecordEvent(isObjectBleConnected(), index, locationMap)
        )
    }

    private fun isObjectBleConnected(): Boolean {
        // A device the BLE manager doesn't know counts as not connected.
        val connectDevice = BLEManager.getInstance().getDevice(objectId)
        if (connectDevice != null) {
            return connectDevice.isConnected()
        }
        return false
    }

    /**
     * Only stored history is removed; the recording switch isn't changed, and Flutter gets true
     * only when the server reports success.
     */
    private fun deleteHistory(result: MethodChannel.Result) {
        hostActivity.showLoading()
        HttpHelper.getApiService().deleteTagHistory(ReqParamUtil.getDelTagHistoryParam(objectId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hostActivity.hideLoading()
                if (it.success()) {
                    result.success(true)
                } else {
                    result.success(false)
                    hostActivity.showToast("error")
                }
            }, {
                hostActivity.hideLoading()
                result.success(false)
                hostActivity.showToast("error")
            })
    }

    /**
     * Sends the request as a raw JSON post instead of through the API service, and answers Flutter
     * with the response body unchanged; an exception while building the request is only printed.
     */
    fun fetchHistoryRange(startTime: Long, endTime: Long, result: MethodChannel.Result) {
        val manager = OkHttpRequestManager.getInstance(context)
        var endpoint: String? = null
        // The preference picks the endpoint: true uses endPoint, and false or unset uses
        // endPointPrivacy.
        endpoint = if (PreferenceHelper.getInstance(DataModel.getInstance().context)
                .getBoolean("google_accessibility", false)
        ) {
            DataModel.getInstance().endPoint
        } else {
            DataModel.getInstance().endPointPrivacy
        }
        val url = endpoint
        try {
            // The envelope carries the action name, app identity, client ID and auth token, and
            // the time range goes in the nested ReqParam object.
            val reqJson = JSONObject()
            reqJson.put("Action", "sf_object/get_history_location")
            reqJson.put("OEMID", SFApplication.getInstance().packageName)
            reqJson.put("OSType", "android")
            reqJson.put("ClientID", DataModel.getInstance().clientId)
            reqJson.put("AuthToken", DataModel.getInstance().userHelper.userInfo.userAuthToken)
            reqJson.put("PrevAuthToken", "anonymous")
            reqJson.put("AppVersion", FinderUtils.getVersionName(context))
            val payload = JSONObject()
            payload.put("id", objectId)
            payload.put("from", startTime)
            payload.put("to", endTime)
            // startTime and endTime are passed as "from" and "to" exactly as given, with no day
            // rounding like the one in loadHistoryLocation.
            reqJson.put("ReqParam", payload)
            manager.postJsonString(url, reqJson.toString(), mutableMapOf(), ResultCallback(result))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the channel Result: a network error answers success(null) rather than a channel error,
     * and a response answers with the body string.
     */
    class ResultCallback(private val result: MethodChannel.Result) : StringCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            result.success(null)
        }

        override fun onResponse(response: String, id: Int) {
            result.success(response)
        }
    }
}
