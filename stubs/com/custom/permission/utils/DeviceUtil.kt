// Stand-in for com.custom.permission (outside permission library): makers with their own app ops.
package com.custom.permission.utils

import android.os.Build

object DeviceUtil {
    private val OPS_MANUFACTURERS = listOf("xiaomi", "huawei", "honor", "oppo", "vivo", "meizu")

    fun isOpsManufacturer(): Boolean {
        return Build.MANUFACTURER.lowercase() in OPS_MANUFACTURERS
    }
}
