/*
 * Handles the result of the google.com reachability request. Only an HTTP 200 response stores true
 * under "google_accessibility" and starts FCM token registration; any other status, or a network
 * failure, stores false and cancels it. The preference is written on OkHttp's callback thread,
 * while the FCM calls are posted to the main thread.
 */
package com.zenmebex.swiftfinder.util

import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.swiftfinder.SFApplication
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Sets google_accessibility and updates fcm token accordingly
 */
internal class GoogleCheckCallback : Callback {

    private fun cancelFcmOnFailure(){
        FcmTokenManager.cancelRegistration()
    }

    private fun startFcmOnSuccess(){
        FcmTokenManager.startRegistration()
    }

    private fun cancelFcmOnError(){
        FcmTokenManager.cancelRegistration()
    }

    override fun onFailure(call: Call, e: IOException) {
        PreferenceHelper.getInstance(SFApplication.getInstance()).putBoolean("google_accessibility",false)
        MainThreadExecutor.getOrCreate().post { cancelFcmOnFailure() }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() == 200) {
            PreferenceHelper.getInstance(SFApplication.getInstance()).putBoolean("google_accessibility",true)
            MainThreadExecutor.getOrCreate().post { startFcmOnSuccess() }
        } else {
            PreferenceHelper.getInstance(SFApplication.getInstance()).putBoolean("google_accessibility",false)
            MainThreadExecutor.getOrCreate().post { cancelFcmOnError() }
        }
        // Closing releases the connection; the response body is never read.
        response.close()
    }
}
