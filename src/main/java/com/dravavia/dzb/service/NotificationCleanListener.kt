package com.dravavia.dzb.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.dravavia.dzb.utils.NotificationUtil

/** 清理不在白名单里的通知 */
class NotificationCleanListener : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.packageName !in NotificationUtil.getWhiteList(this)) {
            cancelNotification(sbn.key)
        }
    }
}
