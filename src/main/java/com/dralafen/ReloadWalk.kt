package com.dralafen

import kotlinx.coroutines.coroutineScope

suspend fun reloadWalk() {
    LogUtil.logError("reload walk")
    // Suspends until DomainResolver.detectNetwork and any children started in this scope finish.
    coroutineScope {
        DomainResolver.detectNetwork()
    }
}
