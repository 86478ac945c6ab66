package com.dralafen

import kotlinx.coroutines.coroutineScope

suspend fun reloadWalk() {
    LogUtil.logError("reload walk")
    // Suspends until DomainResolver.walk and any children started in this scope finish.
    coroutineScope {
        DomainResolver.walk()
    }
}
