/*
 * FrameLayout that fills itself with a RecyclerView on a vertical linear layout manager. Callers
 * may replace the manager, as LifeRecordFragment does with a grid.
 */
package com.utils.library.refresh.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CRecyclerViewLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
