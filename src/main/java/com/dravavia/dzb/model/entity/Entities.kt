/*
 * Plain data holders: tab descriptions for the home pager, ledger categories, safety list rows and
 * the Gson shape of the bundled jokes.
 */
package com.dravavia.dzb.model.entity

import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import com.utils.library.ui.adapter.MultiTypeListAdapter

data class EachHomeFragmentEntity(val tabTitle: Int, val tabSelectedIcon: Int, val tabUnSelectedIcon: Int, val page: Fragment)

data class LedgerCategoryEntity(val title: String, val imageId: Int)

/**
 * Row of the safety list. layout picks the row type, which the test shows is either a title layout
 * or an entry layout.
 */
data class SafeItemEntity(
    val title: String,
    val subTitle: String?,
    val content: SpannableStringBuilder?,
    val icon: Int,
    override val layout: Int,
    val button: String?
) : MultiTypeListAdapter.Item

/**
 * Every field has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for absent keys.
 */
data class HaHaModel(val data: DataBean? = null) {
    data class DataBean(val jokes: List<JokesBean> = emptyList()) {
        data class JokesBean(val jokeContent: String? = null)
    }
}
