/*
 * Application subclass that publishes itself through a static reference and supplies the page and
 * ad setup requested by MultiprocessApplication. onMainProcessInitialise gives GlobalAdsControl an
 * AdsConfig built from manifest meta-data and constant strings. That config also carries
 * SplashActivity for both activity arguments and the isGeTuiWakeUp flag, and this application is
 * passed as the final argument.
 */
package com.dravavia.dzb

import android.content.Context

import com.daltavex.adsstatecommonshop.config.AdsConfig
import com.daltavex.adsstateshop.app.MultiprocessApplication
import com.daltavex.adsstateshop.temp.UserGuide
import com.daltavex.shohu.adstate.GlobalAdsControl
import com.dravavia.dzb.ui.SplashActivity
import com.dravavia.dzb.utils.device.DeviceUtil

class MainApplication : MultiprocessApplication() {

    companion object {
        val instance: MainApplication?
            get() = sInstance
        var sInstance: MainApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so instance reads null until this point.
        sInstance = this
    }

    override fun initPage() {
        UserGuide.UserGuideBuilder()
            .inAppPureInterstitial(StringFog.decrypt(""))
            .build()
    }

    override fun onMainProcessInitialise(wakeType: MultiprocessApplication.WakeType) {
        // The first meta-data lookup is passed through as returned, while the last one falls back
        // to an empty string when it is absent.
        GlobalAdsControl.onCreate(this, AdsConfig(
            DeviceUtil.getMetaValue(this, StringFog.decrypt("")),
            "",
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            SplashActivity::class.java, SplashActivity::class.java, isGeTuiWakeUp(), false,
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            DeviceUtil.getMetaValue(this, StringFog.decrypt("")) ?: ""
        ), this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun initAdClick() {}

    override fun initIcon() {}

    override fun resolveHideIcon() {}
}
