package com.daltavex.adsstatecommonshop.listener

/** 启动页 流程走完后 去主页面 */
interface SplashProgressListener {
    fun startMainActivity()
}
