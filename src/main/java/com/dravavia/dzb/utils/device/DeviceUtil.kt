/*
 * Reads application meta-data as text, returning null when it is absent, and compares
 * Build.MANUFACTURER with a fixed name, ignoring case.
 */
package com.dravavia.dzb.utils.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DeviceUtil {

    fun getMetaValue(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // toString also turns numeric meta-data values into text.
        return info.metaData?.get(key)?.toString()
    }

    fun isXiaomi() = Build.MANUFACTURER.equals("xiaomi", true)
}
