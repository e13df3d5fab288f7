package com.daltavex.adsstateshop.app

import android.app.Application
import android.os.Build

import com.daltavex.adsstatecommonshop.listener.AdsStateInitListener
import com.tencent.mmkv.MMKV

abstract class MultiprocessApplication : Application(), AdsStateInitListener {

    /** 进程被唤起的方式 */
    enum class WakeType {
        NORMAL, GETUI
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        initPage()
        if (Build.VERSION.SDK_INT < 28 || getProcessName() == packageName) {
            onMainProcessInitialise(if (isGeTuiWakeUp()) WakeType.GETUI else WakeType.NORMAL)
        }
    }

    abstract fun initPage()

    abstract fun onMainProcessInitialise(wakeType: WakeType)

    /** 个推推送唤起 本应用不接个推 */
    fun isGeTuiWakeUp(): Boolean = false
}
