/*
 * Records page clicks as info log lines tagged PageTrack, holding the event name, the context's
 * class name and the element.
 */
package com.dravavia.dzb.bi.track.page

import android.content.Context
import android.util.Log

enum class PageClickType(val eventName: String) {
    APP_CLICK("app_click")
}

object PageTrackUtils {
    fun trackElement(context: Context, eventName: String, element: String) {
        Log.i("PageTrack", "$eventName ${context.javaClass.simpleName} $element")
    }
}
