package com.daltavex.adsstatecommonshop.config

/**
 * 广告状态 配置
 */
class AdsConfig(
    val channel: String?,
    appId: String,
    appKey: String,
    appSecret: String,
    appName: String,
    splashActivity: Class<*>,
    hotSplashActivity: Class<*>,
    isGeTuiWakeUp: Boolean,
    isDebug: Boolean,
    userAgreementUrl: String,
    privacyUrl: String,
    val dataEyeId: String
)
