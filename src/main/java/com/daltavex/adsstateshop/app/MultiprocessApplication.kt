/*
 * Application base that initialises MMKV and calls initPage in every process, but runs
 * onMainProcessInitialise only in the main process.
 */
package com.daltavex.adsstateshop.app

import android.app.Application
import android.os.Build
import com.daltavex.adsstatecommonshop.listener.AdsStateInitListener
import com.tencent.mmkv.MMKV

abstract class MultiprocessApplication : Application(), AdsStateInitListener {

    enum class WakeType {
        NORMAL, GETUI
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        initPage()
        // Application.getProcessName needs API 28, so on older devices the main-process step runs
        // in every process. isGeTuiWakeUp is final and returns false, so NORMAL is always passed.
        if (Build.VERSION.SDK_INT < 28 || getProcessName() == packageName) {
            onMainProcessInitialise(if (isGeTuiWakeUp()) WakeType.GETUI else WakeType.NORMAL)
        }
    }

    abstract fun initPage()

    abstract fun onMainProcessInitialise(wakeType: WakeType)

    fun isGeTuiWakeUp(): Boolean = false
}
