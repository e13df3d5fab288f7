/*
 * Passed to AdsStateCommonManager.onCreate. MultiprocessApplication declares it and leaves its
 * three methods to subclasses.
 */
package com.daltavex.adsstatecommonshop.listener

interface AdsStateInitListener {
    fun initAdClick()
    fun initIcon()
    fun resolveHideIcon()
}
