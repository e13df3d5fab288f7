package com.daltavex.adsstatecommonshop.util

import android.content.Context

/** 协议页面 随应用一起发布 在 assets 中 */
object PolicyUtil {
    private const val ASSETS = "file:///android_asset/"

    fun getUser(context: Context) = ASSETS + "user.html"

    fun getPrivacy(context: Context) = ASSETS + "privacy.html"

    fun getRight(context: Context) = ASSETS + "right.html"
}
