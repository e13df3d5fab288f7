package com.daltavex.adsstatecommonshop.config

/**
 * 广告状态 配置
 */
class AdsConfig(
    val channel: String?,
    val appId: String,
    val appKey: String,
    val appSecret: String,
    val appName: String,
    val splashActivity: Class<*>,
    val hotSplashActivity: Class<*>,
    val isGeTuiWakeUp: Boolean,
    val isDebug: Boolean,
    val userAgreementUrl: String,
    val privacyUrl: String,
    val dataEyeId: String
)
