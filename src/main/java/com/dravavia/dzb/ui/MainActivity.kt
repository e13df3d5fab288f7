/*
 * Hosts the app's home screen: a three-page ViewPager tied to a TabLayout with custom tab views,
 * plus a navigation drawer of settings and policy links. The shared fragments list drives all of
 * it, because each list index is also the tab position and the adapter page position. onCreated
 * must call initHomeFragments before initViewPager and initListener, since both look up tab
 * entries by position in that list. A lazily built font dialog turns slider progress into a font
 * size and pushes it to the page at position 0. The activity also registers itself with
 * GlobalAdsControl as a MainActivityProgressListener.
 */
package com.dravavia.dzb.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

import com.google.android.material.tabs.TabLayout
import com.daltavex.adsstatecommonshop.activity.WebViewActivity
import com.daltavex.adsstatecommonshop.listener.MainActivityProgressListener
import com.daltavex.adsstatecommonshop.util.PolicyUtil
import com.daltavex.adsstateshop.temp.ModuleId
import com.daltavex.adsstateshop.temp.ModuleManager
import com.daltavex.adsstateshop.temp.UserGuideManager
import com.daltavex.shohu.adstate.GlobalAdsControl
import com.dravavia.dzb.R
import com.dravavia.dzb.StringFog
import com.dravavia.dzb.adapter.MainPagerAdapter
import com.dravavia.dzb.bi.track.page.PageClickType
import com.dravavia.dzb.bi.track.page.PageTrackUtils
import com.dravavia.dzb.databinding.ActivityMainBinding
import com.dravavia.dzb.model.entity.EachHomeFragmentEntity
import com.dravavia.dzb.model.viewmodel.main.MainActViewModel
import com.dravavia.dzb.service.NotificationCleanListener
import com.dravavia.dzb.ui.activity.setting.FeedbackActivity
import com.dravavia.dzb.ui.fragment.DatePickerFragment
import com.dravavia.dzb.ui.fragment.HahaFragment
import com.dravavia.dzb.ui.fragment.LifeRecordFragment
import com.dravavia.dzb.utils.NotificationUtil
import com.dravavia.dzb.widget.dialog.FontSelectDialog
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.utils.ChannelUtil
import com.utils.library.utils.ktxGetColor

/**
 * 角色说明    :  首页
 *
 */
