/*
 * Font size dialog holding one SeekBar that snaps to 0, 50 or 100. Only snapped values reach the
 * callback set by setProgressCallback.
 */
package com.dravavia.dzb.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import com.dravavia.dzb.R

class FontSelectDialog(context: Context, activity: Activity) : Dialog(context) {
    private var progressCallback: ((Int) -> Unit)? = null
    /**
     * Created in onCreate, so it must not be read before the dialog is shown.
     */
    lateinit var seekBar: SeekBar

    init {
        setOwnerActivity(activity)
    }

    fun setProgressCallback(callback: (Int) -> Unit) {
        progressCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.font_title)
        seekBar = SeekBar(context)
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Rounds to the nearest 50 by integer division: 30 gives 55/50*50 = 50, and 80
                // gives 100. An unsnapped value is replaced, which calls this listener again, and
                // only that second call runs the callback.
                val step = (progress + 25) / 50 * 50
                if (step != progress) bar.progress = step else progressCallback?.invoke(step)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        setContentView(seekBar)
    }
}
