/*
 * Starts the launcher activity under Robolectric with native graphics and lets pending main-thread
 * work run. It then draws the front window, the latest dialog or else the activity, into a PNG
 * bitmap.
 */
package com.dravavia.dzb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*
import java.io.File

/** README's start command: starts the app as the launcher does, writes target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start, resume and visible, so the decor view is laid out and has a
        // size to draw.
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        // Runs work posted during startup, such as a dialog shown later, before the capture.
        ShadowLooper.idleMainLooper()
        val screen = (ShadowDialog.getLatestDialog()?.window ?: activity.window).decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
