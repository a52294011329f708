package com.zenmebex.swiftfinder.util

import com.zenmebex.base_model.DataModel
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object GoogleAccessChecker {
    // Use OkHttp to fetch google.com/
    // with a 5000 ms timeout, and verify the HTTP status code is 200.
    // We assume FCM support is likely available when we can successfully
    // reach google.com
    fun checkGoogleAccessibility(){
        // The outcome is handled only by GoogleCheckCallback. This method returns nothing and
        // keeps no reference to the call.
        OkHttpClient.Builder()
            .connectTimeout(5000,TimeUnit.MILLISECONDS).build().newCall(Request.Builder().url(DataModel.serverUrl("https://www.google.com/")).build())
            .enqueue(GoogleCheckCallback())
    }
}
