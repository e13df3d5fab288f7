package com.utils.library.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object ChannelUtil {
    fun channelIsXiaoMi(context: Context): Boolean {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL").equals("xiaomi", true)
    }
}

fun ktxGetColor(context: Context, id: Int) = ContextCompat.getColor(context, id)
