/*
 * Cancels each posted notification whose package is not in NotificationUtil's white list. Before
 * initWhiteList has run, the list is empty, so every notification is cancelled.
 */
package com.dravavia.dzb.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.dravavia.dzb.utils.NotificationUtil

class NotificationCleanListener : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.packageName !in NotificationUtil.getWhiteList(this)) {
            cancelNotification(sbn.key)
        }
    }
}
