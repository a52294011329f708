/*
 * Flutter screen on the ContactQrSaveWidget channel that builds a shareable QR link for one
 * device, opens it in a viewer and saves an image from the Dart side to the gallery.
 * getQrUrlString sets qrUrl from the device_id extra, and jumpToQrUrl opens whatever qrUrl holds,
 * so the link must be requested first. saveImage stores the bytes and starts a permission request
 * with code 4. The grant and deny handlers below then finish the save or report failure.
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
import com.zenmebex.base_model.net.okhttputils.MD5
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import com.zenmebex.swiftfinder.util.ToastUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import permission.PermissionDenied
import permission.PermissionGranted
import permission.PermissionRequest

class ContactQrActivity: BaseFlutterActivty() {
    override fun getMethodChannelName() = "ContactQrSaveWidget"
    var imageBytes: ByteArray? = null
    private var qrUrl: String = ""
    private var deviceId: String = ""

    override fun requiresEventBus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the text null here, because toString on a null String returns
        // it.
        deviceId = intent.getStringExtra("device_id").toString()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(call.method) {
            "getQrUrlString" -> {
                // For example, AA:BB:CC-01 becomes AABBCC; an id without a dash is kept whole,
                // minus its colons.
                val deviceIdDash: String = deviceId.substringBefore("-").replace(":","")
                var token = MD5.getMD5String(deviceIdDash)
                // Takes the last eight characters of the MD5 string as a token, which is appended
                // directly after the cleaned id.
                if (token.length >= 8) {
                    token = token.substring(token.length - 8)
                }
                qrUrl = "https://tagshare.example/s/$deviceIdDash$token"
                result.success(qrUrl)
            }
            "saveImage" -> {
                // The cast throws if the argument is not a byte array; the bytes are kept until
                // the permission callback runs.
                imageBytes = call.arguments as ByteArray
                // API 34 and later ask for image read access plus selected-photos access. API 33
                // asks for image read access only. Older versions ask for camera and external
                // storage write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        )
                        .execute()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .execute()
                } else {
                    PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute()
                }
                // Success is sent before the user answers the permission prompt, so the Dart side
                // learns the outcome only through the toast.
                result.success(null)
            }
            "back" -> {
                result.success(null)
                finish()
            }
            "jumpToQrUrl" -> {
                // The view intent lets the system pick an app for the link; startActivity throws
                // if no app can handle it.
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val content = Uri.parse(qrUrl)
                intent.data = content
                startActivity(intent)
                result.success(null)
            }
        }
    }

    @PermissionGranted(requestCode = 4)
    private fun saveImageToGallery() {
        // insertImage returns null when the insert fails, and isEmpty treats null as empty, so
        // that path shows the failure toast.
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
