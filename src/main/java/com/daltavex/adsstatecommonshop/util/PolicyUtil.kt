/*
 * Builds WebView URLs for the user, privacy and rights pages bundled in the app's assets folder.
 */
package com.daltavex.adsstatecommonshop.util

import android.content.Context

object PolicyUtil {
    private const val ASSETS = "file:///android_asset/"

    fun getUser(context: Context) = ASSETS + "user.html"

    fun getPrivacy(context: Context) = ASSETS + "privacy.html"

    fun getRight(context: Context) = ASSETS + "right.html"
}
