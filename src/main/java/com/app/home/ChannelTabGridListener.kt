package com.app.home

import com.c.leanback.ui.TabVerticalGridView
import com.download.DownloadManager2
import com.jalderen.limit.UserSession

class ChannelTabGridListener : TabVerticalGridView.TabGridListener {

    /**
     * Each grid edge callback only dispatches its UserSession events.
     */
    override fun onReset() {
        DownloadManager2.dispatch(UserSession.refreshEvents)
    }

    override fun onTopReached() {
        DownloadManager2.dispatch(UserSession.bindEvents)
    }

}
