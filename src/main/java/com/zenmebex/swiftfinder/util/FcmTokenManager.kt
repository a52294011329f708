/*
 * Fetches the Firebase Cloud Messaging token and hands it to MyFcmService, retrying when the fetch
 * fails. startRegistration and cancelRegistration only post work to the main thread. requestToken
 * checks Google Play services first; when they are available it records the push type and asks
 * Firebase for the token. A failed token task queues MSG_RETRY on the handler, which calls
 * startRegistration again after 15 seconds, so retries repeat until a token arrives or
 * cancelRegistration clears the handler's queue.
 */
package com.zenmebex.swiftfinder.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.service.MyFcmService
import com.zenmebex.swiftfinder.util.Analytics

object FcmTokenManager {
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_START -> {
                    cancelRegistration()
                }
                MSG_RETRY -> {
                    startRegistration()
                }
            }
        }

    }

    private fun cancelPending() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun onTokenResult(task: Task<String>) {
        if (!task.isSuccessful) {
            // Each failed task schedules one delayed retry. Clearing the queue at the start of
            // requestToken drops any retry still waiting before a new request goes out.
            handler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS)
            return
        }
        handler.removeCallbacksAndMessages(null)
        val token = task.result as String
        MyFcmService.saveClientToken(token)
    }

    private fun requestToken() {
        handler.removeCallbacksAndMessages(null)
        val isAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SFApplication.getInstance())
        // 0 is ConnectionResult.SUCCESS
        if (isAvailable == 0) {
            PreferenceHelper.getInstance(SFApplication.getInstance())
                .putString("os_sub_type", "FCM/" + FinderUtils.getDeviceModel())
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                onTokenResult(task)
            }
        } else {
            cancelRegistration()
        }
        // Logged in both branches, with the Play services error string for whatever availability
        // code was returned.
        Analytics.trackEventWithLabel(
            "fcm_status", GoogleApiAvailability.getInstance()
                .getErrorString(isAvailable)
        )
    }

    fun startRegistration() {
        MainThreadExecutor.getOrCreate().post { requestToken() }
    }

    fun cancelRegistration() {
        MainThreadExecutor.getOrCreate().post { cancelPending() }
    }

    private const val MSG_START = 20
    private const val MSG_RETRY = 21
    private const val RETRY_DELAY_MS = 15000L
}
