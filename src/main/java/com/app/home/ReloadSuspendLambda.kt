/*
 * Suspending extension that calls loadPlayState with refresh set to false.
 */
package com.app.home

internal suspend fun VodDetailViewModel.reloadSuspendLambda() {
    loadPlayState(refresh = false)
}
