/*
 * Suspending wrapper whose run only awaits viewModel.loadDetail().
 */
package com.app.home

class DataLoadCoroutine(
    private val viewModel: VodDetailViewModel
) {

    suspend fun run() {
        viewModel.loadDetail()
    }

}
