/*
 * Serves a fixed list of fragments to a ViewPager. getItem returns the stored instance, and only
 * the current page reaches the resumed state.
 */
package com.dravavia.dzb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int) = pages[position]

    override fun getCount() = pages.size
}
