/*
 * Connects a Flutter object-detail page to native Android for one tracked object, identified by
 * objectId. onMethodCall sends each channel call to dealMethodCall, and names that dealMethodCall
 * does not match fall through to five grouped handlers; the reply is a map, a string, a flag or a
 * plain acknowledgement. Object data comes from BLEManager's device for objectId, the DataModel
 * object helper, SpUtils preferences and HTTP calls. Changes go out as EventBus posts, or back to
 * Flutter through invokeFlutterMethod. Main-thread EventBus subscribers push fresh tag info, ring
 * state, dialog state and navigation commands to Flutter. onCreate must set hostActivity, objectId
 * and imagePath before any call arrives, and photo picking holds one channel result across a
 * permission request and an activity result.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.app.hubert.guide.model.HighLight
import com.google.gson.Gson
import com.zenmebex.base_ble.utils.TimeUtils
import com.zenmebex.base_core.base.BaseCoreActivity
import com.zenmebex.base_core.dialog.CustomDialog
import com.zenmebex.base_core.utils.JsonUtils
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.bean.AccountListBean
import com.zenmebex.base_model.bean.HistoryLocationBean
import com.zenmebex.base_model.bean.SfObjectListBean
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.database.ShareStatus
import com.zenmebex.base_model.event.UpdateRssiEvent
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam
import com.zenmebex.base_model.response.BaseResponse
import com.zenmebex.base_model.response.CrossDeleteResponse
import com.zenmebex.base_model.response.HistoryLocationResponse
import com.zenmebex.base_model.response.UpdateObjectResponse
import com.zenmebex.base_model.util.CoordinateTransformUtil
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil
import com.zenmebex.ble.BLEManager
import com.zenmebex.bus_ble.FeatureUtils
import com.zenmebex.bus_ble.controller.SFController
import com.zenmebex.bus_ble.event.BleAlertEvent
import com.zenmebex.bus_ble.event.BleObjectEvent
import com.zenmebex.map.LocationUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity
import com.zenmebex.swiftfinder.component.partner.model.EditNameModel
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoContract
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoPresenter
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity
import com.zenmebex.swiftfinder.component.share.TagShareActivity
import com.zenmebex.swiftfinder.component.slientmode.SepAlertSettingActivity
import com.zenmebex.swiftfinder.config.AppConfig
import com.zenmebex.swiftfinder.dialog.ActionDialog
import com.zenmebex.swiftfinder.event.DialogState
import com.zenmebex.swiftfinder.event.MapEventPayload
import com.zenmebex.swiftfinder.event.MapEvent
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoHelpActivity
import com.zenmebex.swiftfinder.flutter.activity.tracki.ContactQrActivity
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import com.zenmebex.swiftfinder.manager.SepAlertManager
import com.zenmebex.swiftfinder.util.DensityUtil
import com.zenmebex.swiftfinder.util.DialogHelper
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.ImageFileHandler2
import com.zenmebex.swiftfinder.util.LocationHistoryUtil
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.RxTransformers
import com.zenmebex.swiftfinder.util.VibrationHelper
import event.DialogStateEvent
import events.FlutterBridgeDelete
import event.NamedActionEvent
import event.GetHistoryLocationEvent
import event.AlertsEvent
import event.EditObjectStateEvent
import event.HistoryLocationGoEvent
import event.SettingsEvent
import event.ShareLocationEvent
import event.NavigationEvent
import event.SilentModeEvent
import event.TakeSelfieEvent
import event.HistoryLocationExpandEvent
import event.HistoryLocationRecordEvent
import event.HistorySelectIndexEvent
import event.PositionEvent
import event.NarrowHistoryLocationEvent
import event.SaveObjectInfoEvent
import event.DeviceSettingEvent
import event.HistoryLocationEvent
import event.SecurityEvent
import event.SeparationAlertEvent
import event.ShareObjectEvent
import event.TutorialEvent
import event.RingPhoneEvent
import bridge.DeviceRegistry
import com.app.hubert.guide.NewbieGuide
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionDenied
import permission.PermissionGranted
import permission.PermissionRequest

/**
 * Flutter page showing the details of one tracked object; answers the page's method channel calls.
 */
class ObjectDetailContentFragment : BaseFlutterFragment() {

    /**
     * Both heights start at 98 and are replaced in onCreate with pixel values: collapsedHeight
     * becomes 88dp in pixels, and expandedHeight becomes the screen height minus 416dp in pixels.
     * For example, a 2400px screen at density 3 gives 2400 - 1248 = 1152.
     */
    var expandedHeight: Float = 98F
    var collapsedHeight: Float = 98F

    /**
     * Request code 3 comes from openCameraFromDialog. On denial, the pending goChoosePhoto result
     * is answered with null so the awaiting Flutter call finishes, and then a toast is shown.
     */
    @PermissionDenied(requestCode = 3)
    private fun callFailureSystem() {
        clearPendingResult()
        hostActivity.showToast(getString(R.string.open_camera_error))
    }

    /**
     * When request code 3 is granted, the camera opens directly with no gallery chooser; the photo
     * comes back through onActivityResult.
     */
    @PermissionGranted(requestCode = 3)
    private fun callSuccessSystem() {
        openImageIntentCapture()
    }

    /**
     * Set only by goShowObjectGuide. The guide pages and the RingPhoneEvent and TutorialEvent
     * subscribers use it to switch pages or remove the guide, and every use goes through ?.
     * because it is null until a guide has been shown.
     */
    var guideController : com.app.hubert.guide.core.Controller? = null
    /**
     * Read from the "objectId" fragment argument in initData, with "" as the default. Every device
     * lookup, preference key suffix, HTTP parameter and EventBus payload in this class is keyed on
     * it.
     */
    private lateinit var objectId:String

    /**
     * Starts from the "ImagePath" argument and is replaced by selectedImagePath when goSaveObject
     * runs. It is sent to Flutter as "imagePath" by getEditObjectInfo, getObjectImagePath and
     * updateObjectInfo.
     */
    private lateinit var imagePath:String

    /**
     * Holds 0, 1 or 2 as mapped in dialogStateEvent, starting at 1 (NORMAL). The "dialogState"
     * call returns the last value.
     */
    private var dialogState:Int = 1

    private lateinit var hostActivity: BaseCoreActivity

    /**
     * A fresh random name is made before each camera or chooser launch. onActivityResult copies it
     * into imageFileName, so the copied app file takes this name whether the image came from the
     * camera or the gallery.
     */
    private var photoFileName:String? = null

    /**
     * The file name handed to performSave in goSaveObject. It is set either by onActivityResult or
     * by the preset cover path in goSaveObject.
     */
    private var imageFileName:String? = null

    /**
     * A FileProvider URI in the app's pictures directory that camera apps write into.
     * onActivityResult falls back to it when the result carries no data URI.
     */
    private var photoUri: Uri? = null

    /**
     * One request code serves both the direct camera launch and the chooser launch;
     * onActivityResult only acts on this code.
     */
    private val imageRequestCode: Int = 2
    /**
     * The goChoosePhoto result, kept unanswered until a photo arrives, the user cancels, or
     * permission is denied. Each of these paths answers it once and then sets it to null, because
     * a channel result may be answered only once.
     */
    private var pendingResult: MethodChannel.Result? = null

    /**
     * Path of the last image copied into app storage. goSaveObject copies it into imagePath, and
     * it stays set after a save.
     */
    private var  selectedImagePath:String? = null

    /**
     * Written by the background thread in processHistoryResponse once a history load returns at
     * least one point. postHistorySelection reads it, so a selection index needs that load to have
     * happened first; otherwise the lateinit access throws.
     */
    private lateinit var locationList:List<HistoryLocationBean>
    /**
     * Any exception from dispatch is logged and reported to Flutter as error code "ERROR". If the
     * handler had already answered before throwing, the second reply throws too, and that is only
     * logged.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            dealMethodCall(call, result)
        } catch (e: Exception) {
            android.util.Log.e("ObjectDetailContentFragment", "dealMethodCall error: ${e.message}", e)
            try {
                result.error("ERROR", "Method call failed: ${e.message}", null)
            } catch (resultException: Exception) {
                android.util.Log.e("ObjectDetailContentFragment", "Result already submitted: ${resultException.message}")
                // 如果result已经被提交，记录错误但不再重复提交
            }
        }
    }

    /**
     * The first matching branch wins. A name matched here is never seen by the helper handlers in
     * the else branch, even when a helper also lists it.
     */
    private fun dealMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "channelInit" -> {
                // Handshake only; nothing is read or changed.
                result.success(null)
            }

            "viewModelInit" -> {

                // The tag data is not in the reply. updateObjectInfo sends it to Flutter as a
                // separate "getTagInfo" invocation, and the reply is null.
                updateObjectInfo()

                result.success(null)
            }

            "getTagInfo" -> {
                // Same as viewModelInit: the data goes out through invokeFlutterMethod, and the
                // reply only acknowledges the call.
                updateObjectInfo()
                result.success(null)
            }

            "getEditObjectInfo" -> {
                // Returns imagePath plus the name from the live BLE device's profile. The name is
                // "" when BLEManager has no device for objectId, even if the stored object has a
                // name.
                val map = LinkedHashMap<String, Any>()
                map["imagePath"] = imagePath
                val name: String
                val device = BLEManager.getInstance().getDevice(objectId)
                name = if (device == null) {
                    ""
                } else {
                    device.controller.objectProfile.objectName
                }
                map["name"] = name
                result.success(map)
            }

            "goPosition" -> {
                // Scans every known object profile for objectId and posts a PositionEvent with the
                // last-seen latitude and longitude of the first match. Nothing is posted when no
                // profile matches, and the call is acknowledged either way.
                val objects = DataModel.getInstance().sfObjectHelper.sfObjects
                for (objectProfile in objects) {
                    if (objectProfile.objectId == objectId) {
                        EventBus.getDefault().post(PositionEvent(objectProfile.lastSeenLat, objectProfile.lastSeenLon))
                        break
                    }
                }
                result.success(null)
            }

