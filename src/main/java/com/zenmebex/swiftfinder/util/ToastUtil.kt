/*
 * Shows toasts through the application context or a given one: a long message raised from the
 * bottom edge, a short centred resource message, or short toasts at the default position.
 */
package com.zenmebex.swiftfinder.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.zenmebex.swiftfinder.SFApplication

object ToastUtil {
    fun showBottomToast(msg: String){
        val toast = Toast.makeText(SFApplication.getInstance(), msg, Toast.LENGTH_LONG)
        // The offset of 100 is in pixels, measured upward from the bottom edge.
        toast.setGravity(Gravity.BOTTOM,0,100)
        toast.duration = Toast.LENGTH_LONG
        toast.setText(msg)
        toast.show()
    }

    fun showCenterToast(@StringRes msgId:Int){
        val toast = Toast.makeText(SFApplication.getInstance(), msgId, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER,0,0)
        toast.duration = Toast.LENGTH_SHORT
        toast.setText(msgId)
        toast.show()
    }

    @JvmStatic
    fun show(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, @StringRes msgId: Int) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show()
    }
}
