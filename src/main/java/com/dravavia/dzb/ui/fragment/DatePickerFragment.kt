/*
 * Date page built in code: a text line above a DatePicker, kept in step with the chosen date.
 */
package com.dravavia.dzb.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class DatePickerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dateText = TextView(context)
        val picker = DatePicker(context)
        // DatePicker months start at 0, hence month + 1. For example, (2026, 0, 2) shows
        // 2026-01-02.
        val show = { year: Int, month: Int, day: Int -> dateText.text = "%d-%02d-%02d".format(year, month + 1, day) }
        picker.init(picker.year, picker.month, picker.dayOfMonth) { _, y, m, d -> show(y, m, d) }
        // Fills the text for the starting date, since the listener reports only changes.
        show(picker.year, picker.month, picker.dayOfMonth)
        // The test reads child 0 as the text and child 1 as the picker, so this order matters.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(dateText)
            addView(picker)
        }
    }
}
