// Stand-in for com.custom.permission (an outside permission library that can't be had): the phone makers
// whose systems guard extra permissions through their own app ops.
package com.custom.permission.utils

import android.os.Build

object DeviceUtil {
    private val OPS_MANUFACTURERS = listOf("xiaomi", "huawei", "honor", "oppo", "vivo", "meizu")

    @JvmStatic
    fun isOpsManufacturer(): Boolean {
        return Build.MANUFACTURER.lowercase() in OPS_MANUFACTURERS
    }
}
