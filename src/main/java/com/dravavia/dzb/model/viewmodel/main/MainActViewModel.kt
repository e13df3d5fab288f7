/*
 * Main-screen view model. initGuideComponent subscribes the activity to UserGuideManager's guide
 * dialog with an empty callback, and firstInit does nothing.
 */
package com.dravavia.dzb.model.viewmodel.main

import android.app.Activity
import com.daltavex.adsstateshop.temp.UserGuideManager
import com.utils.library.viewmodel.AbstractViewModel

class MainActViewModel : AbstractViewModel() {

    fun initGuideComponent(activity: Activity) {
        UserGuideManager.observeUserGuideDialog(activity) {}
    }

    fun firstInit() {
        //do nothing
    }
}
