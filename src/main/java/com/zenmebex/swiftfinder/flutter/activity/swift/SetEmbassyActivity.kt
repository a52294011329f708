/*
 * Flutter screen bound to the SetEmbassy channel that lets the Dart side close it; it opts out of
 * the event bus and opts in to BLE restart support from the base activity.
 */
package com.zenmebex.swiftfinder.flutter.activity.swift

import android.os.Bundle
import android.util.Log
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SetEmbassyActivity: BaseFlutterActivty() {

    override fun getMethodChannelName() = "SetEmbassy"

    private val tag = "SetEmbassyActivity"
    private var restarting = false

    override fun requiresEventBus() = false

    override fun supportsBleRestart() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Each incoming method name is logged before dispatch, and names other than back and
        // restartBle get no reply on result.
        Log.e(tag, call.method)
        when (call.method) {
            "back" -> {
                finish()
                result.success(null)
            }

            "restartBle" -> {
                result.success(null)
            }
        }

    }

}
