/*
 * Flutter screen on the AddContactInfoHelp channel that pairs the contact-info calls with a
 * shareable QR link for one device and with saving an image from the Dart side to the gallery. The
 * device id comes from the device_id intent extra. getQrUrlString derives the link from it and
 * stores it in qrUrl, which jumpToQrUrl later opens, so the link must be requested first.
 * saveImage keeps the bytes in imageBytes and asks for a storage permission, and the callbacks for
 * request code 4 either write the image or show a failure toast.
 */
package com.zenmebex.swiftfinder.flutter.activity.tracki

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import com.zenmebex.base_ble.utils.TimeUtils
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.net.okhttputils.MD5
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import com.zenmebex.swiftfinder.util.ToastUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import permission.PermissionDenied
import permission.PermissionGranted
import permission.PermissionRequest

class AddContactInfoHelpActivity: BaseFlutterActivty() {
    override fun getMethodChannelName() = "AddContactInfoHelp"
    var imageBytes: ByteArray? = null
    private var qrUrl: String = ""
    private var deviceId: String = ""

    override fun requiresEventBus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, toString on a null String gives the text null, and that text
        // then feeds the QR link.
        deviceId = intent.getStringExtra("device_id").toString()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(call.method) {
            "getDefaultContactInfo" -> {
                val userInfo = DataModel.getInstance().getUserHelper().userInfo
                val userName = userInfo.userName
                val email = userInfo.userExtendedAttributesModel.userEmail
                val contactMap = mapOf("name" to userName, "email" to email)
                result.success(contactMap)
            }
            "setEditContactInfo" -> {
                SpUtils.saveBooleanValue("has_edit_contact_info", true)
                result.success(null)
            }
            "hasEditedContactInfo" -> {
                result.success(SpUtils.getBooleanValue("has_edit_contact_info"))
            }
            "hasContactInfo" -> {
                result.success(SpUtils.getBooleanValue("has_contact_info"))
            }
            "setHasContactInfo" -> {
                val noEmpty = call.arguments as Boolean
                SpUtils.saveBooleanValue("has_contact_info", noEmpty)
                result.success(null)
            }
            "getQrUrlString" -> {
                // Keeps the part before the first dash and strips colons, so AA:BB:CC-01 becomes
                // AABBCC; an id with no dash is kept whole.
                val deviceIdDash: String = deviceId.substringBefore("-").replace(":","")
                var token = MD5.getMD5String(deviceIdDash)
                // The token is the last eight characters of the MD5 string, and the guard leaves a
                // shorter string whole. The link is the prefix, the cleaned id and then the token,
                // with no separator.
                if (token.length >= 8) {
                    token = token.substring(token.length - 8)
                }
                qrUrl = "https://tagshare.example/s/$deviceIdDash$token"
                result.success(qrUrl)
            }
            "saveImage" -> {
                imageBytes = call.arguments as ByteArray
                PermissionRequest.withActivity(this)
                    .setRequestCode(4)
                    .setPermissions(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .execute()
                // Replies at once, before the permission outcome, so success or failure reaches
                // the user only as a toast.
                result.success(null)
            }
            "back" -> {
                result.success(null)
                finish()
            }
            "jumpToQrUrl" -> {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content = Uri.parse(qrUrl)
                intent.data = content
                startActivity(intent)
                result.success(null)
            }
        }
    }

    /**
     * Runs when request code 4 is granted. insertImage returns null when the insert fails, and
     * isEmpty treats null as empty, so that path shows the failure toast. A null imageBytes skips
     * the save without a toast.
     */
    @PermissionGranted(requestCode = 4)
    private fun saveImageToGallery() {
        imageBytes?.let {
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size);
            val url = MediaStore.Images.Media.insertImage(contentResolver, bitmap, TimeUtils.getDateTimeString(), "");
            if (!TextUtils.isEmpty(url)){
                ToastUtil.show(this, resources.getString(R.string.save_image_success))
            } else {
                ToastUtil.show(this, resources.getString(R.string.save_image_fail))
            }
        }
    }

    @PermissionDenied(requestCode = 4)
    fun onPermissionDenied() {
        ToastUtil.show(this, resources.getString(R.string.save_image_fail))
    }

}
