/*
 * Abstract base for the ads flow. Subclasses supply setup, core SDK initialisation and splash ads,
 * while this class keeps the splash and main-activity listeners. Both listeners are held through
 * weak references, so registering an activity does not keep it alive. Once it is collected,
 * splashProgressListener yields null and startMainActivity does nothing.
 */
package com.daltavex.adsstatecommonshop.manager

import android.app.Application
import com.daltavex.adsstatecommonshop.config.AdsConfig
import com.daltavex.adsstatecommonshop.listener.AdsStateInitListener
import com.daltavex.adsstatecommonshop.listener.MainActivityProgressListener
import com.daltavex.adsstatecommonshop.listener.SplashProgressListener
import java.lang.ref.WeakReference

abstract class AdsStateCommonManager {

    protected var splashProgressListenerRef: WeakReference<SplashProgressListener>? = null
    protected var mainActivityProgressListenerRef: WeakReference<MainActivityProgressListener>? = null

    val splashProgressListener: SplashProgressListener?
        get() = splashProgressListenerRef?.get()

    abstract fun onCreate(application: Application, adsConfig: AdsConfig, adsStateInitListener: AdsStateInitListener)

    abstract fun addSplashProgressListener(listener: SplashProgressListener)

    fun addMainActivityProgressListener(listener: MainActivityProgressListener) {
        // Replaces any earlier listener, so only the latest registration is kept.
        mainActivityProgressListenerRef = WeakReference(listener)
    }

    abstract fun initModule()

    abstract fun successNextStep()

    abstract fun initCoreAdSdk()

    abstract fun showSplashAds()

    /**
     * A second entry point that does exactly what successNextStep does.
     */
    fun allSuccess() = successNextStep()

    fun startMainActivity() = splashProgressListener?.startMainActivity()
}
