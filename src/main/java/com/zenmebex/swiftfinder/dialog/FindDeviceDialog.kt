/*
 * Shows a non-cancelable dialog at the bottom of the screen that announces a device is ringing the
 * phone, and lets the user stop the ring. show() builds the dialog on the current activity, posts
 * a RingPhoneEvent, marks the state as ringing and then fills the views. The stop button and the
 * close icon both call stopRing, clear the flag and dismiss. dismissDialog clears the flag and
 * dismisses without calling stopRing.
 */
package com.zenmebex.swiftfinder.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenmebex.ble.BLEManager
import com.zenmebex.ble.device.WirelessChargerDevice
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.component.view.CustomFontButton
import com.zenmebex.swiftfinder.component.view.CustomFontTextView
import com.zenmebex.swiftfinder.util.DensityUtil
import com.zenmebex.swiftfinder.util.LayoutDialog
import com.zenmebex.swiftfinder.util.NetworkUtil
import com.zenmebex.swiftfinder.util.ProfileImageLoader
import event.RingPhoneEvent
import org.greenrobot.eventbus.EventBus

class FindDeviceDialog(var objectId: String) {

    /**
     * Set true by show() and set false by the stop button, the close icon and dismissDialog. It is
     * exposed read-only through isRingingState.
     */
    var ringing: Boolean = false
    var dialog: LayoutDialog? = null

    var handler: Handler = MainHandler(Looper.getMainLooper())
    lateinit var ivClose: ImageView
    lateinit var ivObjectImage: ImageView
    lateinit var btnStop: CustomFontButton
    lateinit var tvDeviceId: TextView
    lateinit var title: CustomFontTextView

    val isRingingState: Boolean
        get() {
            return ringing
        }

    fun dismissDialog() {
        ringing = false
        dialog?.dismiss()
    }

    private fun setupViews() {
        // Needs dialog to have been built already; the only caller is show(), after build.
        title = dialog!!.findView(R.id.txt_title) as CustomFontTextView
        btnStop = dialog!!.findView(R.id.btn_stop) as CustomFontButton
        ivClose = dialog!!.findView(R.id.iv_close) as ImageView
        ivObjectImage = dialog!!.findView(R.id.iv_object) as ImageView
        tvDeviceId = dialog!!.findView(R.id.txt_deviceId) as TextView

        val activity = SFApplication.applicationState.currentActivity

        btnStop.setText(activity.getString(R.string.Stop))
        // The "Alexa" id skips the BLE lookup: it gets a fixed title, a blank device id and a
        // bundled image.
        if (TextUtils.equals(objectId, "Alexa")) {
            title.text = "Alexa"
            tvDeviceId.text = ""
            Glide.with(activity).load(R.drawable.device_alexa).into(ivObjectImage)
        } else {
            val device = BLEManager.getInstance().getDevice(objectId)
            // If getDevice returns null, this throws, so objectId must name a device known to
            // BLEManager.
            tvDeviceId.text = activity.getString(R.string.device_id) + device!!.deviceKey
            // Wireless chargers get a fixed title and image; other devices show their profile name
            // and profile image.
            if (device is WirelessChargerDevice) {
                title.text = activity.getResources().getString(R.string.wireless_charger_device_title)
                Glide.with(activity).load(R.drawable.uber_kuad01_01).into(ivObjectImage)
            } else {
                title.text = device.controller.objectProfile.objectName
                ProfileImageLoader.loadDeviceProfileImage(activity, ivObjectImage, device)
            }
        }
        // Stops the ring, clears the flag and dismisses, the same as the close icon.
        btnStop.setOnClickListener {
            SFApplication.phoneRinging.stopRing()
            ringing = false
            dialog?.dismiss()
        }
    }


    fun show() {
        this.objectId = objectId
        // Width is the screen width minus 20dp. Height is that fraction of the screen height,
        // truncated; a 2000 px screen gives 1428 px.
        val builder = LayoutDialog.Builder()
            .withCancelable(false)
            .withLayoutAndSize(R.layout.dialog_find_device,
                NetworkUtil.getScreenWidth() - DensityUtil.dpToPx(SFApplication.getInstance(), 20f),
                (NetworkUtil.getScreenHeight() * 0.7142857142857143).toInt())
            .withGravity(Gravity.BOTTOM)
            .withMarginY(DensityUtil.dp2px(SFApplication.getInstance(), 20f))
            .withClickListener(
                R.id.iv_close
            ) {
                SFApplication.phoneRinging.stopRing()
                ringing = false
                dialog?.dismiss()
            }
        val activity = SFApplication.applicationState.currentActivity
        dialog = builder.build(activity)
        dialog?.show()
        // The event is posted only after the dialog is shown, and ringing is set just after it.
        EventBus.getDefault().post(RingPhoneEvent())
        ringing = true
        // Runs after build and show because every view is looked up through dialog.
        setupViews()
    }

    private class MainHandler constructor(looper: Looper) : Handler(looper) {

        override fun dispatchMessage(msg: Message) {}
    }
}
