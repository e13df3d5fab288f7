/*
 * Single callback that asks its host, such as SplashActivity, to move on to the main screen.
 */
package com.daltavex.adsstatecommonshop.listener

interface SplashProgressListener {
    fun startMainActivity()
}
