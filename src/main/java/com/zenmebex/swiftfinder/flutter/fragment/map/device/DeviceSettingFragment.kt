/*
 * Hosts a Flutter device-settings screen for one device, whose objectId comes from the fragment
 * arguments. Flutter's bottom-dialog resize and drag-end calls are forwarded as DEVICE_SETTING
 * MapEventPayload posts on the default EventBus. Other calls open the ringtone chooser or a
 * bundled help page, or return the device address. The fragment registers with the EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmebex.base_model.DataModel
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceSettingFragment : BaseFlutterFragment() {
    private lateinit var objectId: String
    private lateinit var mainActivity: MainActivity

    override fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        mainActivity = activity as MainActivity
        EventBus.getDefault().register(this)
        initData()
    }

    private fun initData() {
        // The !! throws when no arguments bundle was set; a missing key yields an empty objectId
        // instead.
        objectId = arguments!!.getString("objectId", "")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "updateBottomDialogSize" -> {
                // Flutter sends the size as a double; toInt truncates it, so 312.7 is posted as
                // 312.
                val size = call.arguments as Double
                EventBus.getDefault()
                    .post(
                        MapEventPayload(
                            objectId,
                            MapEvent.EventType.DEVICE_SETTING,
                            size.toInt()
                        )
                    )
                result.success(null)
            }

            "dragBottomDialogEnd" -> {
                EventBus.getDefault()
                    .post(MapEventPayload(objectId, MapEvent.EventType.DEVICE_SETTING, true))
                result.success(null)
            }

            "openCustomRingtone" -> {
                RingtoneChooseActivity.open(context, objectId)
                result.success(null)
            }

            "openGoogleAssistant" -> {
                AssetsWebViewActivity.open(
                    context,
                    "Google Assistant",
                    "file:///android_asset/html/google_assistant.html"
                )
                result.success(null)
            }

            "getDeviceMac" -> {
                val sfObject = DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                // A null address is answered with an empty string rather than null.
                sfObject.address?.let {
                    result.success(it)
                } ?: result.success("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(mapEvent: MapEvent) {
    }

    override fun getChannelName(): String? {
        // The Flutter side must open its MethodChannel under this same name for onMethodCall to
        // receive its calls.
        return "DeviceSetting"
    }
}
