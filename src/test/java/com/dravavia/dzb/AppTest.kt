/*
 * Robolectric tests that drive the app through its screens: consent on the splash, the main tabs
 * and drawer, jokes with font steps, the ledger, drawer pages and feedback, notification cleaning,
 * the safety list and the permission request. The helpers start activities through create, start
 * and resume, then drain the main looper. They press buttons on the latest alert dialog, and they
 * reach the main screen by accepting consent first.
 */
package com.dravavia.dzb

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltavex.adsstatecommonshop.activity.WebViewActivity
import com.daltavex.adsstateshop.temp.FAdsSplash
import com.dravavia.dzb.adapter.LedgerAdapter
import com.dravavia.dzb.db.room.LedgerDatabase
import com.dravavia.dzb.db.room.dao.DayMoney
import com.dravavia.dzb.model.viewmodel.main.SafeFragmentViewModel
import com.dravavia.dzb.service.NotificationCleanListener
import com.dravavia.dzb.ui.*
import com.dravavia.dzb.ui.activity.setting.FeedbackActivity
import com.dravavia.dzb.widget.dialog.FontSelectDialog
import com.utils.library.refresh.recyclerview.CRecyclerViewLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * setup runs create, start and resume. Idling the looper afterwards runs any work posted
     * during startup.
     */
    private fun <T : FragmentActivity> start(cls: Class<T>) = Robolectric.buildActivity(cls).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Accepts consent on a fresh splash, then starts MainActivity directly.
     */
    private fun main(): MainActivity {
        start(SplashActivity::class.java)
        press(AlertDialog.BUTTON_POSITIVE)
        return start(MainActivity::class.java)
    }

    /**
     * Removes and returns the next started intent, so repeated calls see later launches in order.
     */
    private fun next(activity: FragmentActivity): Intent = shadowOf(activity).nextStartedActivity

    private fun opened(activity: FragmentActivity) = next(activity).component!!.className

    @Test
    fun consentIsAskedOnceAndLeadsToMain() {
        // Refusing finishes the splash without starting any activity.
        val refused = start(SplashActivity::class.java)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(refused.isFinishing && shadowOf(refused).nextStartedActivity == null)
        // Agreeing opens MainActivity.
        val agreed = start(SplashActivity::class.java)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, opened(agreed))
        // A third launch shows no new dialog, leaving two in total, and goes straight to
        // MainActivity, so consent is remembered once given.
        val later = start(SplashActivity::class.java)
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, opened(later))
    }

    @Test
    fun mainScreenTabsDrawerBackAndDate() {
        val main = main()
        val tabs = main.binding.mainContent.tabLayout
        fun text(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tabText)
        // Tab titles are read from the custom tab views, and English resources are expected.
        assertEquals(listOf("Jokes", "Date", "Ledger"), (0..2).map { text(it).text.toString() })
        tabs.getTabAt(2)!!.select()
        // After the third tab is selected, the first tab's text uses font_gray and the selected
        // tab's text uses black_222222.
        assertEquals(listOf(R.color.font_gray, R.color.black_222222).map(main::getColor), listOf(text(0), text(2)).map { it.currentTextColor })
        // Selecting a tab is expected to log a PageTrack line that mentions app_click and Ledger.
        assertTrue(ShadowLog.getLogsForTag("PageTrack").any { it.msg.contains("app_click") && it.msg.contains("Ledger") })
        // Clicking toolbarBack starts the drawer animation. Idling one second and calling
        // computeScroll let the drawer settle open.
        main.binding.mainContent.toolbarBack.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.binding.drawerLayout.computeScroll()
        ShadowLooper.idleMainLooper()
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Back on the main screen is expected to move the task to the background.
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        // getItem returns the stored fragment, so its view can be reached here. Child 1 of the
        // date page is the picker and child 0 is the text.
        val date = main.mainAdapter.getItem(1).requireView() as ViewGroup
        (date.getChildAt(1) as DatePicker).updateDate(2026, 0, 2)
        assertEquals("2026-01-02", (date.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun jokesAreListedAndFontStepsResizeThem() {
        val main = main()
        val list = main.mainAdapter.getItem(0).requireView() as RecyclerView
        // jokes.json is expected to hold five jokes.
        assertEquals(5, list.adapter!!.itemCount)
        main.binding.mainContent.txtSettingFont.performClick()
        // Each snapped step maps to a text size in pixels. 0 comes last because the bar starts at
        // 0, and setting the same value would not trigger the listener. Measuring and laying out
        // make the first row exist before its size is read.
        for ((step, size) in listOf(50 to 20f, 100 to 26f, 0 to 16f)) {
            (ShadowDialog.getLatestDialog() as FontSelectDialog).seekBar.progress = step
            list.measure(0, 0)
            list.layout(0, 0, 480, 2000)
            assertEquals(size, (list.getChildAt(0) as TextView).textSize)
        }
    }

    @Test
    fun ledgerKeepsExpensesByDayWithTotals() {
        val view = main().mainAdapter.getItem(2).requireView()
        // Seeds an older day through a second database instance, which is closed before the
        // fragment reloads.
        LedgerDatabase.create(view.context).apply { dayMoneyDao().insert(DayMoney("2000-01-01", "Saturday", 5.0, 0, "Food")); close() }
        // Saving with no amount only shows a toast.
        view.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast())
        // 12.5 is saved under the default first category, Food, and then Traffic at position 1 is
        // tapped, so 3 is saved as Traffic. The layout call makes the category holders exist
        // before the tap.
        for (amount in listOf("12.5", "3")) {
            view.findViewById<EditText>(R.id.amountInput).setText(amount)
            view.findViewById<View>(R.id.saveButton).performClick()
            view.findViewById<CRecyclerViewLayout>(R.id.categoryList).recyclerView.apply { measure(0, 0); layout(0, 0, 480, 200) }
                .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        // A fresh MainActivity reloads the ledger: today's 15.5 header and its two rows, then the
        // seeded day's header and row.
        val again = start(MainActivity::class.java).mainAdapter.getItem(2).requireView()
        val rows = (again.findViewById<CRecyclerViewLayout>(R.id.ledgerList).recyclerView.adapter as LedgerAdapter).list
        assertEquals(listOf(15.5, 12.5, 3.0, 5.0, 5.0), rows.map { it.outlay })
        assertEquals(listOf("", "Food", "Traffic", "", "Food"), rows.map { it.name })
    }

    @Test
    fun drawerOpensPolicyPagesAndFeedbackSends() {
        val main = main()
        val nav = main.binding.navHeaderMain
        // Each drawer entry should open WebViewActivity with the matching asset page as its url
        // extra.
        for ((entry, page) in listOf(nav.navAgreement to "user", nav.navPrivacy to "privacy", nav.navRights to "right")) {
            entry.performClick()
            assertEquals(next(main).let { it.component!!.className + it.getStringExtra("url") },
                WebViewActivity::class.java.name + "file:///android_asset/$page.html")
        }
        nav.navFeedback.performClick()
        assertEquals(FeedbackActivity::class.java.name, opened(main))

        // An empty send shows a toast. With text, the chooser wraps the text, and the form
        // finishes.
        val feedback = start(FeedbackActivity::class.java)
        val send = feedback.findViewById<View>(R.id.feedbackSend)
        send.performClick()
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.feedbackInput).setText("more jokes")
        send.performClick()
        val chooser = next(feedback)
        assertEquals("more jokes", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun notificationsOutsideTheWhiteListAreCleaned() {
        val main = main()
        // Starting MainActivity is expected to leave the listener component enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            main.packageManager.getComponentEnabledSetting(ComponentName(main, NotificationCleanListener::class.java)))
        val listener = Robolectric.setupService(NotificationCleanListener::class.java)
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        shadow.addActiveNotification(main.packageName, 1, android.app.Notification())
        shadow.addActiveNotification("com.other.app", 2, android.app.Notification())
        // Replays every active notification. Only this app's notification, which is on the white
        // list, survives.
        listener.activeNotifications.forEach { listener.onNotificationPosted(it) }
        assertEquals(listOf(main.packageName), listener.activeNotifications.map { it.packageName })
    }

    @Test
    fun safetyListHasAnEntryForEachMissingPermission() {
        // Sets the manufacturer so that DeviceUtil.isXiaomi returns true.
        ShadowBuild.setManufacturer("Xiaomi")
        val model = SafeFragmentViewModel()
        // With all eight flags false, the list is one title plus six entries. With all flags true,
        // it is empty.
        val missing = model.setListData(false, false, false, false, false, false, false, false)
        assertEquals(listOf(R.layout.security_entry_title_view_layout) + List(6) { R.layout.security_entry_item_view_layout }, missing.map { it.layout })
        assertTrue(model.setListData(true, true, true, true, true, true, true, true).isEmpty())
    }

    @Test
    fun permissionRequestReportsDeniedThenGranted() {
        val activity = start(FeedbackActivity::class.java)
        // The first request shows a dialog and leaves FAdsSplash.turnOff false.
        SafeFragmentViewModel().requestStorePermission(activity)
        assertTrue(!FAdsSplash.turnOff && ShadowDialog.getLatestDialog().isShowing)
        val dialogs = ShadowDialog.getShownDialogs().size
        // After the grant call, a second request adds no further dialog.
        shadowOf(activity.application).grantPermissions("")
        SafeFragmentViewModel().requestStorePermission(activity)
        assertTrue(!FAdsSplash.turnOff && dialogs == ShadowDialog.getShownDialogs().size)
    }
}
