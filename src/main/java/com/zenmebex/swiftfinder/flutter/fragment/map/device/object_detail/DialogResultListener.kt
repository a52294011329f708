/*
 * Dialog click listener that answers a pending Flutter method call with false, whichever button
 * was pressed.
 */
package com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail

import android.content.DialogInterface
import io.flutter.plugin.common.MethodChannel

class DialogResultListener(private val result: MethodChannel.Result) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        result.success(false)
    }
}
