/*
 * Companion functions that take an activity, one of them also a UserGuideId callback; both bodies
 * are empty, so calls do nothing.
 */
package com.daltavex.adsstateshop.temp

import android.app.Activity

class UserGuideManager {

    companion object {
        fun observeInAppModule(activity: Activity) {
            //do nothing
        }

        fun observeUserGuideDialog(activity: Activity, callBack: (UserGuideId) -> Unit) {
            //do nothing
        }
    }
}
