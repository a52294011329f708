/*
 * Flutter screen on the AddContactInfo channel that gives the Dart side the signed-in user's name
 * and email as defaults and keeps two preference flags, one saying contact info was edited and one
 * saying it is present. Each flag has a paired read and write call. The objectId extra from the
 * launch intent is kept for the notification-permission screen.
 */
package com.zenmebex.swiftfinder.flutter.activity.tracki

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.zenmebex.base_model.DataModel
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.component.partner.tutorials.PermissionActivity
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AddContactInfoActivity: BaseFlutterActivty() {
    override fun getMethodChannelName() = "AddContactInfo"

    private var objectId: String? = null

    override fun requiresEventBus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        objectId = intent.getStringExtra("objectId")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when(call.method) {
            "getDefaultContactInfo" -> {
                // Builds a map with keys name and email from the cached user info, which the Dart
                // side uses to prefill its form.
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
                // The cast throws if the argument is null or not a Boolean, so the Dart side must
                // send a plain bool.
                val noEmpty = call.arguments as Boolean
                SpUtils.saveBooleanValue("has_contact_info", noEmpty)
                result.success(null)
            }
            "back" -> {
                result.success(null)
                finish()
            }
        }
    }

    protected fun openNextScreen() {
        // Goes to the permission screen with objectId when notifications are off, otherwise to the
        // main screen; either way this activity finishes so it is not left on the back stack.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            PermissionActivity.open(this, getString(R.string.add_conntact_info_permission_tip), false, objectId)
            finish()
        } else {
            MainActivity.open(this)
            finish()
        }
    }
}