class MainActivity : AbstractBaseActivity<ActivityMainBinding, MainActViewModel>(),
    MainActivityProgressListener {

    /**
     * Computed once, on first read, from ModuleManager's enable check for ModuleId.NEWS; only
     * fontSizeChange reads it.
     */
    private val scenesNews by lazy { ModuleManager.isModuleEnable(ModuleId.NEWS) }
    /**
     * Order matters: the order of the add calls fixes tab order and page order, and getTabView and
     * the tab listener index into this list by tab position.
     */
    private val fragments = mutableListOf<EachHomeFragmentEntity>()
    /**
     * Built on the first tap of the font setting. Only progress values 0, 50 and 100 map to sizes
     * (16, 20, 26) and any other value is ignored; for example, progress 50 calls
     * fontSizeChange(20).
     */
    private val fontSelectDialog: FontSelectDialog by lazy { FontSelectDialog(this@MainActivity,this).apply {
        setProgressCallback {
            when(it){
                0->fontSizeChange(16)
                50->fontSizeChange(20)
                100->fontSizeChange(26)
            }
        }
    }
    }
    /**
     * Assigned in initViewPager, so reading it earlier, for example through fontSizeChange, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainAdapter: MainPagerAdapter

    /**
     * Sets the fullscreen flag again each time the activity becomes visible, not only once at
     * creation.
     */
    override fun onStart() {
        super.onStart()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
    /**
     * Adds three tabs: HahaFragment at position 0, DatePickerFragment at 1 and LifeRecordFragment
     * at 2. fontSizeChange depends on HahaFragment staying at position 0.
     */
    private fun initHomeFragments() {
        this.add(
            EachHomeFragmentEntity(
                R.string.tab3,
                R.mipmap.tab3_select_icon,
                R.mipmap.tab3_unselect_icon,
                HahaFragment()
            )

        )

        this.add(
            EachHomeFragmentEntity(
                R.string.tab5,
                R.mipmap.tab5_select_icon,
                R.mipmap.tab5_unselect_icon,
                DatePickerFragment()
            )

        )
        this.add(
            EachHomeFragmentEntity(
                R.string.tab7,
                R.mipmap.tab7_select_icon,
                R.mipmap.tab7_unselect_icon,
                LifeRecordFragment()
            )

        )
    }
    /**
     * Appends without checking for duplicates, so running initHomeFragments twice would double the
     * tabs.
     */
    private fun add( item: EachHomeFragmentEntity) {
        fragments.add( item)
    }
    override fun setBindingLayout(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getViewModel() = MainActViewModel::class.java

    /**
     * Order matters: click listeners first, then the notification listener check, then the tab
     * list, the pager and the tab listener, then the view model and guide setup.
     */
    override fun onCreated(savedInstanceState: Bundle?) {

        setViewClickListener(binding.mainContent.toolbarBack,binding.mainContent.txtSettingFont)
        setViewClickListener(binding.navHeaderMain.navFeedback,binding.navHeaderMain.navAgreement,binding.navHeaderMain.navPrivacy,
            binding.navHeaderMain.navRights,binding.navHeaderMain.llRight)
        //通知栏内容
        if (!NotificationUtil.isNotificationListenerServiceEnabled(this)) {
            // Turns on NotificationCleanListener only when NotificationUtil reports it disabled,
            // so repeated launches don't toggle it again.
            NotificationUtil.toggleNotificationListenerService(this, NotificationCleanListener::class.java)
        }
        NotificationUtil.initWhiteList(this)

        initHomeFragments()
        // Needs fragments already filled, because the adapter's pages and the tab views come from
        // that list.
        initViewPager()
        // Runs after initViewPager so the listener attaches to a tab layout that already holds its
        // tabs.
        initListener()
        mViewmodel.initGuideComponent(this)
        mViewmodel.firstInit()
        //初始化引导弹窗可引导模块
        UserGuideManager.observeInAppModule(this)
        binding.mainContent.close.setColorFilter(ContextCompat.getColor(this, R.color.close_black))
        // The drawer's right-hand item shows only when ChannelUtil's channel check passes;
        // otherwise it is GONE and takes no space.
        binding.navHeaderMain.llRight.visibility=if(ChannelUtil.channelIsXiaoMi(this))View.VISIBLE else View.GONE
        GlobalAdsControl.addMainActivityProgressListener(this)
    }

    private fun initViewPager() {
        // The adapter receives a new list of only the page fragments, so adding to fragments later
        // does not reach the adapter.
        mainAdapter = MainPagerAdapter(supportFragmentManager, fragments.map { it.page })
        binding.mainContent.mainViewPager.adapter = mainAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so the custom views
        // must be set after this call.
        binding.mainContent.tabLayout.setupWithViewPager(binding.mainContent.mainViewPager)
        binding.mainContent.tabLayout.apply {
            for (i in 0 until tabCount) {
                // Only position 0 is drawn as selected, which matches currentItem = 0 below.
                getTabAt(i)!!.customView = getTabView(i, i == 0, false)
            }
        }
        binding.mainContent.mainViewPager.apply {
            // The limit equals the page count, 3 here, so every page stays created while the user
            // swipes between tabs.
            offscreenPageLimit = mainAdapter.count
            this.currentItem = 0
        }
    }

    fun getTabView(
        position: Int,
        selected: Boolean,
        redCircle
        : Boolean
    ): View {
        // With a null root, the layout_* attributes on the inflated root are not applied.
        val tabView = LayoutInflater.from(this).inflate(R.layout.view_tabbar_item, null)
        val icon = tabView.findViewById<ImageView>(R.id.tabIcon)
        val tabText = tabView.findViewById<TextView>(R.id.tabText)
        val tabCircle = tabView.findViewById<ImageView>(R.id.tabCircle)
        // position must be a valid index into fragments, or this throws IndexOutOfBoundsException.
        val item = fragments[position]

        icon.setImageResource(if (selected) item.tabSelectedIcon else item.tabUnSelectedIcon)
        tabText.text = getString(fragments[position].tabTitle)
        tabText.setTextColor(ktxGetColor(this,if (selected) R.color.black_222222 else R.color.font_gray))

        return tabView
    }

    /**
     * Casts adapter page 0 to HahaFragment, so moving another fragment to position 0 makes this
     * throw ClassCastException.
     */
    internal fun fontSizeChange(fontSize:Int){
        if (scenesNews)
            (mainAdapter.getItem(0) as HahaFragment).setFontSize(fontSize)
        else
            (mainAdapter.getItem(0) as HahaFragment).setFontSize(fontSize)
    }


    private fun initListener() {
        binding.mainContent.tabLayout.addOnTabSelectedListener(object
            : TabLayout.OnTabSelectedListener {
            // Logs a click event named by the tab title, switches the tab to its selected icon and
            // dark text, then sets the toolbar visibility.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                PageTrackUtils.trackElement(this@MainActivity,PageClickType.APP_CLICK.eventName,
                    getString(fragments.get(index).tabTitle))
                tab.customView!!.findViewById<ImageView>(R.id.tabIcon)
                    .setImageResource(fragments.get(index).tabSelectedIcon)
                tab.customView!!.findViewById<TextView>(R.id.tabText)
                    .setTextColor(ktxGetColor(this@MainActivity,R.color.black_222222))
                // Holds every tab title except any that equal the StringFog.decrypt value. A title
                // is missing from this list only when it equals that value, so only such a tab
                // shows the toolbars.
                val alterTitles = fragments.map { getString(it.tabTitle) }.filter { it!=StringFog.decrypt("") }

                // mToolbar and toolBarContainer always get the same visibility: both hidden when
                // the title is in alterTitles, both shown otherwise.
                mToolbar.visibility = if (alterTitles.contains(getString(fragments.get(index).tabTitle))) View.GONE else View.VISIBLE
                binding.mainContent.toolBarContainer.visibility = if (!alterTitles.contains(getString(fragments.get(index).tabTitle))) View.VISIBLE else View.GONE
            }

            // Restores the unselected icon and gray text, mirroring onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val index = tab.position

                tab.customView!!.findViewById<ImageView>(R.id.tabIcon)
                    .setImageResource(fragments.get(index).tabUnSelectedIcon)
                tab.customView!!.findViewById<TextView>(R.id.tabText).setTextColor(resources.getColor(R.color.font_gray))
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }


    override fun onPermissionDenied() {

    }

    override fun onPermissionGranted() {
    }

    /**
     * Each drawer and font entry, except ll_right and toolbar_back, logs a PageTrackUtils click
     * event before it acts.
     */
    override fun onClick(v: View){
        when(v.id){
            // Builds an intent from decrypted strings with this package name as the data URI. Any
            // exception, such as no activity handling it, is printed and the tap has no other
            // effect.
            R.id.ll_right-> try {
                val intent =  Intent( StringFog.decrypt(""));
                intent.data =  Uri.fromParts(StringFog.decrypt(""), this.packageName, null);
                startActivity(intent)
            } catch (e:Exception){
                e.printStackTrace()
            }
            // The toolbar back button opens the drawer from the start edge; it does not navigate
            // back.
            R.id.toolbar_back-> binding.drawerLayout.openDrawer(GravityCompat.START)
            R.id.txt_setting_font->{
                PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.eventName,StringFog.decrypt(""))
                // The first call here creates the lazy dialog together with its progress callback.
                fontSelectDialog.show()
            }
            R.id.navAgreement -> {
                PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.eventName,StringFog.decrypt(""))

                // Opens WebViewActivity with the user agreement URL from PolicyUtil and a
                // decrypted second argument; the privacy and rights entries below follow the same
                // pattern.
                WebViewActivity.start(
                    this,
                    PolicyUtil.getUser(this),
                    StringFog.decrypt("")
                )
            }

            R.id.navFeedback -> {
                PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.eventName,StringFog.decrypt(""))

                // Feedback opens a native screen rather than a web page.
                startActivity(Intent(this, FeedbackActivity::class.java))
            }

            R.id.navPrivacy -> {
                PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.eventName,StringFog.decrypt(""))

                WebViewActivity.start(
                    this,
                    PolicyUtil.getPrivacy(this),
                    StringFog.decrypt("")
                )
            }

            R.id.navRights -> {
                PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.eventName,StringFog.decrypt(""))

                WebViewActivity.start(
                    this,
                    PolicyUtil.getRight(this),
                    StringFog.decrypt("")
                )
            }
        }
    }
    /**
     * Sends the whole task to the background instead of finishing, and does not call super, so
     * Back never closes this activity.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)

    }
}
