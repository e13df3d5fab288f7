/*
 * channelIsXiaoMi compares the CHANNEL meta-data with a fixed name, ignoring case, and returns
 * false when the value is missing. ktxGetColor wraps ContextCompat.getColor.
 */
package com.utils.library.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.dravavia.dzb.utils.device.DeviceUtil

object ChannelUtil {
    fun channelIsXiaoMi(context: Context): Boolean {
        return DeviceUtil.getMetaValue(context, "CHANNEL").equals("xiaomi", true)
    }
}

fun ktxGetColor(context: Context, id: Int) = ContextCompat.getColor(context, id)
