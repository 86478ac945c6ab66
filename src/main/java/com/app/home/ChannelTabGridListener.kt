/*
 * Forwards grid reset and top-reached callbacks as UserSession refreshEvents and bindEvents
 * through EventSignal.dispatch.
 */
package com.app.home

import com.c.leanback.ui.TabVerticalGridView
import com.download.EventSignal
import com.jalderen.limit.UserSession

class ChannelTabGridListener : TabVerticalGridView.TabGridListener {

    override fun onReset() {
        EventSignal.dispatch(UserSession.refreshEvents)
    }

    override fun onTopReached() {
        EventSignal.dispatch(UserSession.bindEvents)
    }

}
