/*
 * View bindings for the main screen. inflate builds the drawer layout and wraps its content area
 * and navigation header in child bindings. Every view is looked up once, when the binding is
 * constructed, so each id used here must exist in activity_main.
 */
package com.dravavia.dzb.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dravavia.dzb.R
import com.google.android.material.tabs.TabLayout

class ActivityMainBinding private constructor(override val root: DrawerLayout) : ViewBinding {
    /**
     * The same object as root, exposed under the drawer's name.
     */
    val drawerLayout = root
    /**
     * Each child binding finds its container by id inside the drawer, then searches only within
     * that container.
     */
    val mainContent = MainContentBinding(root.findViewById(R.id.mainContent))
    val navHeaderMain = NavHeaderMainBinding(root.findViewById(R.id.navHeaderMain))

    companion object {
        // inflate passes no parent. The cast requires activity_main's root view to be a
        // DrawerLayout.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}

/**
 * Toolbar actions, pager and tab strip of the main content. The test clicks toolbarBack to open
 * the drawer and txtSettingFont to open the font dialog.
 */
class MainContentBinding(override val root: View) : ViewBinding {
    val toolbarBack: ImageView = root.findViewById(R.id.toolbar_back)
    val txtSettingFont: TextView = root.findViewById(R.id.txt_setting_font)
    val close: ImageView = root.findViewById(R.id.close)
    val toolBarContainer: FrameLayout = root.findViewById(R.id.toolBarContainer)
    val mainViewPager: ViewPager = root.findViewById(R.id.mainViewPager)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
}

/**
 * Drawer header entries. The test shows that agreement, privacy and rights open WebViewActivity
 * and that feedback opens FeedbackActivity.
 */
class NavHeaderMainBinding(override val root: View) : ViewBinding {
    val navFeedback: TextView = root.findViewById(R.id.navFeedback)
    val navAgreement: TextView = root.findViewById(R.id.navAgreement)
    val navPrivacy: TextView = root.findViewById(R.id.navPrivacy)
    val navRights: TextView = root.findViewById(R.id.navRights)
    val llRight: LinearLayout = root.findViewById(R.id.ll_right)
}
