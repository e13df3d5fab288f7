/*
 * Singleton delegate that gates Bi analytics setup and the splash flow on a privacy-consent flag
 * stored in the default MMKV store. onCreate must run first, because it fills the lateinit fields
 * that the other methods read. When a splash listener is added, a user who has already agreed goes
 * straight to initModule. Otherwise a policy dialog is shown, and accepting it saves consent,
 * initializes Bi and then resumes initModule.
 */
package com.daltavex.adsstateshop.delegate

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.mdid.iidentifier.ui.Bi
import com.daltavex.adsstatecommonshop.config.AdsConfig
import com.daltavex.adsstatecommonshop.listener.AdsStateInitListener
import com.daltavex.adsstatecommonshop.listener.SplashProgressListener
import com.daltavex.adsstatecommonshop.manager.AdsStateCommonManager
import com.daltavex.adsstatecommonshop.util.AdsStateLog
import com.daltavex.adsstatecommonshop.util.PolicyDialogUtil
import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

/**
 * shopDelegate 代理类
 */
object ShopDelegate : AdsStateCommonManager() {

    private val TAG = ShopDelegate.javaClass.simpleName

    /**
     * Only onCreate sets these. Reading any of them earlier throws
     * UninitializedPropertyAccessException, so onCreate must come before consent updates or the
     * dialog.
     */
    private lateinit var application: Application
    private lateinit var adsConfig: AdsConfig
    private lateinit var adsStateInitListener: AdsStateInitListener


    /**
     * 设置隐私协议 是否同意的状态
     */
    private fun setAgreePrivacy(value: Boolean) {
        MMKV.defaultMMKV()?.encode("SP_PRIVACY_AGREE", value)
    }

    /**
     * 获取隐私协议 是否同意的状态
     */
    fun isAgreePrivacy(): Boolean {
        // A missing key and a null default MMKV instance both read as not agreed.
        return MMKV.defaultMMKV()?.decodeBool("SP_PRIVACY_AGREE", false) ?: false
    }


    override fun onCreate(application: Application, adsConfig: AdsConfig, adsStateInitListener: AdsStateInitListener) {
        this.application = application
        this.adsConfig = adsConfig
        this.adsStateInitListener = adsStateInitListener

        // 尝试去初始化
        tryInit()
    }

    /**
     * 更新隐私协议状态
     */
    internal fun updateAgreePrivacyState(isAgree: Boolean) {
        // Returning on an unchanged value keeps repeated agreement from building Bi again. If true
        // is already stored and isAgree is true, the method returns here; if false is stored and
        // isAgree is true, it writes the flag and initializes.
        if (isAgreePrivacy() == isAgree) {
            return
        }

        // update status
        setAgreePrivacy(isAgree)

        // 尝试去初始化
        tryInit()
    }

    /**
     * 隐私协议同意了之后 就初始化bi
     */
    private fun tryInit() {
        if (isAgreePrivacy()) {
            // bi埋点
            initBi(application, adsConfig)
        }
    }


    /**
     * bi 埋点
     */
    private fun initBi(application: Application, adsConfig: AdsConfig) {
        AdsStateLog.e("initAds", "初始化BI")
        // Any exception from the builder is caught and printed, so an analytics failure cannot
        // break onCreate or the consent callback.
        try {
            val build = Bi.Builder(application)
            build.setChannel(adsConfig.channel)
            build.setLog(false)
            build.setDebug(false)
            build.setDataEye(adsConfig.dataEyeId)
            build.setMultiProcess(false)
            build.build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addSplashProgressListener(listener: SplashProgressListener) {
        AdsStateLog.e(TAG, "addSplashProgressListener")
        // Held weakly so that this long-lived object does not keep a listener, such as an
        // activity, from being garbage collected.
        splashProgressListenerRef = WeakReference(listener)

        // 隐私通过 直接初始化 ，没有通过 弹出 隐私弹窗
        if (isAgreePrivacy()) {
            initModule()
        } else {
            showDialog()
        }
    }

    /**
     * 隐私窗口
     */
    private fun showDialog() {
        AdsStateLog.e(TAG, "弹出隐私弹窗")
        this.splashProgressListener?.let {
            // The dialog needs a FragmentActivity, so a listener of any other type, or no listener
            // at all, shows nothing.
            if (it is FragmentActivity) {
                PolicyDialogUtil.showTermsPolicyDialog(it, adsConfig.channel, {
                    // 同意隐私 继续流程
                    updateAgreePrivacyState(true)
                    // This runs after the flag is saved because initModule returns early while
                    // isAgreePrivacy is false.
                    initModule()
                }, {
                })
            }
        }
    }

    // ========== 对外开放的方法 ===========

    /**
     * 初始化流程
     */
    override fun initModule() {
        // allSuccess is reported only when both guards pass: a listener must be present and
        // consent must be stored.
        if (this.splashProgressListener == null) {
            return
        }

        // 还没有 同意隐私 不走个流程
        if (!isAgreePrivacy()) {
            return
        }

        AdsStateLog.e(TAG, "initModule === 拉取配置 走个流程 没有操作")
        allSuccess()
    }

    /**
     * 全部成功之后的方法
     */
    override fun successNextStep() {
        // 去主页面
        startMainActivity()
    }

    override fun initCoreAdSdk() {}

    override fun showSplashAds() {

    }
}
