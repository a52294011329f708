/*
 * Produces a device identifier string. deviceId returns the serial from getSerial when it is
 * non-empty; otherwise uuid hashes the ANDROID_ID setting into a name-based UUID and falls back to
 * buildFallbackId, which derives a UUID from Build field lengths and a serial value.
 * getSystemProperty is a separate reflective reader of one system property and is not used by the
 * id chain.
 */
package com.zenmebex.swiftfinder.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.zenmebex.swiftfinder.SFApplication
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.UUID

object DeviceIdUtil {
    /**
     * Appends each listed Build field's length modulo 10 as one digit after "35", so a
     * 12-character BOARD adds the digit 2. The sign-extended hashCodes of that string and of
     * serial then become the UUID's high and low 64 bits.
     */
    private fun buildFallbackId(): String {
        // 硬件信息拼接唯一标识
        val sb =
            "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    (Build.CPU_ABI?.length ?: 0) % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 +
                    Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 +
                    Build.TYPE.length % 10 + Build.USER.length % 10

        // 这里做了兼容
        var serial = "serial"
        // Android 9 及以下尝试读取设备序列号，其余版本使用 "unknown"
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // If reading the serial throws, serial keeps the value "serial" and the final return
            // below hashes that instead.
            try {
                serial =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSerial()
                    else Build.SERIAL
                return UUID(sb.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e: Exception) {
            }
        } else {
            serial = "unknown"
        }
        return UUID(sb.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    /**
     * android 设备 uuid
     */
    private val uuid: String
   get() {
            var androidId: String? = Settings.Secure.getString(
                SFApplication.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            var devIDShort: String? = null
            // An empty ANDROID_ID or this one excluded value skips hashing and leaves devIDShort
            // null, so the fallback runs.
            if (!TextUtils.isEmpty(androidId) && androidId != "9774d56d682e549c") {
                try {
                    // nameUUIDFromBytes maps equal input bytes to the same UUID, so the id stays
                    // stable while ANDROID_ID is unchanged.
                    androidId?.toByteArray(charset = Charset.forName("utf8"))
                        ?.let { UUID.nameUUIDFromBytes(it).toString().also { devIDShort = it } }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            if (TextUtils.isEmpty(devIDShort)) {
                devIDShort = buildFallbackId()
            }
            if (TextUtils.isEmpty(devIDShort)) {
                devIDShort = UUID.randomUUID().toString()
            }
            return devIDShort!!
        }

    fun getSystemProperty(propName: String?): String {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            // get is static, so the Class passed as receiver is ignored. The caught reflection
            // errors yield "", while other exceptions propagate, such as the cast failing on a
            // null result.
            return get.invoke(c, propName) as String
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return ""
    }


    val deviceId: String
        get() {
            // An empty serial selects the uuid chain; getSerial runs twice here, once for the test
            // and once for the value.
            return if (getSerial().isNotEmpty())
                getSerial() else uuid
        }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.O)
    fun getSerial(): String {
        var ret = ""
        try {
            val c = ReflectUtils.newInstance("android.os.SystemProperties")
            val get = ReflectUtils.findMethod(c, "get", String::class.java)
            // Build.getSerial() is asked only when ro.serialno reads empty. Any exception, such as
            // a permission failure there, is printed and "" is returned.
            ret = ReflectUtils.invokeMethod(c, get, "ro.serialno") as String
            if (TextUtils.isEmpty(ret)) {
                ret = Build.getSerial()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }
}
