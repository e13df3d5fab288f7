package com.dravavia.dzb.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat

/**
 * Helpers for the notification cleaner. They check and re-enable its listener component, and they
 * keep the package white list in the private notification preferences.
 */
object NotificationUtil {
    private const val WHITE_LIST = "notification_white_list"

    private fun preferences(context: Context) = context.getSharedPreferences("notification", Context.MODE_PRIVATE)

    fun isNotificationListenerServiceEnabled(context: Context) =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /**
     * Disables and then enables the component without killing the app, so it always ends enabled,
     * whatever its earlier state.
     */
    fun toggleNotificationListenerService(context: Context, cls: Class<*>) {
        val component = ComponentName(context, cls)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    fun initWhiteList(context: Context) {
        // Keeps system apps, chosen by FLAG_SYSTEM, plus this app's own package. Each call
        // replaces the whole stored set.
        val packages = context.packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 }.map { it.packageName } + context.packageName
        preferences(context).edit().putStringSet(WHITE_LIST, packages.toSet()).apply()
    }

    /**
     * Returns an empty set until initWhiteList has stored one.
     */
    fun getWhiteList(context: Context): Set<String> =
        preferences(context).getStringSet(WHITE_LIST, null) ?: emptySet()
}
