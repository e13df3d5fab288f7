/*
 * Bindings for three ledger row layouts: a day header, an expense entry and a category cell. Each
 * inflate passes parent and attachToParent straight to LayoutInflater. The returned view is the
 * item root these bindings search only when attachToParent is false; with true, the lookups would
 * run against the parent.
 */
package com.dravavia.dzb.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravavia.dzb.R

/**
 * Day header row, used for DayMoney items whose name is empty.
 */
class ItemLedgerGroupBinding private constructor(override val root: View) : ViewBinding {
    val itemDate: TextView = root.findViewById(R.id.itemDate)
    val itemDay: TextView = root.findViewById(R.id.itemDay)
    val itemOutMoney: TextView = root.findViewById(R.id.itemOutMoney)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemLedgerGroupBinding(inflater.inflate(R.layout.item_ledger_group, parent, attachToParent))
    }
}

/**
 * A single expense row shown under its day header.
 */
class ItemLedgerContentBinding private constructor(override val root: View) : ViewBinding {
    val itemImg: ImageView = root.findViewById(R.id.itemImg)
    val itemTxtTitle: TextView = root.findViewById(R.id.itemTxtTitle)
    val itemTxtMoney: TextView = root.findViewById(R.id.itemTxtMoney)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemLedgerContentBinding(inflater.inflate(R.layout.item_ledger_content, parent, attachToParent))
    }
}

/**
 * The category layout's root must itself be a TextView, or the cast in inflate throws.
 */
class ItemLedgerCategoryBinding private constructor(override val root: TextView) : ViewBinding {
    val textView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemLedgerCategoryBinding(inflater.inflate(R.layout.item_ledger_category, parent, attachToParent) as TextView)
    }
}
