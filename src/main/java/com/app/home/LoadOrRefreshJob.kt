package com.app.home

import androidx.lifecycle.viewModelScope
import com.dralafen.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun VodDetailViewModel.loadOrRefreshJob() {
    // A redirect URL is resolved only when siteId is non-blank; otherwise the detail is reloaded.
    if (LogUtil.isRedirectUrl(this.playUrl) && !this.siteId.isBlank()) {
        this.loadPlayUrl()
    } else {
        this.loadDetail()
    }
}

/** Starts the reload in the view model's scope; the caller does not wait for it. */
fun VodDetailViewModel.launchLoadOrRefresh(): Job = viewModelScope.launch { loadOrRefreshJob() }
