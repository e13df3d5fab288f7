/*
 * Splash screen that registers itself with GlobalAdsControl and opens MainActivity when called
 * back through startMainActivity.
 */
package com.dravavia.dzb.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.daltavex.adsstatecommonshop.listener.SplashProgressListener
import com.daltavex.shohu.adstate.GlobalAdsControl

class SplashActivity : FragmentActivity(), SplashProgressListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalAdsControl.addSplashProgressListener(this)
    }

    override fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
