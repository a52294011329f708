/*
 * Registers a Flutter page named "test" with no native view; calls from Flutter are ignored.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class TestFragment : BaseFlutterFragment() {
    override fun getPageName(): String? = "test"
    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * No branch calls result, so any invoke on this page stays unanswered.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    }
}
