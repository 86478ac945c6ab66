/*
 * Suspends until the view model's loadDetail call returns.
 */
package com.app.home

internal suspend fun VodDetailViewModel.loadDataJob() {

    this.loadDetail()

}