            "onSelectedAlertDevice" -> {
                // Argument 0 selects phone only. The choice is stored under a key suffixed with
                // objectId, so each object has its own. It maps to leash level 0 for phone only or
                // with the alert switched off, and 2 otherwise, not the 1 that setSeparationAlert uses.
                val value = call.arguments as Int
                val isCheckOnlyPhone = value == 0
                SpUtils.saveBooleanValue("separation_alert_phone_only" + objectId, isCheckOnlyPhone)
                val leashLevel = if (isCheckOnlyPhone || !SpUtils.getBooleanValue("switchsepalert" + objectId)) 0 else 2
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, leashLevel)
                result.success(null)
            }

            "goTutorials" -> {
                // Broadcasts the tutorial request on EventBus. This fragment's showTutorialEvent
                // also receives TutorialEvent and acts only when isTutorialFinished is false.
                EventBus.getDefault().post(TutorialEvent(true, true))
                result.success(null)
            }

            "goShareLocation" -> {
                // A sticky post is kept by EventBus and delivered to subscribers that register
                // later, so a screen opened after this call still receives the request.
                EventBus.getDefault().postSticky(ShareLocationEvent())
                result.success(null)
            }

            "goEdit" -> {
                // Posted sticky. This fragment also subscribes to EditObjectStateEvent in
                // goEditObjectEvent, which reacts only when isBack is true.
                EventBus.getDefault().postSticky(EditObjectStateEvent(false))
                result.success(null)
            }

            "goCustomRingtones" -> {
                // A named sticky action with no payload; whatever subscribes to NamedActionEvent
                // decides what "goCustomRingtones" opens.
                EventBus.getDefault().postSticky(NamedActionEvent("goCustomRingtones", null))
                result.success(null)
            }

            "goSlientMode" -> {
                // Carries objectId so the silent-mode screen acts on this object only.
                EventBus.getDefault().postSticky(SilentModeEvent(objectId, false))
                result.success(null)
            }

            "getDeviceId" -> {
                // Always returns a "deviceId" key: the stored object's address, or "" when the
                // address is null.
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val sfObjectById = sfObjectHelper.getSFObjectById(objectId)
                val map = LinkedHashMap<String, Any>()
                val address = sfObjectById.address
                address?.let {
                    map["deviceId"] = it
                } ?: map.put("deviceId", "")
                result.success(map)
            }

            "getSeparationAlertSetting" -> {
                val map = LinkedHashMap<String, Any>()
                // The alert switch and the phone-only choice are stored per object (the key is
                // suffixed with objectId), and phone-only defaults to true when never saved. The
                // sound and vibration settings use unsuffixed keys, so they are shared by all
                // objects and default to false.
                map["separationAlertOpen"] = SpUtils.getBooleanValue("switchsepalert" + objectId)
                map["isCheckOnlyPhone"] =
                    SpUtils.getBooleanValue("separation_alert_phone_only" + objectId, true)
                map["isOpenAlertSound"] = SpUtils.getBooleanValue("separation_sound_setting", false)
                map["isOpenAlertVibration"] = SpUtils.getBooleanValue("separation_vibrate_setting", false)
                // The !! requires a registered BLE device. Without one, the NullPointerException
                // reaches onMethodCall and Flutter gets an "ERROR" reply.
                val device = BLEManager.getInstance().getDevice(objectId)!!
                // Auto quiet holds while the current time is at or before muteUntilDate. For
                // example, with a mute until 10:00 and the time at 09:59 it is true and
                // autoQuietText is added; with muteUntilDate 0 it is always false and no text key
                // is sent.
                val isAutoQuiet =
                    System.currentTimeMillis() <= device.controller.objectProfile.extendedAttributes.muteUntilDate
                map["isAutoQuiet"] = isAutoQuiet
                if (isAutoQuiet) {
                    map["autoQuietText"] = getString(
                        R.string.auto_quiet_end_time,
                        TimeUtils.formatTime(device.controller.objectProfile.extendedAttributes.muteUntilDate)
                    )
                }
                SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                // Flutter receives the value returned by this call of checkAndSetGlobalQuiet.
                map["isGlobalQuiet"] = SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                result.success(map)
            }

            "onOpenAlertSound" -> {
                // Saved under the unsuffixed key, so the sound choice applies to every object's
                // separation alert. A non-Boolean argument throws ClassCastException, which
                // onMethodCall reports as an error.
                SpUtils.saveBooleanValue("separation_sound_setting", call.arguments as Boolean)

                result.success(null)
            }

            "goSettings" -> {
                // Sends "goSettings" back into Flutter rather than posting an event, so the
                // Flutter side performs the navigation.
                invokeFlutterMethod("goSettings", null)
                result.success(null)
            }

            "goVoiceAssistant" -> {
                EventBus.getDefault().postSticky(NamedActionEvent("goVoiceAssistant", null))
                result.success(null)
            }

            "onRing" -> {
                // Starts ringing through onPrepare when the device is registered. With no device
                // nothing happens, but the call is still acknowledged.
                val device = BLEManager.getInstance().getDevice(objectId)
                device?.onPrepare()
                result.success(null)
            }

            "onOpenAlertVibration" -> {
                // Shared unsuffixed key, like the sound setting: one vibration choice for all
                // objects.
                SpUtils.saveBooleanValue("separation_vibrate_setting", call.arguments as Boolean)
                result.success(null)
            }

            "onMarkAsLost" -> {
                // The reply is sent as soon as the dialog is up, not after the user answers. Yes
                // runs onLostAlertConfirmed; No only closes the dialog. The !! needs a registered
                // device.
                val model = BLEManager.getInstance().getDevice(objectId)!!
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(
                        getString(
                            R.string.mark_as_lost_hint, model.controller.objectProfile.objectName
                        )
                    )
                    .setMessage(
                        getString(
                            R.string.mark_as_lost_msg,model.controller.objectProfile.objectName)
                    )
                    .setPositiveButton(
                        R.string.yes,
                        DialogInterface.OnClickListener { _, _ -> onLostAlertConfirmed() })
                    .setNegativeButton(
                        R.string.no, null
                    )
                    .show()
                // Applied after show(), because an AlertDialog's buttons exist only once the
                // dialog is shown.
                NetworkUtil.setAppDialogButtonColors(builder)
                result.success(null)
            }

            "getObjectInfo" -> {
                // Status is 0 when a device exists and is connected, and 1 otherwise, including
                // when there is no device. Ringtone support needs all three: the user is not a
                // sharee, extended attributes exist, and they enable ringtones. "activation"
                // mirrors the device's isAutoRetry, or false without a device.
                val device = BLEManager.getInstance().getDevice(objectId)
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val sfObjectById = sfObjectHelper.getSFObjectById(objectId)
                val map = LinkedHashMap<String, Any>()
                map["deviceId"] = sfObjectById.getAddress()
                map["name"] = sfObjectById.getObjectName()
                if (device != null && device.connectionState == BluetoothProfile.STATE_CONNECTED) {
                    map["status"] = 0
                } else {
                    map["status"] = 1
                }
                val attributeModel = sfObjectById.getExtendedAttributes()
                if (sfObjectById.getShareStatus() != ShareStatus.SHAREE && attributeModel != null && attributeModel.isRingtoneEnable()) {
                    map["supportRingTone"] = true
                } else {
                    map["supportRingTone"] = false
                }
                map["activation"] = device?.isAutoRetry ?: false
                map["showBatteryNum"] =
                    PreferenceHelper.getInstance(activity).getBoolean("debug_show_device_battery", false)

                Log.d("activation", map.toString())

                result.success(map)
            }

            "exitAutoQuietStatus" -> {
                // The reply is deferred to the dialog. No or cancelling (back key or outside tap)
                // answers false, and Yes hands the result to onExitAutoQuietConfirmed, which
                // answers true. Each path answers once.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.exit_objects_auto_quiet_msg)
                    .setNegativeButton(
                        R.string.no,
                        DialogInterface.OnClickListener { _, _ -> result.success(false) }
                    )
                    .setPositiveButton(
                        R.string.yes,
                        { dialog, which -> onExitAutoQuietConfirmed(result) }
                    )
                    .setOnCancelListener { result.success(false) }
                    .show()
            }

            "setActivation" -> {
                // Compared with true, so a null or non-Boolean argument turns auto-connect off.
                // Both branches do nothing when no device is registered.
                if (call.arguments == true) {
                    val device = BLEManager.getInstance().getDevice(objectId)
                    device?.onAutoConnectChanged(true)
                } else {
                    val device = BLEManager.getInstance().getDevice(objectId)
                    device?.onAutoConnectChanged(false)
                }
                result.success(null)
            }

            "setSeparationAlert" -> {
                // Saves the per-object switch and then picks leash level 1 only when the alert is
                // on and phone-only is stored as false; phone-only defaults to true. For example,
                // switching on with phone-only never saved gives 0, and switching on after
                // choosing "not phone only" gives 1. Switching off always gives 0.
                val value = call.arguments as Boolean
                SpUtils.saveBooleanValue("switchsepalert" + objectId, value)
                val leashLevel =
                    if (value && !SpUtils.getBooleanValue(
                            "separation_alert_phone_only" + objectId,
                            true
                        )
                    ) {
                        1
                    } else {
                        0
                    }
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, leashLevel)
                result.success(null)
            }

            "onStopRing" -> {
                // Stops ringing on the registered device; with no device this is a no-op, still
                // acknowledged.
                val device = BLEManager.getInstance().getDevice(objectId)
                device?.onStop()
                result.success(null)
            }

            "onStopShare" -> {
                // The argument is a JSON string that is parsed to a map; its "name" fills the
                // message and its "id" is used later by onStopShareConfirmed. OK defers the reply
                // until the cross-delete request finishes, and Cancel answers false.
                val jsonBody = call.arguments as String
                val map =
                    JsonUtils.fromJson(jsonBody, Map::class.java) as Map<*, *>
                AlertDialog.Builder(hostActivity)
                    .setTitle(
                        R.string.stop_share_to_user
                    )
                    .setMessage(
                        getString(
                            R.string.delete_share_user_msg, DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                                .objectName, map["name"]
                        )
                    )
                    .setPositiveButton(
                        R.string.ok,
                        DialogInterface.OnClickListener { di, i -> onStopShareConfirmed(map, result) }
                    )
                    .setNegativeButton(
                        R.string.cancel,
                        DialogInterface.OnClickListener { _, _ -> result.success(false) }
                    )
                    .show()
            }

            "getShareList" -> {
                // Builds one avatar/id/name map per shared account. The reply is a JSON string
                // whose "data" value is itself a JSON string. For example, one shared account
                // gives {"status":1,"data":"[{...}]"}, and no accounts gives status 0 with data
                // "[]".
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val objectProfile = sfObjectHelper.getSFObjectById(objectId)
                val list = objectProfile.shared_account_list
                val map = LinkedHashMap<String, Any>()
                val data = ArrayList<Map<String, Any?>>()
                list.forEach {
                    val shareAccount = mutableMapOf<String, Any?>()
                    shareAccount["avatar"] = it.avatar
                    shareAccount["id"] = it.id
                    shareAccount["name"] = it.name
                    data.add(shareAccount)
                }
                map["status"] = if (list.size > 0) 1 else 0
                map["data"] = JsonUtils.toJson(data)
                result.success(JsonUtils.toJson(map))
            }

            "getHistoryLocation" -> {
                // Shows the host's loading indicator first. loadHistoryLocation answers later with
                // the history JSON, or "" on failure, and hides the indicator on every path.
                hostActivity.showLoading()
                loadHistoryLocation(result)
            }

            "isBleLost" -> {
                // True only when a device is registered and not connected; with no device the
                // answer is false.
                result.success(isBleLost())
            }

            "dialogState" -> {
                result.success(dialogState)
            }

            "setCurSelectHistoryLocationIndex" -> {
                // The index goes out to the map through postHistorySelection, together with the
                // coordinates of every loaded point.
                val index = call.arguments as Int
                postHistorySelection(index)
                result.success(null)
            }

            "goDirection" -> {
                showDirectionsDialog()
                result.success(null)
            }

            "goQrfind" ->{
                // Opens the contact QR screen and passes objectId as the "device_id" extra.
                val intent = Intent(context, ContactQrActivity::class.java)
                intent.putExtra("device_id", objectId)
                startActivity(intent)
                result.success(null)
            }

            "goTakeSelfie" -> {
                // Sticky, so a selfie screen that registers after this post still receives it.
                EventBus.getDefault().postSticky(TakeSelfieEvent())
                result.success(null)
            }

            "goChoosePhoto" -> {
                // The reply is held, not sent, until a path of the bottom sheet ends. Cancel
                // answers null at once. The camera and gallery entries go through permission
                // requests, and then either onActivityResult answers with the copied image path or
                // a denial answers null.
                pendingResult = result

                var infoDialog = CustomDialog.DialogBuilder(hostActivity)
                    .setContentLayout(R.layout.dialog_choose_photo)
                    .fullWidth()
                    .fromBottom(true).show()
                infoDialog.setOnClickListener(R.id.cancel_tv){
                    clearPendingResult()
                    infoDialog.dismiss()
                }
                infoDialog.setOnClickListener(R.id.takePhoto_cl){
                    openCameraFromDialog(infoDialog)
                    //照相
                }
                infoDialog.setOnClickListener(R.id.gallery_cl){
                    //相册
                    openGalleryFromDialog(infoDialog)
                }
            }


            "goDelete" -> {
                // The delete flow is left to whatever subscribes to FlutterBridgeDelete; the call
                // only acknowledges.
                EventBus.getDefault().postSticky(FlutterBridgeDelete())
                result.success(null)
            }

            "goShowObjectGuide" -> {
                // The argument maps "ring" and "edit" to x, y, width and height values in dp, as
                // the conversions below use them. The !! lookups throw when a key is missing, and
                // onMethodCall then reports an error.
                val guideArgs = call.arguments as MutableMap<String, MutableMap<String, Double>>
                val ringArgs = guideArgs["ring"]
                val editArgs = guideArgs["edit"]
                val ringX = ringArgs!!["x"]
                // Some devices place the Flutter page 28dp lower
                val topOffset = if (FeatureUtils.needsTopOffset()) DensityUtil.dp2px(activity, 28F) else 0F
                // The ring target's top edge in pixels: screen height minus 400dp, plus a fixed
                // 165.5px, plus the ring y in dp, plus the optional 28dp offset. For example, on a
                // 2400px screen at density 3 with y = 20dp and no offset: 2400 - 1200 + 165.5 + 60
                // = 1425.5.
                val ringTop = NetworkUtil.getScreenHeight() - DensityUtil.dp2px(activity, 400F) + 165.5F +
                        DensityUtil.dp2px(activity, ringArgs["y"]!!.toFloat()) + topOffset
                val editX = editArgs!!["x"]
                // editRight stays in dp (x + width). buildSingleEditGuide converts it to pixels,
                // while editTop and editBottom are already pixels.
                val editRight = editArgs["x"]!! + editArgs["width"]!!
                val editTop = topOffset + (NetworkUtil.getScreenHeight() - DensityUtil.dp2px(activity, 400F) + 165.5F +
                        DensityUtil.dp2px(activity, editArgs["y"]!!.toFloat()))
                // The bottom is the pixel top plus the edit height in pixels; for example, a
                // height of 40dp at density 3 adds 120.
                val editBottom = editTop + DensityUtil.dp2px(activity, editArgs["height"]!!.toFloat())
                // Five pages are added in this order: ring (index 0), stop ring (1), ring status
                // (2), add contact (3) and single edit (4). The showPage calls in the page
                // builders and in tagRingPhoneEvent rely on these indexes.
                val guideBuilder = NewbieGuide.with(hostActivity)
                    .setLabel("rect")
                    .alwaysShow(true)
                    .addGuidePage(buildRingPageGuide(ringX, ringTop, ringArgs))
                    .addGuidePage(buildStopRingGuide(ringX, ringTop, ringArgs))
                    .addGuidePage(buildRingStatusGuide(ringX, ringTop, ringArgs))
                // The controller returned by show() is stored so that later clicks and events can
                // move or remove this guide.
                guideController = guideBuilder
                    .addGuidePage(buildEditGuide(editX!!, ringTop, ringArgs))
                    .addGuidePage(buildSingleEditGuide(editX, editRight, editTop, editBottom))
                    .show()
                result.success(null)
            }

            "goSaveObject" -> {
                // The argument list is [name, image name], read by index. An empty name shows the
                // add-name dialog and returns before any save.
                val list = call.arguments as List<String>
                val name = list[0]
                val editPhotoPresenter =
                    EditPhotoPresenter( true)
                editPhotoPresenter.attachView(ObjectDetailContentFragment.EmptyEditPhotoView())

                var image: String? = null

                if (name == null || TextUtils.isEmpty(name)) {
                    val dialog = ActionDialog(
                        hostActivity, R.string.add_name,
                        R.string.change_name_msg, R.string.ok
                    )
                    dialog.setListener { _ -> }
                    dialog.show()
                    return
                }

                if (list[0].isNotEmpty()) {
                    val allEditNames: List<EditNameModel> = AppConfig.getInstance().editNameTypes

                    // Preset names come with a bundled "_cover" drawable
                    if (allEditNames.any { SFApplication.getInstance().getString(it.editName) == list[0] }) {
                        // A preset name paired with an image name ending in "_cover" uses a
                        // bundled drawable. The drawable is found by reflection on R.drawable, so
                        // a name with no matching field throws NoSuchFieldException, which
                        // onMethodCall reports as an error.
                        val imgeName = list[1]

                        if (imgeName.endsWith("_cover")) {
                            val cls = R.drawable::class.java
                            val field = cls.getDeclaredField(imgeName)
                            val resoutId = field.getInt(field.name)
                            val path =
                                "android.resource://" + resources.getResourcePackageName(resoutId) + "/" + resources.getResourceTypeName(
                                    resoutId
                                ) + "/" + resources.getResourceEntryName(resoutId)

                            // A random file name is used for the copy, and the same name is then
                            // passed to performSave through imageFileName.
                            imageFileName = ImageFileHandler2.randomName()

                            image = FinderUtils.copyUriToAppFile(imageFileName, Uri.parse(path))
                            selectedImagePath = image
                            Log.d("objectSelectedImagePath==", selectedImagePath!!)
                        }
                    }
                }

                // The last chosen or copied image replaces imagePath. Without one, imagePath keeps
                // its current value.
                selectedImagePath?.let {
                    imagePath = it
                }
                val model = BLEManager.getInstance().getDevice(objectId)
                // The presenter's save runs only when the BLE device is registered.
                // EmptyEditPhotoView swallows all of the presenter's UI callbacks.
                model?.let {
                    editPhotoPresenter.performSave(it, name, imageFileName, null)
                }


                // Tag info is pushed and the sticky EditObjectStateEvent is posted right after
                // performSave is called, in the same pass.
                updateObjectInfo()

                EventBus.getDefault().postSticky(EditObjectStateEvent(true))
                result.success(null)
            }

            "goLostCall" -> {
                // Starts the contact info screen without any object extra; goLostHelp below passes
                // objectId.
                hostActivity.startActivity(
                   Intent(
                        hostActivity,
                        AddContactInfoActivity::class.java
                    )
                )
                result.success(null)
            }

            "goLostHelp" -> {
                val intent = Intent(
                    hostActivity,
                    AddContactInfoHelpActivity::class.java
                )
                intent.putExtra("device_id", objectId)
                startActivity(intent)
                result.success(null)
            }

            "goResetDevice" -> {
                // The reply is sent while the confirmation is still open. Confirming calls
                // resetDeviceConfirmed, which calls onStart on the device if it is registered.
                val builder =
                    AlertDialog.Builder(requireContext()).setMessage(
                        R.string.reset_device_msg
                    ).setPositiveButton(
                        R.string.reset_device,
                        DialogInterface.OnClickListener { di, i ->
                            resetDeviceConfirmed()
                        }).setNegativeButton(
                        R.string.cancel,
                        null
                    )
                        .show()
                NetworkUtil.setAppDialogButtonColors(builder)
                result.success(null)
            }

            else -> {
                // The helper handlers are tried in this order and the chain stops at the first one
                // that returns true. notImplemented is sent only when all five decline the name.
                if (!handleDeviceSettingCall(call, result) && !handleHistoryLocationCall(call, result) &&
                    !handleObjectCall(call, result) && !handleSepAlertCall(call, result) &&
                    !handleShareDeviceCall(call, result)) {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Returns true when it handled the method. The size and drag branches post MapEventPayload
     * values tagged DEVICE_SETTING for whatever manages the bottom sheet.
     */
    private fun handleDeviceSettingCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "dragDeviceSettingBottomDialogEnd" ->{
                // A drag end is posted with the Boolean true, while size updates carry an Int
                // height; both use the same event type.
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.DEVICE_SETTING, true))
                result.success(null)
                return true
            }

            "openCustomRingtone" -> {
                // Opens the ringtone picker for this object; the picker's outcome is not returned
                // through this call.
                RingtoneChooseActivity.open(context, objectId)
                result.success(null)
                return true
            }

            "getDeviceMac" -> {
                // Returns the bare address string, or "" when the stored object has no address.
                val address = DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId).address
                result.success(address ?: "")
                return true
            }

            "openGoogleAssistant" -> {
                // Opens a page bundled in the app's assets, so no network is needed to show it.
                AssetsWebViewActivity.open(
                    context,
                    "Google Assistant",
                    "file:///android_asset/html/google_assistant.html"
                )
                result.success(null)
                return true
            }

            "updateDeviceSettingBottomDialogSize" -> {
                // toInt truncates toward zero, so a height of 312.9 from Flutter becomes 312.
                val height = (call.arguments as Double).toInt()
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.DEVICE_SETTING, height))
                result.success(null)
                return true
            }
        }
        return false
    }

    /**
     * Returns true when it handled the method. The history sheet's drag, resize and narrow calls
     * are forwarded as EventBus posts.
     */
    private fun handleHistoryLocationCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "getHistoryLocation" -> {
                hostActivity.showLoading()
                loadHistoryLocation(result)
                return true
            }

            "narrowOrStretchHistoryLocation"->{
                // Posts the narrow or stretch flag; historyLocationExpandEvent, when it receives
                // the matching event, sends the state back to Flutter as "isNarrow".
                val narrow = call.arguments as Boolean
                EventBus.getDefault().post(NarrowHistoryLocationEvent(narrow))
                return true
            }

            "dragHistoryLocationBottomDialogEnd" -> {
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.HISTORY_LOCATION, true))
                return true
            }

            "isBleLost" -> {
                result.success(isBleLost())
                return true
            }

            "setCurSelectHistoryLocationIndex" -> {
                val index = call.arguments as Int
                postHistorySelection(index)
                return true
            }

            "switchHistoryLocation" -> {
                // true turns recording on (status 1, no delete) right away, with no loading
                // indicator. false opens the dialog that asks whether to delete all history or
                // keep the last 30 days; either choice also stops recording.
                val show = call.arguments as Boolean
                if (show){
                    loadHistoryLocationWith(1,0,result)
                }else{
                    showDeleteAllHistoryDialog(result)
                }
                return true
            }

            "deleteAllHistoryLocation" -> {
                // Shows the confirmation built by showHistoryLocationSwitchDialog; confirming
                // calls deleteTagHistory, which answers true or false.
                showHistoryLocationSwitchDialog(result)
                return true
            }

            "updateHistoryLocationBottomDialogSize" -> {
                // Same truncation as the other size calls: a Double height from Flutter becomes a
                // whole pixel count.
                val height = (call.arguments as Double).toInt()
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.HISTORY_LOCATION, height))
                return true
            }
        }
        return false
    }

    /**
     * Returns true when it handled the method. The show* branches hand their work to EventBus
     * subscribers, passing objectId.
     */
    private fun handleObjectCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "isInAutoQuiet" -> {
                // Same auto-quiet rule as getSeparationAlertSetting: true while now is at or
                // before muteUntilDate. The !! requires a registered device.
                val currentTime = System.currentTimeMillis()
                val device = BLEManager.getInstance().getDevice(objectId)!!
                val muteUntilDate = device.controller.objectProfile.extendedAttributes.muteUntilDate
                val isAutoQuiet = currentTime <= muteUntilDate
                result.success(isAutoQuiet)
                return true
            }

            "showSeprationAlertSetting" -> {
                EventBus.getDefault().post(SeparationAlertEvent(objectId))
                return true
            }

            "getObjectImagePath" -> {
                result.success(imagePath)
                return true
            }

            "showSaftyData" -> {
                EventBus.getDefault().post(SecurityEvent(this.objectId))
                return true
            }

            "onMarkAsLost" -> {
                val model = BLEManager.getInstance().getDevice(objectId)!!
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(
                        getString(
                            R.string.mark_as_lost_hint, model.controller.objectProfile.objectName
                        )
                    )
                    .setMessage(
                        getString(
                            R.string.mark_as_lost_msg,model.controller.objectProfile.objectName)
                    )
                    .setPositiveButton(
                        R.string.yes,
                        DialogInterface.OnClickListener { di, i -> onLostConfirmed(di, i) })
                    .setNegativeButton(
                        R.string.no, null
                    )
                    .show()
                NetworkUtil.setAppDialogButtonColors(builder)
                return true
            }

            "getBatteryLevel" -> {
                // Reply from getBatteryPercent: 100 without a device, and any level of 98 or more
                // is rounded up to 100.
                result.success(getBatteryPercent())
                return true
            }

            "getRecentTimeAndPlace" -> {
                // Replies with [time, place]. time is "" when lastSeenTime is null or 0, and place
                // comes from FinderUtils for the device. Without a device the list is empty.
                val device = BLEManager.getInstance().getDevice(objectId)
                val list = ArrayList<String>()
                if (device != null) {
                    var time = ""
                    val lastSeenTime = device.controller.getObjectProfile().lastSeenTime
                    if (lastSeenTime != null && lastSeenTime.toLong() != 0L) {
                        time = FinderUtils.formatDateTime(lastSeenTime!!.toLong())
                    }
                    list.add(time)
                    val locationName = FinderUtils.getLastSeenLocation(device, true)
                    list.add(locationName)
                    result.success(list)
                } else {
                    result.success(list)
                }
                return true
            }

            "getRssiValue" -> {
                // Reply from getRssiPercent: 25, 50, 75 or 100 by range bucket, and 0 for an
                // unknown range or no device.
                result.success(getRssiPercent())
                return true
            }

            "showDeviceSetting" -> {
                EventBus.getDefault().post(DeviceSettingEvent(objectId))
                return true
            }

            "isBleConnected" -> {
                // Codes when not connected: 0 lost, 1 controller in disconnected state, 2
                // otherwise. Lost is checked first, so a lost object reports 0 even in the
                // disconnected state. These codes differ from the status values sent by
                // updateObjectInfo.
                val model = BLEManager.getInstance().getDevice(objectId)
                if (model != null){
                    if (model.connectionState == BluetoothProfile.STATE_CONNECTED){
                        val map = LinkedHashMap<String, Any>()
                        map["isConnected"] = true
                        result.success(map)
                    } else {
                        val map = LinkedHashMap<String, Any>()
                        map["isConnected"] = false
                        var statusCode = 2
                        if (model.controller.objectProfile.isLost) {
                            statusCode = 0 // 丢失
                        }else {
                            if(model.controller.isDisconnectedState){
                               statusCode = 1 // 连接中
                            }
                        }
                        map["statusCode"] = statusCode
                        result.success(map)
                    }
                }
                return true
            }

            "ringOrStopRingTag" -> {

                // Only a connected device is toggled. A device already working is stopped, along
                // with phone vibration through a new VibrationHelper; an idle one starts ringing.
                // Disconnected or missing devices are left alone.
                val device = BLEManager.getInstance().getDevice(objectId)
                device?.let {
                    if(it.connectionState == BluetoothProfile.STATE_CONNECTED){
                        if(it.isWorking){
                            it.onStop()
                            VibrationHelper(context).stop()
                        }else{
                            it.onPrepare()
                        }
                    }
                }
                return true
            }

            "showShareDevice" -> {
                // Hands the share panel to EventBus subscribers, passing objectId.
                EventBus.getDefault().post(ShareObjectEvent(objectId))
                return true
            }

            "showDirections"  -> {
                showDirectionsDialog()
                return true
            }

            "showHistoryLocation" -> {
                // Hands the history panel to EventBus subscribers, passing objectId.
                EventBus.getDefault().post(HistoryLocationEvent(objectId))
                return true
            }
        }
        return false
    }

    /**
     * Returns true when it handled the method. It covers the separation alert sheet's size and
     * drag events and the alert settings.
     */
    private fun handleSepAlertCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "updateSepAlertBottomDialogSize" -> {
                // Same Double-to-Int truncation as the other bottom sheets, tagged SEP_ALERT.
                val height = (call.arguments as Double).toInt()
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.SEP_ALERT, height))
                return true
            }

            "dragSepAlertBottomDialogEnd" -> {
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.SEP_ALERT, true))
                return true
            }

            "setSepAlertNotifyType" ->{
                // Same rule as onSelectedAlertDevice, but the argument is a Boolean. true means
                // phone only and leash 0; false gives leash 2 while the alert is switched on.
                val onlyPhone = call.arguments as Boolean
                SpUtils.saveBooleanValue("separation_alert_phone_only" + objectId, onlyPhone)
                val leash = if (onlyPhone || !SpUtils.getBooleanValue("switchsepalert" + objectId)) 0 else 2
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, leash)
                return true
            }

            "setSepAlertStatus" -> {
                // Same rule as setSeparationAlert: leash 1 only when enabling while phone-only is
                // stored false, and 0 in every other case.
                val enabled = call.arguments as Boolean
                SpUtils.saveBooleanValue("switchsepalert" + objectId, enabled)
                val leash =
                    if (enabled && !SpUtils.getBooleanValue(
                            "separation_alert_phone_only" + objectId,
                            true
                        )
                    ) 1
                    else 0
                SepAlertManager.getInstance().setObjectLeashLevel(objectId, leash)
                return true
            }

            "openHelpCenter" -> {
                // Opens the FAQ web page at the separation alert section anchor of the
                // instructions URL.
                FaqWebViewActivity.open(activity, getString(R.string.faq),
                    FinderUtils.INSTRUCTIONS_URL+"#How_to_use_Separation_Alert")
                return true
            }

            "openSepAlertSettingActivty" -> {
                // Started for a result with this fragment as the caller, so any result comes back
                // to this fragment's onActivityResult.
                SepAlertSettingActivity.openForResult(
                    this@ObjectDetailContentFragment,
                    objectId,
                    true
                )
                return true
            }

            "getSepAlertSettings" -> {
                // Unlike getSeparationAlertSetting, phone-only is sent here as an inverted Int: 1
                // when stored false, and 0 when stored true or never saved. For example, a fresh
                // object reports 0.
                val map = LinkedHashMap<String, Any>()
                map["switchsepalert"] = SpUtils.getBooleanValue("switchsepalert" + objectId)
                map["separation_alert_phone_only"] =
                    if (!SpUtils.getBooleanValue("separation_alert_phone_only" + objectId, true)) 1 else 0
                val device = BLEManager.getInstance().getDevice(objectId)
                // The !! requires a registered device. The text key is added only while auto quiet
                // lasts, as in getSeparationAlertSetting.
                val isAutoQuiet =
                    System.currentTimeMillis() <= device!!.controller.objectProfile.extendedAttributes.muteUntilDate
                map["isAutoQuiet"] = isAutoQuiet
                if (isAutoQuiet) {
                    map["autoQuietText"] = getString(
                        R.string.auto_quiet_end_time,
                        TimeUtils.formatTime(device.controller.objectProfile.extendedAttributes.muteUntilDate)
                    )
                }
                map["separation_sound_setting"] = SpUtils.getBooleanValue("separation_sound_setting", false)
                map["separation_vibrate_setting"] = SpUtils.getBooleanValue("separation_vibrate_setting", false)
                map["isGlobalQuiet"] = SepAlertManager.getInstance().checkAndSetGlobalQuiet()
                result.success(map)
                return true
            }

            "setGlobalSepAlertVibrate" -> {
                // Writes the shared vibration key also used by onOpenAlertVibration.
                SpUtils.saveBooleanValue("separation_vibrate_setting", call.arguments as Boolean)
                return true
            }

            "exitAutoQuietStatus" -> {
                // Same deferred reply as the exitAutoQuietStatus branch in dealMethodCall, with
                // the app's button colors applied after show().
                val exitBuilder = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.exit_objects_auto_quiet_msg)
                    .setNegativeButton(
                        R.string.no,
                        DialogInterface.OnClickListener { _, _ -> result.success(false) }
                    )
                    .setPositiveButton(
                        R.string.yes,
                        { dialog, which -> onExitAutoQuietConfirmed(result) }
                    )
                    .setOnCancelListener { result.success(false) }
                    .show()
                NetworkUtil.setAppDialogButtonColors(exitBuilder)
                return true
            }

            "setGlobalSepAlertSound" -> {
                // Writes the shared sound key also used by onOpenAlertSound.
                SpUtils.saveBooleanValue("separation_sound_setting", call.arguments as Boolean)
                return true
            }
        }
        return false
    }

    /**
     * Returns true when it handled the method. It covers the share sheet's parameters, drag and
     * resize, and the removal of a shared user.
     */
    private fun handleShareDeviceCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "getShareDeviceParams" -> {
                val sfObjectHelper = DataModel.getInstance().getSfObjectHelper()
                val sfObjectById = sfObjectHelper.getSFObjectById(objectId)
                // Both account lists are serialized with Gson into JSON strings. isSharee lets
                // Flutter tell a shared copy from an owned object.
                val sharedAccoutJson = Gson().toJson(sfObjectById.getShared_account_list())
                val ownerAccoutJson = Gson().toJson(sfObjectById.getOwner_account_list())
                val map = LinkedHashMap<String, Any>()
                map["sharedAccoutJson"] = sharedAccoutJson
                map["ownerAccoutJson"] = ownerAccoutJson
                map["isSharee"] = sfObjectById.isSharee
                result.success(map)
                return true
            }

            "shareDevice" -> {
                // Opens the share screen for this object; nothing is returned through the channel.
                TagShareActivity.open(activity, objectId)
                return true
            }

            "dragShareDeviceBottomDialogEnd" -> {
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.SHARE_DEVICE, true))
                return true
            }

            "deleteSharedUser" -> {
                // Expects a map with "name" for the message and "id" for the request. OK defers
                // the reply to onDeleteSharedUserConfirmed, and Cancel answers false through
                // onDeleteSharedUserCancel.
                val map = call.arguments as Map<String, String>
                var alertDialog = AlertDialog.Builder(requireActivity())
                    .setTitle(
                        R.string.stop_share_to_user
                    )
                    .setMessage(
                        getString(
                            R.string.delete_share_user_msg, DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId)
                                .objectName, map["name"]
                        )
                    )
                    .setPositiveButton(
                        R.string.ok,
                        DialogInterface.OnClickListener { di, i -> onDeleteSharedUserConfirmed(map, result) }
                    )
                    .setNegativeButton(
                        R.string.cancel,
                        DialogInterface.OnClickListener { _, _ -> onDeleteSharedUserCancel(result) }
                    )
                    .show()
                NetworkUtil.setAppDialogButtonColors(alertDialog)
                return true
            }

            "updateShareDeviceBottomDialogSize" -> {
                // Same truncation rule, tagged SHARE_DEVICE.
                val height = (call.arguments as Double).toInt()
                EventBus.getDefault().post(MapEventPayload(objectId, MapEvent.EventType.SHARE_DEVICE, height))
                return true
            }
        }
        return false
    }

    private fun openCameraFromDialog(dialog: CustomDialog) {
        // From Android 13 (API 33) only CAMERA is requested; earlier versions also request
        // WRITE_EXTERNAL_STORAGE. Request code 3 routes the outcome to callSuccessSystem or
        // callFailureSystem. The dialog closes at once while the request runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequest.withFragment(this).setRequestCode(3).
            setPermissions(Manifest.permission.CAMERA).execute()
        } else {
            PermissionRequest.withFragment(this).setRequestCode(3).
            setPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).execute()
        }
        dialog.dismiss()
    }


    /**
     * Asks for the same permissions as openCameraFromDialog, but under request code 4, whose grant
     * opens the chooser (gallery plus camera apps) instead of the camera alone.
     */
    private fun openGalleryFromDialog(dialog: CustomDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequest.withFragment(this).setRequestCode(4).
            setPermissions(Manifest.permission.CAMERA).execute()
        } else {
            PermissionRequest.withFragment(this).setRequestCode(4).
            setPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).execute()
        }
        dialog.dismiss()
    }


    /**
     * The grant for code 4 opens the combined chooser; the picked image comes back in
     * onActivityResult under imageRequestCode.
     */
    @PermissionGranted(requestCode = 4)
    private fun onCameraPermissionGranted() {
        openImageIntent()
    }

    /**
     * Denial of code 4 answers the pending photo call with null and shows the same camera error
     * toast as code 3.
     */
    @PermissionDenied(requestCode = 4)
    private fun onCameraPermissionDenied() {
        clearPendingResult()
        hostActivity.showToast(getString(R.string.open_camera_error))
    }

    /**
     * Answers null so Flutter's awaiting future completes, then clears the field so no second
     * reply can be sent. Does nothing when no call is pending.
     */
    private fun clearPendingResult() {
        pendingResult?.success(null)
        pendingResult = null
    }

    /**
     * Calls onStart on the registered device; nothing happens when objectId has no device.
     */
    private fun resetDeviceConfirmed() {
        val model = BLEManager.getInstance().getDevice(objectId)
        model?.onStart()
    }

    /**
     * Sends a cross-delete for this object with a one-element id list. On a successful response
     * the matching accounts are removed from the in-memory shared list and Flutter gets true; an
     * unsuccessful response or a network error gives false. The loading indicator is hidden on all
     * three paths.
     */
    private fun onDeleteSharedUserConfirmed(map: Map<String, String>, result: MethodChannel.Result) {
        val profile =
            DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId)

        val ids = listOf(map["id"]!!)
        hostActivity.showLoading()
        HttpHelper.getApiService()
            .crossDelete(ReqParamUtil.getCrossDeleteParam(objectId, ids))
            .compose(RxTransformers.applySchedulers())
            .subscribe({ t: Any ->
                val response: CrossDeleteResponse = t as CrossDeleteResponse
                if (response.success()) {
                    hostActivity.hideLoading()
                    // Removal goes through the list iterator, because removing from a list while
                    // looping over it by other means throws ConcurrentModificationException. Every
                    // account with that id is removed, not only the first.
                    val iterator: MutableListIterator<AccountListBean> =
                        profile.shared_account_list.listIterator()

                    while (iterator.hasNext()) {
                        if (iterator.next().id == map["id"]!!) {//判断部分属性
                            iterator.remove()//删除相关元素
                        }
                    }

                    result.success(true)
                } else {
                    hostActivity.hideLoading()
                    result.success(false)
                }
            }, { e ->
                hostActivity.hideLoading()

                result.success(false)
            })
    }

    private fun onDeleteSharedUserCancel(result: MethodChannel.Result) {
        result.success(false)
    }


    /**
     * Same flow as onDeleteSharedUserConfirmed, but the map comes from parsed JSON, so the id is
     * cast to String; a non-String id throws ClassCastException.
     */
    private fun onStopShareConfirmed(map: Map<*, *>, result: MethodChannel.Result) {
        val profile =
            DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId)

        val ids = listOf(map["id"] as String)
        hostActivity.showLoading()
        HttpHelper.getApiService()
            .crossDelete(ReqParamUtil.getCrossDeleteParam(objectId, ids))
            .compose(RxTransformers.applySchedulers())
            .subscribe({ t: Any ->
                val response: CrossDeleteResponse = t as CrossDeleteResponse
                if (response.success()) {
                    hostActivity.hideLoading()
                    val iterator: MutableListIterator<AccountListBean> =
                        profile.shared_account_list.listIterator()

                    while (iterator.hasNext()) {
                        if (iterator.next().id == map["id"] as String) {//判断部分属性
                            iterator.remove()//删除相关元素
                        }
                    }

                    result.success(true)
                } else {
                    hostActivity.hideLoading()
                    result.success(false)
                }
            }, { e ->
                hostActivity.hideLoading()
                result.success(false)
            })
    }

    /**
     * Setting muteUntilDate to 0 ends auto quiet, since no current time is at or before 0. The
     * change is uploaded with actionUpload, global quiet is recomputed, and Flutter gets true. The
     * !! requires a registered device.
     */
    private fun onExitAutoQuietConfirmed(result: MethodChannel.Result) {
        val device = BLEManager.getInstance().getDevice(objectId)
        device!!.controller.getObjectProfile().getExtendedAttributes().setMuteUntilDate(0L)
        UpdateAndSyncApiUtil.getInstance().actionUpload(objectId)

        SepAlertManager.getInstance().checkAndSetGlobalQuiet()
        result.success(true)
    }


    /**
     * Goes ahead only when notifications are enabled and the user is not anonymous. With
     * notifications off, a confirm dialog asks for push to be enabled. With notifications on but
     * an anonymous user, nothing happens.
     */
    private fun onLostConfirmed(i: DialogInterface, dialog: Int) {
        val notificationsEnabled: Boolean =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        DataModel.getInstance().userHelper.userInfo.userAuthToken
        if (!notificationsEnabled || FinderUtils.isAnonymousUser()) {
            if (!notificationsEnabled) {
                DialogHelper.showConfirmDialog(
                    activity,
                    R.string.failure,
                    R.string.enable_push_msg,
                    ConnectStatusReportListener(this)
                )
            }
        } else {
            // Marks the object lost and uploads it before the connection status is reported.
            updateDeviceObject()
            val bLEManager = BLEManager.getInstance()
            val tagiDevice = bLEManager.getDevice(objectId)
            if (tagiDevice != null) {
                val connectionState = tagiDevice.connectionState

                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    val map = LinkedHashMap<String, Any>()
                    map["isConnected"] = true
                    // Sent through DeviceRegistry's shared channel rather than this fragment's
                    // invokeFlutterMethod. The status codes match the isBleConnected branch: 0
                    // lost, 1 disconnected state, 2 otherwise.
                    DeviceRegistry.getInstance().getChannel().invokeMethod("updateDeviceConnectStatus", map)
                } else {
                    val map = LinkedHashMap<String, Any>()
                    map["isConnected"] = false
                    val objectProfile = tagiDevice.controller.objectProfile
                    var statusCode = 2
                    if (objectProfile.isLost) {
                        statusCode = 0
                    } else if (tagiDevice.controller.isDisconnectedState) {
                        statusCode = 1
                    }
                    map["statusCode"] = statusCode
                    DeviceRegistry.getInstance().getChannel().invokeMethod("updateDeviceConnectStatus", map)
                }
            }
        }
    }

    /**
     * Same gate as onLostConfirmed, but with ConnectStatusDialogListener for the push dialog.
     * updateObjectInfo runs at the end on every path, including when only the dialog was shown.
     */
    private fun onLostAlertConfirmed() {
        val notificationsEnabled: Boolean =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        DataModel.getInstance().userHelper.userInfo.userAuthToken
        if (!notificationsEnabled || FinderUtils.isAnonymousUser()) {
            if (!notificationsEnabled) {
                DialogHelper.showConfirmDialog(
                    activity,
                    R.string.failure,
                    R.string.enable_push_msg,
                    ConnectStatusDialogListener(this)
                )
            }
        } else {
            updateDeviceObject()
            val bLEManager = BLEManager.getInstance()
            val tagiDevice = bLEManager.getDevice(objectId)
            if (tagiDevice != null) {
                val connectionState = tagiDevice.connectionState

                // The status maps are built here but not sent anywhere
                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    val map = LinkedHashMap<String, Any>()
                    map["isConnected"] = true
                } else {
                    val map = LinkedHashMap<String, Any>()
                    map["isConnected"] = false
                    val objectProfile = tagiDevice.controller.objectProfile
                    var statusCode = 2
                    if (objectProfile.isLost) {
                        statusCode = 0
                    } else if (tagiDevice.controller.isDisconnectedState) {
                        statusCode = 1
                    }
                    map["statusCode"] = statusCode
                }
            }
        }
        updateObjectInfo()
    }


    /**
     * Bottom sheet offering the installed map apps for directions to the object's last position.
     */
    private fun showDirectionsDialog() {
        val mLocationDilog: CustomDialog
        mLocationDilog = CustomDialog.DialogBuilder(context)
            .setContentLayout(R.layout.dialog_bottom_location_way)
            .fromBottom(true)
            .fullWidth()
            .show()



        // Each map entry is shown only when its app's package is installed. Package names are
        // checked through NetworkUtil.isPackageInstalled.
        val isAmapInstalled = NetworkUtil.isPackageInstalled("com.autonavi.minimap")
        val isBaiduMapInstalled = NetworkUtil.isPackageInstalled("com.baidu.BaiduMap")
        val isTencentMapInstalled = NetworkUtil.isPackageInstalled("com.tencent.map")
        val isGoogleMapInstalled = NetworkUtil.isPackageInstalled("com.google.android.apps.maps")
        if (!isAmapInstalled) {
            mLocationDilog.hide(R.id.amap_way_ll)
        }
        if (!isBaiduMapInstalled) {
            mLocationDilog.hide(R.id.baidu_way_ll)
        }
        if (!isTencentMapInstalled) {
            mLocationDilog.hide(R.id.tencent_way_ll)
        }
        // With no map app installed at all the Google entry stays to offer the store page
        if (isAmapInstalled || isBaiduMapInstalled || isTencentMapInstalled || isGoogleMapInstalled) {
            if (!isGoogleMapInstalled) {
                mLocationDilog.hide(R.id.google_way_ll)
            }
        }

        // The destination is the stored last-seen latitude and longitude of the object.
        val objectHelper = DataModel.getInstance().getSfObjectHelper()
        val sfObjectById = objectHelper.getSFObjectById(objectId)

        val uri: Uri

        // When isHiddenFeature is true, the WGS-84 position is converted to GCJ-02 first. The
        // conversion takes (lon, lat) and its result is read as [lon, lat], so index 1 goes into
        // the latitude slot of the URI string.
        if (FinderUtils.isHiddenFeature()) {
            val gcj02 = CoordinateTransformUtil.wgs84togcj02(
                sfObjectById.lastSeenLon.toDouble(),
                sfObjectById.lastSeenLat.toDouble()
            )
            // One URI string, formatted from latitude, longitude and the object name, serves every
            // entry; each click handler pins the intent to one app with setPackage.
            uri = Uri.parse(
                requireContext().getString(
                    R.string.amap_direction_uri,
                    gcj02[1].toString(),
                    gcj02[0].toString(),
                    sfObjectById.objectName
                )
            )
        } else {
            uri = Uri.parse(
                requireContext().getString(
                    R.string.amap_direction_uri,
                    sfObjectById.lastSeenLat.toString(),
                    sfObjectById.lastSeenLon.toString(),
                    sfObjectById.objectName
                )
            )
        }
        mLocationDilog.setOnClickListener(R.id.cancel_tv) {
            dismissDialog(
                mLocationDilog,
                it
            )
        }
        mLocationDilog.setOnClickListener(R.id.google_way_ll) {
            if (!isGoogleMapInstalled) {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.maps")
                )
                startActivity(marketIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
            dismissDialog(
                mLocationDilog,
                it
            )
        }
        mLocationDilog.setOnClickListener(R.id.amap_way_ll) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.autonavi.minimap")
            startActivity(intent)
            dismissDialog(
                mLocationDilog,
                it
            )
        }
        mLocationDilog.setOnClickListener(R.id.baidu_way_ll) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.baidu.BaiduMap")
            startActivity(intent)
            dismissDialog(
                mLocationDilog,
                it
            )
        }
        mLocationDilog.setOnClickListener(R.id.tencent_way_ll) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.tencent.map")
            startActivity(intent)
            dismissDialog(
                mLocationDilog,
                it
            )
        }
    }


    /**
     * The clicked view is ignored; the sheet is simply dismissed.
     */
    private fun dismissDialog(mBottomSheetDialog: CustomDialog, view: View) {
        mBottomSheetDialog.dismiss()
    }

    /**
     * Not cancelable by back or outside tap. Confirm calls deleteTagHistory, which answers
     * mapResult.
     */
    private fun showHistoryLocationSwitchDialog(mapResult: MethodChannel.Result) {
        var alertDialog = AlertDialog.Builder(hostActivity)
            .setMessage(
                    getString(
                        R.string.location_history_close_msg
                    )
            )
            .setCancelable(false)
            .setPositiveButton(
                R.string.confirm,
                { dialog, which -> deleteTagHistory(mapResult) }
            )
            .setNegativeButton(
                R.string.cancel,
                null
            )
            .show()
        NetworkUtil.setAppDialogButtonColors(alertDialog)

    }

    /**
     * Requests deletion of this object's location history on the io scheduler and handles the
     * reply on the main thread. Success answers true; an unsuccessful response or an error answers
     * false with an "error" toast. The loading indicator is hidden on each path.
     */
    private fun deleteTagHistory(mapResult: MethodChannel.Result) {
        hostActivity.showLoading()
        HttpHelper.getApiService()
            .deleteTagHistory(ReqParamUtil.getDelTagHistoryParam(objectId))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { t: Any ->
                    val response: BaseResponse = t as BaseResponse
                    hostActivity.hideLoading()
                    if (response.success()) {
                        mapResult.success(true)
                    } else {
                        mapResult.success(false)
                        hostActivity.showToast("error")
                    }
                },
                { e ->
                    hostActivity.hideLoading()
                    mapResult.success(false)
                    hostActivity.showToast("error")
                }
            )
    }

    /**
     * Offers three buttons. Delete all stops recording and requests deletion (0, 1). The 30-days
     * button stops recording without the delete flag (0, 0). Cancel does nothing. Both active
     * buttons show the loading indicator before the request.
     */
    private fun showDeleteAllHistoryDialog(mapResult: MethodChannel.Result) {
        var alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(
                    getString(
                        R.string.delete_all_history_msg
                    )
            )
            .setCancelable(false)
            .setPositiveButton(
                R.string.delete_all,
                { dialog, which ->
                    hostActivity.showLoading()
                    loadHistoryLocationWith(0,1,mapResult) }
            )
            .setNegativeButton(
                R.string.inner_30days,
                { dialog, which ->
                    hostActivity.showLoading()
                    loadHistoryLocationWith(0,0,mapResult) }
            )
            .setNeutralButton(
                R.string.cancel,
                { dialog, which -> }
            )
            .show()
        NetworkUtil.setAppDialogButtonColors(alertDialog)
    }

    /**
     * The window ends today at 23:59:59 local time; the millisecond field is left as it was. With
     * the debug preference on (the default), it starts exactly 30 days before that end; otherwise
     * it starts today at 00:00:00.
     */
    private fun loadHistoryLocation(result: MethodChannel.Result) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val endTime = calendar.timeInMillis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val isShowMore =
            PreferenceHelper.getInstance(context).getBoolean("debug_show_more_history", true)
        // 30L makes the product a Long: 30 * 24 * 60 * 60 * 1000 = 2,592,000,000, which is past
        // the Int maximum of 2,147,483,647. For example, an end of 23:59:59 on the 31st gives a
        // start of 23:59:59 on the 1st.
        val startTime = if (isShowMore) (endTime -30L * 24 * 60 * 60 * 1000) else calendar.timeInMillis
        HttpHelper.getApiService()
            .getHistoryLocation(ReqParamUtil.getHistoryLocationParam(objectId, startTime, endTime))
            .compose(RxTransformers.applySchedulers())
            .subscribe(
                { t: Any ->
                    processHistoryResponse(t as HistoryLocationResponse, result)
                },
                { e ->
                    hostActivity.hideLoading()
                    // A network error answers "" and hides the loading indicator; the response
                    // path is handled by processHistoryResponse.
                    result.success("")
                }
            )
    }

    /**
     * Updates the object's location recording status and optionally deletes its location history.
     */
    private fun loadHistoryLocationWith(start:Int,del_location_history:Int,mapResult: MethodChannel.Result) {
        // start becomes the recording status and del_location_history the delete flag. For
        // example, (1, 0) turns recording on without deleting, and (0, 1) turns it off and
        // deletes.
        val param = UpdateDeviceHistoryParam()
        param.obj_id = objectId
        param.obj_location_record_status = start
        param.del_location_history = del_location_history

        HttpHelper.getApiService()
            .updateDeviceHistory(ReqParamUtil.getUpdateDeviceHistoryParam(param))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { t: Any ->
                    val response: BaseResponse = t as BaseResponse
                    hostActivity.hideLoading()
                    if (response.success()) {
                        // After a successful response the stored object's update-location flag is
                        // set to true exactly when start is 1.
                        DataModel.getInstance().sfObjectHelper.getSFObjectById(objectId).setUpdateLocation(start == 1)
                        mapResult.success(true)
                    } else {
                        mapResult.success(false)
                        hostActivity.showToast("error")
                    }
                },
                { e ->
                    mapResult.success(false)
                    hostActivity.hideLoading()
                    hostActivity.showToast("error")
                }
            )
    }

    private fun processHistoryResponse(response: HistoryLocationResponse, result: MethodChannel.Result): Unit {

            // Compared with true, so any value other than true takes the failure branch, which
            // answers "".
            if (true == response.success()) {
                    if (response.getLocationList() != null && response.getLocationList().size != 0) {
                        if (!FinderUtils.isHiddenFeature()) {
                            // Coordinates are converted in place to GCJ-02 when isHiddenFeature is
                            // false, before the history is built.
                            for (location in response.getLocationList()) {
                                val gcj02 =  CoordinateTransformUtil.wgs84togcj02(
                                    location.getLo(), location.getLa()
                                )
                                location.setLa(gcj02.get(1))
                                location.setLo(gcj02.get(0))
                            }
                        }
                        // Address lookup runs off the main thread
                        Thread {
                            // The history is built from the converted points, the object id and
                            // the application's last known location.
                            val locationList =
                                LocationHistoryUtil.buildLocationHistory(
                                    response.getLocationList(),
                                    objectId,
                                    SFApplication.getInstance().lastLocation
                                )
                            // The field is written on the background thread; postHistorySelection
                            // below reads it on that same thread.
                            this@ObjectDetailContentFragment.locationList = locationList
                            for (i in 0 until  this@ObjectDetailContentFragment.locationList.size) {
                                val item =  this@ObjectDetailContentFragment.locationList[i]
                                // One address lookup per point, one after another, so the reply
                                // arrives only after all n lookups finish.
                                item.place =
                                    LocationUtils.getAddress(
                                        hostActivity,
                                        item.getLa(),  this@ObjectDetailContentFragment.locationList[i].getLo()
                                    )
                            }

                            // The first point, index 0, is selected by default once a load
                            // finishes.
                            postHistorySelection(0)
                            val toJson = Gson().toJson(locationList)
                            // The reply is posted to the UI thread, because Flutter channel
                            // results must be answered on the platform's main thread.
                            hostActivity.runOnUiThread {
                                notifyHistoryLocations(result,toJson)
                            }
                        }.start()
                    }else {
                        hostActivity.hideLoading()
                        result.success("")
                    }




            }else {
                hostActivity.hideLoading()
                result.success("")
            }

    }

    /**
     * Hides the loading indicator and answers with the serialized history list.
     */
    private fun notifyHistoryLocations(mapResult: MethodChannel.Result, json: String) {
        hostActivity.hideLoading()
        mapResult.success(json)
    }

    /**
     * Maps each index in list order to a {la, lo} pair, for example two points give {0: {la, lo},
     * 1: {la, lo}}. The event carries !isBleLost(), which is also true when no device is
     * registered.
     */
    private fun postHistorySelection(index: Int) {
        val locations = LinkedHashMap<Int, Map<String, Double>>()
        for (i in 0 until locationList.size) {
            val point = LinkedHashMap<String, Double>()
            point["la"] = locationList[i].getLa()
            point["lo"] = locationList[i].getLo()
            locations[i] = point
        }
        EventBus.getDefault().post(HistoryLocationRecordEvent(!isBleLost(), index, locations))
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no argument bundle.
     * Missing keys fall back to "".
     */
    private fun initData() {
        objectId = requireArguments().getString("objectId","")
        imagePath = requireArguments().getString("ImagePath","")
    }


    /**
     * Every call sends a full snapshot to Flutter as "getTagInfo". Exceptions are only logged, so
     * a failed snapshot leaves Flutter showing the previous data.
     */
    private fun updateObjectInfo(){
        try {
            val args : MutableMap<String, Any?> = LinkedHashMap()
            args.put("imagePath",imagePath)

            // Sent inverted: a CLOSE range (100%) gives 0, FAR (25%) gives 75, and no device gives
            // 100.
            args["rssi"] = 100 - getRssiPercent()

            args["batteryLevel"] = getBatteryPercent()
            // The default status is 1; with a device, connected becomes 0, lost becomes 2 and any
            // other state stays 1. These codes differ from isBleConnected's statusCode.
            args["status"] = 1

            val ble_device = BLEManager.getInstance().getDevice(objectId)
            ble_device?.let{ device ->
                val lastSeenTime = device.controller.objectProfile.lastSeenTime
                // The time is "" when lastSeenTime is null or 0; otherwise it is formatted by
                // FinderUtils.
                if(lastSeenTime != null && lastSeenTime.toLong() != 0L){
                    FinderUtils.formatDateTime(lastSeenTime!!.toLong())
                }else{
                    ""
                }.also { args.put("time", it) }

                FinderUtils.getLastSeenLocation(device, true).also { args.put("place", it) }

                if (device.connectionState == BluetoothProfile.STATE_CONNECTED){
                    args["status"] = 0 // 在线
                }else{
                    args["status"] =
                        if (device.controller.objectProfile.isLost) 2 else 1 // 丢失: 连接中
                }

            }

            // Read from an unsuffixed key, so it reflects the account rather than this object.
            args.put("hasLostInfo", SpUtils.getBooleanValue("has_contact_info"))

            args["showBatteryNum"] = PreferenceHelper.getInstance(activity).getBoolean("debug_show_device_battery", false)
            invokeFlutterMethod("getTagInfo", args)
        } catch (e: Exception) {
            android.util.Log.e("ObjectDetailContentFragment", "updateObjectInfo error: ${e.message}", e)
        }
    }

    /**
     * Returns 100 with no device. Levels of 98 or more are rounded up to 100, for example 97 stays
     * 97 and 98 becomes 100.
     */
    private fun getBatteryPercent(): Int {
        val bleDevice = BLEManager.getInstance().getDevice(objectId) ?: return 100
        var percent = bleDevice.controller.objectProfile.batteryLevel
        if (percent >= 98) {
            percent = 100
        }
        return percent
    }

    /**
     * Maps the controller's range to a percentage: FAR 25, LONG 50, MEDIUM 75, CLOSE 100, and
     * anything else 0. No device gives 0.
     */
    private fun getRssiPercent(): Int {
        var percent = 0
        val bleDevice = BLEManager.getInstance().getDevice(objectId)
        if(bleDevice == null) {
            return percent
        }
        val range = bleDevice.controller.range
        when (range) {
            SFController.Range.FAR -> {
                percent = 25
            }
            SFController.Range.LONG -> {
                percent = 50
            }
            SFController.Range.MEDIUM -> {
                percent = 75
            }
            SFController.Range.CLOSE -> {
                percent = 100
            }
            else -> {
                percent = 0
            }
        }
        return percent
    }

    /**
     * Returns true only for a registered device that is not connected. A missing device returns
     * false.
     */
    private fun isBleLost(): Boolean{
        val ble_device = BLEManager.getInstance().getDevice(objectId)
        ble_device?.let { lostDevice->
            Log.d("lost====",lostDevice.connectionState.toString())
            return lostDevice.connectionState != BluetoothProfile.STATE_CONNECTED
        }
        Log.d("lost====","lost111")
        return false
    }

    // Launches the camera to capture a photo into photoUri
    private fun openImageIntentCapture() {
        //生成照片名
        photoFileName = ImageFileHandler2.randomName()
        // The output file sits in the app's pictures directory and is shared through the
        // FileProvider authority from the string resource.
        photoUri = FileProvider.getUriForFile(hostActivity, getString(R.string.authorities),  File(
            ImageFileHandler2.getPicturesDir(
                hostActivity
            ), photoFileName))
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Each app able to handle the capture intent is given read and write access to photoUri,
        // so the camera app can write the photo into the FileProvider file.
        val resInfoList = hostActivity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            hostActivity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

        // The result comes back to onActivityResult under imageRequestCode.
        startActivityForResult(intent, imageRequestCode)

    }

    // Chooser with the gallery plus every camera app writing into photoUri
    private fun openImageIntent() {
        // Builds one capture intent per camera app, each pinned to that app's component, given
        // access to photoUri and pointed at it as the output. These are offered as extra entries
        // beside an ACTION_GET_CONTENT request for any image type.
        photoFileName = ImageFileHandler2.randomName()
        photoUri = FileProvider.getUriForFile(hostActivity, getString(R.string.authorities), File(ImageFileHandler2.getPicturesDir(hostActivity), photoFileName))
        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        val packageManager = hostActivity.packageManager
        val resInfoList = packageManager.queryIntentActivities(captureIntent, 0)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            val cameraIntent = Intent(captureIntent)
            val activityInfo = resolveInfo.activityInfo
            cameraIntent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            cameraIntent.setPackage(packageName)
            hostActivity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            cameraIntents.add(cameraIntent)
        }
        val galleryIntent = Intent()
        galleryIntent.type = "image/*"
        galleryIntent.action = Intent.ACTION_GET_CONTENT
        val chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.choose_image))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray<Parcelable>())
        startActivityForResult(chooserIntent, imageRequestCode)
    }

    /**
     * Only imageRequestCode is handled. A cancelled or failed pick answers the pending call with
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == imageRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                clearPendingResult()
                return
            }
            // Camera results carry no data URI, so the prepared photoUri is used
            val isCamera = if (data != null && data.data != null) {
                data.action == "android.media.action.IMAGE_CAPTURE"
            } else {
                true
            }
            val uri: Uri = if (isCamera) {
                photoUri!!
            } else {
                data!!.data!!
            }
            imageFileName = photoFileName
            // Copies the image into app storage under photoFileName, for both camera and gallery
            // picks; the resulting path is later reused by goSaveObject.
            selectedImagePath = FinderUtils.copyUriToAppFile(imageFileName, uri)
            val imageResult = pendingResult
            if (imageResult != null) {
                try {
                    // The pending result may already have been answered, so a second reply's
                    // IllegalStateException is caught and logged.
                    imageResult.success(selectedImagePath)
                } catch (e: IllegalStateException) {
                    Log.e("ObjectDetailContentFragment", "Result already submitted: " + e.message)
                }
            }
            pendingResult = null
        }
    }

    /**
     * Any object update event, for this object or another, triggers a full tag-info push; like
     * every subscriber here it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectUpdateEvent(event: BleObjectEvent) {
        updateObjectInfo()

    }

    /**
     * Each RSSI update triggers a full tag-info push, so the range and time in Flutter stay
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onObjectRssiUpdateEvent(event: UpdateRssiEvent) {
        updateObjectInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlertEvent(event: BleAlertEvent) {
        // Alerts for other objects are ignored. The ring state is forwarded only while this
        // object's device is registered.
        if(event.getObjectId() == objectId){
            val ble_device = BLEManager.getInstance().getDevice(objectId)
            ble_device?.let {
                invokeFlutterMethod("updateRingState",event.isRing())
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun saveEditObjectInfoEvent(event: SaveObjectInfoEvent) {
        // Asks Flutter to send its own save-object event, which arrives back as a "goSaveObject"
        // call.
        invokeFlutterMethod("callFlutterToSendSaveObjectEvent",null)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tagRingPhoneEvent(event: RingPhoneEvent) {


        // Jumps the running guide to index 3, the add-contact page in the order goShowObjectGuide
        // builds.
        guideController?.showPage(3)


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dialogStateEvent(event: DialogStateEvent) {
            // MIN becomes 0, NORMAL becomes 1 and any other state becomes 2; the new value is
            // stored for the "dialogState" call and sent to Flutter.
            dialogState = if(event.state == DialogState.MIN){
                0
            }else if(event.state == DialogState.NORMAL){
                1
            }else {
                2 }
        invokeFlutterMethod("dialogState",dialogState)

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHistoryLocationEvent(event: GetHistoryLocationEvent) {
    }

    /**
     * Forwards the narrow flag to Flutter as "isNarrow" on both branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun historyLocationExpandEvent(event: HistoryLocationExpandEvent) {
        if(event.isNarrow){
            invokeFlutterMethod("isNarrow",true)
        }else {
            invokeFlutterMethod("isNarrow",false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun historySelectIndexEvent(event: HistorySelectIndexEvent) {
        // Passes the index straight through to Flutter's history selection.
        invokeFlutterMethod("setCurHistoryLocationSelectIndex",event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTutorialEvent(event: TutorialEvent) {
        // Events flagged as coming from Flutter are ignored. Others close the running guide, if
        // any, and ask Flutter to start its own.
        if(!event.isTutorialFinished){
            guideController?.remove()

            invokeFlutterMethod("callFlutterToSendShowObjectGuideEvent",null)
        }

    }

    /**
     * Back sends "backAlerts"; otherwise "goAlerts".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goAlertsEvent(event: NavigationEvent) {
        if(event.isBack){
            invokeFlutterMethod("backAlerts",null)
        }else {
            invokeFlutterMethod("goAlerts",null)
        }
    }

    /**
     * Same mapping for AlertsEvent: back sends "backAlerts", otherwise "goAlerts".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goAlertsEvent(event: AlertsEvent) {
        if(event.isBack){
            invokeFlutterMethod("backAlerts",null)
        }else {
            invokeFlutterMethod("goAlerts",null)
        }
    }

    /**
     * Back sends "backSettings"; otherwise "goSettings".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goSettingEvent(event: SettingsEvent) {
        if(event.isBack){
            invokeFlutterMethod("backSettings",null)
        }else {
            invokeFlutterMethod("goSettings",null)
        }
    }

    /**
     * Only the back case is forwarded, as "backEdit"; other EditObjectStateEvent values are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goEditObjectEvent(event: EditObjectStateEvent) {
        if(event.isBack){
            invokeFlutterMethod("backEdit",null)
        }
    }

    /**
     * Back sends "backShareObject"; otherwise "goShareObject".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goShareObjectEvent(event: NavigationEvent) {
        if(event.isBack){
            invokeFlutterMethod("backShareObject",null)
        }else {
            invokeFlutterMethod("goShareObject",null)
        }
    }

    /**
     * Back sends "backHistoryLocation"; otherwise "goHistoryLocation".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goHistoryLocationEvent(event: HistoryLocationGoEvent) {
        if(event.isBack){
            invokeFlutterMethod("backHistoryLocation",null)
        }else {
            invokeFlutterMethod("goHistoryLocation",null)
        }
    }

    /**
     * The highlight is inset x on both sides: left is x dp in pixels, and right is the screen
     * width minus the same amount. For example, x = 16dp at density 3 on a 1080px screen spans 48
     * to 1032. Its top is y, already in pixels, and its bottom is y plus the height in pixels. The
     * tip layout's "next" view removes the guide, and its "back" view shows page 1.
     */
    private fun buildRingPageGuide(x:Double?,y:Float,map:Map<String,Double>): com.app.hubert.guide.model.GuidePage {
        return com.app.hubert.guide.model.GuidePage.newInstance()
            .addHighLightWithOptions(
                RectF(
                    DensityUtil.dp2px(activity,x!!.toFloat()),
                    y,
                    NetworkUtil.getScreenWidth().toFloat() - DensityUtil.dp2px(activity,x.toFloat()),
                    DensityUtil.dp2px(activity,map["height"]!!.toFloat()) + y
                ),
                HighLight.Shape.ROUND_RECTANGLE, 100,
                com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_ring, Gravity.TOP,0) {
                        override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
                            val nextTxt = view.findViewById<TextView>(R.id.next)
                            nextTxt.setOnClickListener { guideController?.remove() }
                            val backTxt = view.findViewById<TextView>(R.id.back)
                            backTxt.setOnClickListener{ guideController?.showPage(1) }
                        }
                    })
                    .setOnClickListener { gotoRingGuide(this, it) }
                    .build()
            ).setEverywhereCancelable(false)
    }

    /**
     * Tells Flutter to ring the tag and then moves the guide to the stop-ring page, index 1.
     */
    private fun gotoRingGuide(fragment: ObjectDetailContentFragment,view:View){
        fragment.invokeFlutterMethod("gotoRing",null)

        fragment.guideController?.showPage(1)
    }

    /**
     * Same highlight rectangle as the ring page. "next" removes the guide, "back" shows page 2,
     * and tapping the highlight calls stopRingGuide.
     */
    private fun buildStopRingGuide(x:Double?,y:Float,map:Map<String,Double>): com.app.hubert.guide.model.GuidePage {
        return com.app.hubert.guide.model.GuidePage.newInstance()
            .addHighLightWithOptions(
                RectF(
                    DensityUtil.dp2px(activity,x!!.toFloat()),
                    y,
                    NetworkUtil.getScreenWidth().toFloat() - DensityUtil.dp2px(activity,x.toFloat()),
                    DensityUtil.dp2px(activity,map["height"]!!.toFloat()) + y
                ),
                HighLight.Shape.ROUND_RECTANGLE, 100,
                com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_stop_ring, Gravity.TOP,0) {
                        override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
                            val nextTxt = view.findViewById<TextView>(R.id.next)
                            nextTxt.setOnClickListener { guideController?.remove() }
                            val backTxt = view.findViewById<TextView>(R.id.back)
                            backTxt.setOnClickListener{ guideController?.showPage(2) }
                        }
                    })
                    .setOnClickListener { stopRingGuide(this, it) }
                    .build()
            ).setEverywhereCancelable(false)
    }


    /**
     * Tells Flutter to stop ringing and moves the guide to the ring-status page, index 2.
     */
    private fun stopRingGuide(fragment: ObjectDetailContentFragment,view:View){
        fragment.invokeFlutterMethod("stopRing",null)
        fragment.guideController?.showPage(2)
    }

    /**
     * An all-zero highlight rectangle, so only the tip layout below is shown. "next" removes the
     * guide, "back" shows page 4 and the find button shows page 3.
     */
    private fun buildRingStatusGuide(x:Double?,y:Float,map:Map<String,Double>): com.app.hubert.guide.model.GuidePage {
        return com.app.hubert.guide.model.GuidePage.newInstance()
            .addHighLight(
                RectF(
                    .0f,
                    .0f,
                    .0f,
                    .0f
                ),
                HighLight.Shape.ROUND_RECTANGLE, 100,
                object  : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_mark_status, Gravity.BOTTOM, 0){
                    override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
                        val nextTxt = view.findViewById<TextView>(R.id.next)
                        nextTxt.setOnClickListener { guideController?.remove() }
                        val backTxt = view.findViewById<TextView>(R.id.back)
                        backTxt.setOnClickListener{ guideController?.showPage(4) }
                        val findBtn = view.findViewById<Button>(R.id.btn_find)
                        findBtn.setOnClickListener{ guideController?.showPage(3) }
                    }

                },
            ).setEverywhereCancelable(false)
    }


    /**
     * Also uses a zero highlight. The find button opens the contact info screen and, after 3000 ms
     * on the current thread's Handler, moves the guide to page 4. "next" removes the guide and
     * "back" shows page 4.
     */
    private fun buildEditGuide(x:Double?,y:Float,map:Map<String,Double>): com.app.hubert.guide.model.GuidePage {
        return com.app.hubert.guide.model.GuidePage.newInstance()
            .addHighLight(
                RectF(
                    0f,
                    0f,
                    0f,
                    0f
                ),
                HighLight.Shape.ROUND_RECTANGLE, 100,
                object  : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_add_contact, Gravity.BOTTOM,0){
                    override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
                        val nextTxt = view.findViewById<TextView>(R.id.next)
                        nextTxt.setOnClickListener { guideController?.remove() }
                        val backTxt = view.findViewById<TextView>(R.id.back)
                        backTxt.setOnClickListener{ guideController?.showPage(4) }
                        val findBtn = view.findViewById<Button>(R.id.btn_find)
                        findBtn.setOnClickListener{
                            startActivity(Intent(hostActivity, AddContactInfoActivity::class.java))
                            Handler().postDelayed(
                                { guideController?.showPage(4) },
                                3000
                            )
                        }

                    }

                },
            ).setEverywhereCancelable(false)
    }


    /**
     * The parameters are, in order: left in dp, right in dp, top in pixels and bottom in pixels,
     * whatever their names say. Only the left and right are converted. Tapping the highlight calls
     * gotoEdit; "back" removes the guide.
     */
    private fun buildSingleEditGuide(x:Double,width:Double,height:Float,y_height:Float): com.app.hubert.guide.model.GuidePage {
        return com.app.hubert.guide.model.GuidePage.newInstance()
            .addHighLightWithOptions(
                RectF(
                    DensityUtil.dp2px(activity,x.toFloat()),
                    height,
                    DensityUtil.dp2px(activity,width.toFloat()),
                    y_height
                ),
                HighLight.Shape.ROUND_RECTANGLE, 100,
                com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_edit, Gravity.TOP,0) {
                        override fun onLayoutInflated(view: View, controller: com.app.hubert.guide.core.Controller) {
                            val backTxt = view.findViewById<TextView>(R.id.back)
                            backTxt.setOnClickListener { guideController?.remove() }
                        }
                    })
                    .setOnClickListener { gotoEdit(this, it) }
                    .build()
            ).setEverywhereCancelable(false)
    }


    /**
     * Tells Flutter to open the edit screen and ends the guide.
     */
    private fun gotoEdit(fragment: ObjectDetailContentFragment,view:View){
        fragment.invokeFlutterMethod("gotoEdit",null)
        fragment.guideController?.remove()
    }


    /**
     * The host must be a BaseCoreActivity, otherwise the cast throws ClassCastException. initData
     * runs here, so objectId and imagePath are set before any channel call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity as BaseCoreActivity
        collapsedHeight = DensityUtil.dp2px(activity,88F)
        expandedHeight = NetworkUtil.getScreenHeight() - DensityUtil.dp2px(activity,416F)
        initData()
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) :View?{
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The route name that identifies the Flutter page for this fragment.
     */
    override fun getRouteName(): String {
        return "SFObjectDetailContentRoute"
    }


    /**
     * A view with no UI for EditPhotoPresenter, so goSaveObject can run a save without a screen.
     * Every callback does nothing, the context is the application, and showNoImageDialog reports
     * false.
     */
    class EmptyEditPhotoView : EditPhotoContract.View {
        override fun getContext(): Context {
            return SFApplication.getInstance()
        }

        override fun showUnbindObjectDialog(
            from: Int,
            objectId: String?,
            profile: SFObjectProfile?,
            model: AccountListBean?
        ) {}

        override fun showNoNetDialog() {}

        override fun showLoading() {}

        override fun hideLoading() {}

        override fun showError() {}

        override fun showToast(msg: String?) {}

        override fun route() {}

        override fun showNoImageDialog(title: String?): Boolean = false

        override fun showErrorDialog(title: String?, objectId: String?) {}

        override fun showUnnamedDialog(
            name: String?,
            objectId: String?,
            objectListBean: SfObjectListBean?
        ) {}

        override fun showAddOrUpdateFailDialog(isSharedTag: Boolean, profile: String?) {}

        override fun showFailureDialog(title: String?, msg: String?) {}
    }


    /**
     * Marks the controller lost, then sends an object update built from the device's modelName on
     * the io scheduler. A successful response clears the dirty flag and calls doNext; an
     * unsuccessful response or an error leaves the object dirty. The !! requires a registered
     * device.
     */
    private fun updateDeviceObject(){
        val device = BLEManager.getInstance().getDevice(objectId)
        device!!.controller.setLost(true)


        HttpHelper.getApiService().
        updateObject(ReqParamUtil.getUpdateObjectBesidesImageParam(device.modelName))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { t: Any? ->
                    val response = t as UpdateObjectResponse
                    if (response.success()) {
                        device.controller.setDirty(false)
                        response.doNext()
                    }else{
                        device.controller.setDirty(true)
                    }
                },
                { e: Throwable ->
                    device.controller.setDirty(true)
                }
            )
    }

    companion object {
        /**
         * Marks the fragment's object lost and uploads it; the connect-status dialogs run it when
         * the user goes on without notifications.
         */
        fun pushDeviceObject(fragment: ObjectDetailContentFragment) {
            fragment.updateDeviceObject()
        }

        /**
         * Gives outside code read access to the private objectId of a given fragment.
         */
        fun getObjectId(fragment: ObjectDetailContentFragment): String {
            return fragment.objectId
        }
    }
}
