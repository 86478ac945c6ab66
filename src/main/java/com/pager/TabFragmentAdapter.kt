package com.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.c.data.Tab

/**
 * One page per tab, made by pageOf. Only the page in view is resumed, so a page loads its data
 * when it is first shown.
 */
class TabFragmentAdapter(
    fm: FragmentManager,
    private val tabs: List<Tab>,
    private val pageOf: (Tab) -> Fragment
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = pageOf(tabs[position])
}
