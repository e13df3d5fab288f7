package com.dravavia.dzb.model.entity

import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment

import com.utils.library.ui.adapter.MultiTypeListAdapter

/** 首页 每个 tab */
data class EachHomeFragmentEntity(val tabTitle: Int, val tabSelectedIcon: Int, val tabUnSelectedIcon: Int, val page: Fragment)

/** 记账 分类 */
data class LedgerCategoryEntity(val title: String, val imageId: Int)

/** 安全 条目 */
data class SafeItemEntity(
    val title: String,
    val subTitle: String?,
    val content: SpannableStringBuilder?,
    val icon: Int,
    override val layout: Int,
    val button: String?
) : MultiTypeListAdapter.Item

/** 笑话 数据 */
data class HaHaModel(val data: DataBean? = null) {
    data class DataBean(val jokes: List<JokesBean> = emptyList()) {
        data class JokesBean(val jokeContent: String? = null)
    }
}
