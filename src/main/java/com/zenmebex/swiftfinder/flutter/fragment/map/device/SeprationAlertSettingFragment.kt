/*
 * Backs a Flutter page for one tracked object's separation alert settings, with the object chosen
 * by the "objectId" argument read in onCreate. Flutter calls arrive in onMethodCall by name. Reads
 * build a map from per-object and global preference keys plus the BLE device's mute date. Writes
 * store booleans and push a leash level to SepAlertManager, and sheet size or drag changes go out
 * on EventBus as MapEventPayload tagged SEP_ALERT. EventBus registration spans onCreate to
 * onDestroy, and objectId must be set before any call is handled.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device

import bridge.DeviceRegistry
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.zenmebex.ble.BLEManager
import com.zenmebex.base_ble.utils.TimeUtils
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.component.slientmode.SepAlertSettingActivity
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.manager.SepAlertManager
import com.zenmebex.swiftfinder.util.FinderUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SeprationAlertSettingFragment : BaseFlutterFragment() {
    override fun getPageName(): String? = "SeprationAlertSetting"
    /**
     * Returns null, so no native layout is inflated for this page.
     */
    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * The cast in onCreate throws ClassCastException when the fragment is attached to any activity
     * other than MainActivity.
     */
    private lateinit var hostActivity: MainActivity
    /**
     * Suffix for every per-object preference key and the id carried by each MapEventPayload; it is
     * an empty string when the "objectId" argument is absent.
     */
    private lateinit var objectId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = getAttachedActivity() as MainActivity
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same instance
        // is registered twice.
        EventBus.getDefault().register(this)
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ask the Flutter page to reload its separation alert settings
        if (requestCode == 101) {
            DeviceRegistry.getInstance().channel.invokeMethod("reGetSepAlertSettings", null)
        }
    }

    private fun initData() {
        // requireArguments throws IllegalStateException when the fragment was created without a
        // Bundle.
        objectId = requireArguments().getString("objectId", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "updateBottomDialogSize" -> {
                // Flutter numbers arrive as Double and are truncated, so 320.7 becomes 320; a
                // non-Double argument throws ClassCastException.
                EventBus.getDefault().post(
                        MapEventPayload(objectId, MapEvent.EventType.SEP_ALERT, (call.arguments as Double).toInt())
                )
                result.success(null)
            }
            "dragBottomDialogEnd" -> {
                // The true payload signals the end of a drag to the same SEP_ALERT listeners.
                EventBus.getDefault().post(
                        MapEventPayload(objectId, MapEvent.EventType.SEP_ALERT, true)
                )
                result.success(null)
            }
            "getSepAlertSettings" -> {
                val res = mutableMapOf<String, Any>()
                // Per-object keys are the base name plus objectId, so for object "A1" this reads
                // "switchsepalertA1".
                res["switchsepalert"] = SpUtils.getBooleanValue("switchsepalert" + objectId)
                // The stored flag is inverted into an int: true or unset (default true) reports 0,
                // stored false reports 1.
                res["separation_alert_phone_only"] = if (!SpUtils.getBooleanValue("separation_alert_phone_only" + objectId, true)) 1 else 0
                // The !! throws NullPointerException if BLEManager has no device for objectId, so
                // this call never replies.
                val device = BLEManager.getInstance().getDevice(objectId)!!
                // Auto quiet holds while the current time is at or before muteUntilDate; a date of
                // 0, as set by exitAutoQuietStatus, is always past and reads false.
                val auto = System.currentTimeMillis() <= device.controller.objectProfile.extendedAttributes.muteUntilDate
                res["isAutoQuiet"] = auto
                if (auto) {
                    // autoQuietText is only put in the map when auto is true, so Flutter must
                    // treat the key as optional.
                    res["autoQuietText"] = getString(
                            R.string.settings_text_auto_quite,
                            TimeUtils.formatDateTime(device.controller.objectProfile.extendedAttributes.muteUntilDate)
                    )
                }
                // Sound and vibrate keys have no objectId suffix, so they are shared by all
                // objects and default to false.
                res["separation_sound_setting"] = SpUtils.getBooleanValue("separation_sound_setting", false)
                res["separation_vibrate_setting"] = SpUtils.getBooleanValue("separation_vibrate_setting", false)
                res["isGlobalQuiet"] = SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                result.success(res)
            }
            "openSepAlertSettingActivty" -> {
                // Opened for result from this fragment, so its return is delivered to
                // onActivityResult above.
                SepAlertSettingActivity.openForResult(this, objectId, true)
                result.success(null)
            }
            "openHelpCenter" -> {
                // The anchor is appended to INSTRUCTIONS_URL to open the page at its separation
                // alert section.
                FaqWebViewActivity.open(getAttachedActivity(), getString(R.string.help_center), FinderUtils.INSTRUCTIONS_URL + "#How_to_use_Separation_Alert")
                result.success(null)
            }
            "setSepAlertStatus" -> {
                // The switch is saved before the level is chosen; a non-Boolean argument throws
                // ClassCastException.
                SpUtils.saveBooleanValue("switchsepalert" + objectId, call.arguments as Boolean)
                // Turning on with phone-only unset or true sends level 0, turning on with
                // phone-only stored false sends 1, and turning off always sends 0.
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, if (call.arguments as Boolean) {
                    if (SpUtils.getBooleanValue("separation_alert_phone_only" + objectId, true)) 0 else 1
                } else {
                    0
                })
                result.success(null)
            }
            "setSepAlertNotifyType" -> {
                // The new phone-only flag is stored, while the level below reads the master switch
                // previously saved by setSepAlertStatus.
                SpUtils.saveBooleanValue("separation_alert_phone_only" + objectId, call.arguments as Boolean)
                // Switched off gives 0; switched on gives 0 with phone-only or 2 without it.
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, if (!(call.arguments as Boolean) && SpUtils.getBooleanValue("switchsepalert" + objectId)) {
                    2
                } else {
                    0
                })
                result.success(null)
            }
            "setGlobalSepAlertSound" -> {
                // Writes the global key read back by getSepAlertSettings; no leash level changes.
                SpUtils.saveBooleanValue("separation_sound_setting", call.arguments as Boolean)
                result.success(null)
            }
            "setGlobalSepAlertVibrate" -> {
                SpUtils.saveBooleanValue("separation_vibrate_setting", call.arguments as Boolean)
                result.success(null)
            }
            "exitAutoQuietStatus" -> {
                // The user's choice is delivered later from the dialog callbacks: false on cancel
                // or back/outside dismissal, true after exiting.
                AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_content_exitautoquiete)
                        .setNegativeButton(R.string.text_cancel) { _, _ ->
                            result.success(false)
                        }
                        .setPositiveButton(R.string.settings_btn_exit) { _, _ ->
                            val device = BLEManager.getInstance().getDevice(objectId)!!
                            // Zero ends auto quiet because getSepAlertSettings compares the
                            // current time against this date.
                            device.controller.objectProfile.extendedAttributes.muteUntilDate = 0
                            // The upload and the global quiet recheck both run before the reply of
                            // true.
                            UpdateAndSyncApiUtil.getInstance().actionUpload(objectId)
                            SepAlertManager.getInstance().checkAndSetGlobalQuiet()

                            result.success(true)
                        }
                        .setOnCancelListener {
                            result.success(false)
                        }
                        .show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(mapEvent: MapEvent) {
    }
}
