package com.app.home

import com.dralafen.LogUtil

internal suspend fun VodDetailViewModel.loadOrRefreshJob() {
    // A redirect URL is resolved only when siteId is non-blank; otherwise the detail is reloaded.
    if (LogUtil.isRedirectUrl(this.playUrl) && !this.siteId.isBlank()) {
        this.loadPlayUrl()
    } else {
        this.loadDetail()
    }
}
