package com.rank

import androidx.lifecycle.Observer
import com.belviren.tv.video.VodRankActivity
import com.view.binding.CommonTopSubTabBinding

/**
 * Posted once the ranking tabs are filled: moves focus onto the selected tab.
 */
class ScrollToSelectedRunnable(private val binding: CommonTopSubTabBinding) : Runnable {
    override fun run() {
        binding.tab.requestFocus()
    }
}

/**
 * Runs 500 ms after the tab selection last moved, and shows the ranking of the tab it settled on.
 */
class SubPageRunnable(private val activity: VodRankActivity) : Runnable {
    override fun run() {
        activity.showSubPage()
    }
}

/**
 * The ranking list left its top row: focus goes back to the tabs.
 */
class TabsObserver(private val activity: VodRankActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        activity.focusTabs()
    }
}
