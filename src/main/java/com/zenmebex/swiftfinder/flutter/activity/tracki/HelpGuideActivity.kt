/*
 * Flutter screen on the HelpGuide channel that can close itself and restart BLE scanning on
 * request. A restarting flag throttles repeated requests: it is set on restart and cleared on the
 * main looper 3500 ms later.
 */
package com.zenmebex.swiftfinder.flutter.activity.tracki

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenmebex.ble.BLEManager
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.ToastUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class HelpGuideActivity: BaseFlutterActivty() {

    override fun getMethodChannelName() = "HelpGuide"

    private val tag = "HelpGuideActivity"
    private var restarting = false

    override fun requiresEventBus() = false

    override fun supportsBleRestart() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.e(tag, call.method)
        when (call.method) {
            "back" -> {
                result.success(null)
                finish()
            }

            "restartBle" -> {
                // The click is tracked before the throttle check, so blocked taps are counted too.
                Analytics.trackEventWithSuffix("click_status", tag, "restartScan")
                // For example, taps at 0 s and 2 s give one restart and one reply that only shows
                // the tip; a tap at 4 s restarts again.
                if (restarting) {
                    ToastUtil.show(this@HelpGuideActivity, R.string.scanner_restarting_tip)
                    result.success(null)
                    return
                }

                restarting = true
                ToastUtil.show(this@HelpGuideActivity, R.string.scanner_restarting_tip)
                BLEManager.getInstance().releaseClient()

                // allow another restart once the scanner has had time to come back
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs on the main thread, which is also where channel calls arrive, so the
                    // flag is read and written from one thread.
                    restarting = false
                }, 3500)
                result.success(null)
            }
        }

    }

}
