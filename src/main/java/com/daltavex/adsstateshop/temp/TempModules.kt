/*
 * Inert helpers. The builder ignores its id, isModuleEnable reports every module as disabled, and
 * FAdsSplash only holds a flag.
 */
package com.daltavex.adsstateshop.temp

class UserGuide {

    class UserGuideBuilder {
        fun inAppPureInterstitial(id: String): UserGuideBuilder {
            //do nothing
            return this
        }

        fun build() = UserGuide()
    }
}

enum class UserGuideId {
    IN_APP_PURE_INTERSTITIAL
}

enum class ModuleId {
    NEWS, ACCESSIBILITY
}

class ModuleManager {

    companion object {
        fun isModuleEnable(moduleId: ModuleId): Boolean {
            //do nothing
            return false
        }
    }
}

class FAdsSplash {

    companion object {
        /**
         * Process-wide flag that stays false until setTURN_OFF changes it.
         */
        var turnOff = false

        fun setTURN_OFF(value: Boolean) {
            turnOff = value
        }
    }
}
