/*
 * Permission outcome callbacks. AdsStateCommonManager keeps the registered one only through a weak
 * reference.
 */
package com.daltavex.adsstatecommonshop.listener

interface MainActivityProgressListener {
    fun onPermissionDenied()
    fun onPermissionGranted()
}
