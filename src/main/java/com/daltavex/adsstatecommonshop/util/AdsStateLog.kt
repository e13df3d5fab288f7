/*
 * Sends messages to android.util.Log at error level under the caller's tag.
 */
package com.daltavex.adsstatecommonshop.util

import android.util.Log

object AdsStateLog {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
