package com.callback

import com.belviren.tv.user.VipActivity

/**
 * Posted after the goods list selects its first package: moves focus onto that package.
 */
class ListScrollRunnable(private val activity: VipActivity) : Runnable {
    override fun run() {
        activity.binding.list.requestFocus()
    }
}
