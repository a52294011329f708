/*
 * Groups device helpers used across the app: Wi-Fi and connectivity state, the current SSID,
 * screen size, a video file path from a content URI, an installed-package lookup and the colours
 * of alert dialog buttons. Each helper reads system services or resources on demand and keeps no
 * state of its own. Some use the SFApplication instance as their context, while others take a
 * Context argument.
 */
package com.zenmebex.swiftfinder.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.MediaStore
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.SFApplication
import com.zenmebex.swiftfinder.manager.SepAlertManager

object NetworkUtil {
    /**
     * WifiInfo can report the SSID wrapped in double quotes, and every double quote is removed, so
     * a quoted "Home" becomes Home.
     */
    fun getCurrentSsid(context: Context): String {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wm.connectionInfo.ssid!!.replace("\"", "")

        return ssid
    }

    /**
     * Reaches the dialog's private controller through the field mAlert, then its two button fields
     * by name. Each non-null button is cast to Button before any colour change.
     */
    fun setAppDialogButtonColors(alertDialog: androidx.appcompat.app.AlertDialog){
        val mAlertController = ReflectUtils.getFieldValue(alertDialog, "mAlert")
        val mButtonPositive = ReflectUtils.getFieldValue(mAlertController, "mButtonPositive")
        val mButtonNegative = ReflectUtils.getFieldValue(mAlertController, "mButtonNegative")
        if (mButtonPositive != null) {
            val btn = mButtonPositive as Button
            if ("SwiftFinderNetWork".equals("Tracki Item Finder", ignoreCase = true)) {
                btn.setTextColor(
                    ContextCompat.getColor(
                        SFApplication.getInstance(),
                        R.color.black_common
                    )
                )
            }
        }
        if (mButtonNegative != null) {
            val btn = mButtonNegative as Button
            if ("SwiftFinderNetWork".equals("Tracki Item Finder", ignoreCase = true)) {
                btn.setTextColor(
                    ContextCompat.getColor(
                        SFApplication.getInstance(),
                        R.color.black_common
                    )
                )
            }
        }
    }

    /**
     * The same lookup as setAppDialogButtonColors, for the framework android.app.AlertDialog.
     */
    fun setDialogButtonColors(alertDialog: AlertDialog){
        val mAlertController = ReflectUtils.getFieldValue(alertDialog, "mAlert")
        val mButtonPositive = ReflectUtils.getFieldValue(mAlertController, "mButtonPositive")
        val mButtonNegative = ReflectUtils.getFieldValue(mAlertController, "mButtonNegative")
        if (mButtonPositive != null) {
            val btn = mButtonPositive as Button
            if ("SwiftFinderNetWork".equals("Tracki Item Finder", ignoreCase = true)) {
                btn.setTextColor(
                    ContextCompat.getColor(
                        SFApplication.getInstance(),
                        R.color.black_common
                    )
                )
            }
        }
        if (mButtonNegative != null) {
            val btn = mButtonNegative as Button
            if ("SwiftFinderNetWork".equals("Tracki Item Finder", ignoreCase = true)) {
                btn.setTextColor(
                    ContextCompat.getColor(
                        SFApplication.getInstance(),
                        R.color.black_common
                    )
                )
            }
        }
    }

    /**
     * Picks one message by RSSI band in dBm: below 0 and above -50, then -50 to above -70, -70 to
     * above -80, and -80 to above -100. For example, -65 falls in the second band. A reading of
     * -100 or lower, or of 0 and above, shows nothing, and a disconnected Wi-Fi shows its own
     * message.
     */
    fun showWifiSignalToast() {
        if (isWifiConnected()) {
            val wifiManager =
                SFApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val rssi = wifiInfo.rssi
            if (rssi > -50 && rssi < 0) {
                Toast.makeText(SFApplication.getInstance(), "WIFI\u4fe1\u53f7\u5df2\u8fbe\u5230\u6700\u5f3a\u738b\u8005", Toast.LENGTH_LONG)
                    .show()
            } else if (rssi > -70 && rssi <= -50) {
                Toast.makeText(SFApplication.getInstance(), "WIFI\u4fe1\u53f7\u5df2\u8fbe\u5230\u6c38\u6052\u94bb\u77f3", Toast.LENGTH_LONG)
                    .show()
            } else if (rssi > -80 && rssi <= -70) {
                Toast.makeText(SFApplication.getInstance(), "WIFI\u4fe1\u53f7\u5df2\u8fbe\u4e0d\u5c48\u767d\u94f6", Toast.LENGTH_LONG).show()
            } else if (rssi > -100 && rssi <= -80) {
                Toast.makeText(SFApplication.getInstance(), "WIFI\u4fe1\u53f7\u5df2\u8fbe\u5230\u5014\u5f3a\u9752\u94dc", Toast.LENGTH_LONG)
                    .show()
            }
        } else {
            Toast.makeText(SFApplication.getInstance(), "WIFI\u5df2\u65ad\u5f00\uff0c\u5ba2\u89c2\u8bf7\u89c2\u770b\u672c\u5730\u89c6\u9891", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The value is read by reflection through the method getWifiSsid only when the frequency is
     * strictly between 2400 and 2500 MHz, the 2.4 GHz band. A 5180 MHz network, or any exception,
     * gives the empty string.
     */
    fun getWifiSsid(): String {
        var wifiSsid = ""
        try {
            val wifiManager =
                SFApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val freq = wifiInfo.frequency
            if (freq > 2400 && freq < 2500) {
                wifiSsid = ReflectUtils.invokeMethod(
                    wifiInfo,
                    ReflectUtils.findMethod(wifiInfo, "getWifiSsid")
                ).toString()
            }
        } catch (e: Exception) {
        }
        return wifiSsid
    }

    /**
     * Both sizes are in pixels, taken from the application's current display metrics.
     */
    fun getScreenWidth(): Int {
        return SFApplication.getInstance().resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return SFApplication.getInstance().resources.displayMetrics.heightPixels
    }

    /**
     * Reads the MediaStore DATA column of the first row. A null cursor yields null, and the
     * finally block closes the cursor on every path, including when an exception is thrown.
     */
    fun getVideoPath(selectedVideoUri: Uri, contentResolver: ContentResolver): String? {
        val filePathColumn = arrayOf(MediaStore.Video.Media.DATA)
        val cursor: Cursor? = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)
        try {
            cursor?.moveToFirst()
            val columnIndex: Int? = cursor?.getColumnIndex(filePathColumn[0])
            return if (columnIndex == null) {
                null
            } else {
                cursor?.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * An empty name returns false without asking the PackageManager, and a NameNotFoundException
     * also means false.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        return if (packageName.isEmpty()) {
            false
        } else try {
            SFApplication.getInstance().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * Uses the application context and asserts that the Wi-Fi NetworkInfo is non-null, unlike the
     * Context overload below, which treats null as not connected.
     */
    @SuppressLint("MissingPermission")
    fun isWifiConnected(): Boolean {
        val connectivityManager = SFApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val wifiInfo: NetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!

        return wifiInfo.isConnected
    }

    /**
     * True when the phone has a connected network of any kind.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and that counts as
        // unavailable.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkInfo(TYPE_WIFI) can be null on a device that does not support Wi-Fi, and that
        // returns false.
        val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifiInfo != null && wifiInfo.isConnected
    }

    /**
     * True when separation alerts are muted by the connected Wi-Fi: muting on any Wi-Fi, or the
     * SSID is one of the user's quiet zones.
     */
    @JvmStatic
    fun isInQuietWifiZone(context: Context): Boolean {
        return SepAlertManager.getInstance().CheckIsInQuietWifiZone(true)
    }

}
