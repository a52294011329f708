/*
 * Lists the external storage read and write permissions the app asks for, and reports which of
 * them are currently denied.
 */
package com.zenmebex.swiftfinder.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {
    private val REQUIRED_PERMISSIONS = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun getPermissions() = REQUIRED_PERMISSIONS

    /**
     * Requires a non-null context. Keeps the array's order and returns an empty array when both
     * permissions are granted.
     */
    fun getMissingPermissions(context: Context?): Array<String> {
        val list = ArrayList<String>()
        for (p in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context!!, p) == PackageManager.PERMISSION_DENIED) {
                list.add(p)
            }
        }
        return list.toTypedArray()
    }
}
