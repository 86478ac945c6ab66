package com.callbacks

import androidx.viewpager.widget.ViewPager
import com.belviren.tv.main.MainActivity

/**
 * Moves the tab row to the page the pager has turned to.
 */
class TabPageChangeListener(private val activity: MainActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.fromPager = true
        activity.tabGrid.selectedPosition = position
    }
}
