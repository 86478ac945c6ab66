/*
 * Fills the error state of a StateLayout: it switches to a SimpleStateView, then applies the
 * message, image, and retry button settings held by the StateManager.
 */
package com.app.home

import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.jalderen.limit.AppConfig
import com.sytelin.StateManager

class ChannelStateConfigurer(
    private val stateManager: StateManager
) : (StateLayout) -> Unit {

    override fun invoke(it: StateLayout) {
        // The factory is passed so that a view can be built if needed; the cast assumes the state
        // is a SimpleStateView.
        val errorState = it.switchState(SimpleStateView::class.java, ChannelSimpleStateViewFactory(it)) as SimpleStateView
        errorState.setFullHeight()
        errorState.showMessage(stateManager.errorTextRes)
        errorState.loadImage(AppConfig.instance.qrcodeUrl2, stateManager.errorImageRes)
        // The fields are read at call time, so later changes to stateManager apply here.
        errorState.setButton(stateManager.showRetryButton, stateManager.retryTextRes, stateManager.retryClickListener)
    }

}
