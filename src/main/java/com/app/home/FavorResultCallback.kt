/*
 * Applies a favourite add or remove result in VodDetailActivity. On success it logs an analytics
 * event for adds, may toast, writes the new flag into vodState, sets the view's activated state,
 * and posts a bus event.
 */
package com.app.home

import android.view.View
import com.app.network.CacheInterceptor
import com.util.Toasts
import com.belviren.tv.video.VodDetailActivity
import com.c.data.XuSimpleNullResult
import com.dralafen.AnalyticsEvents
import com.event.EventBus
import com.tormedex.tvd1.R
import com.jalderen.limit.UserSession

/** Handles the result of adding or removing a favorite in [VodDetailActivity]. */
class FavorResultCallback(private val activity: VodDetailActivity, private val view: View) :
    (XuSimpleNullResult<Boolean>) -> Unit {

    override fun invoke(result: XuSimpleNullResult<Boolean>) {
        // Reset for every result, whether it succeeded or not.
        CacheInterceptor.favorFailCount = 0

        com.dralafen.LogUtil.logError("favor item ${result.data}")
        if (result.isSuccess) {
            // A success must carry non-null data; true means added and false means removed.
            if (result.data!!) {
                val vodId = activity.viewModel.vodId
                if (vodId.isNotEmpty()) {
                    AnalyticsEvents.logEvent("vk_vod_add_favor", mapOf("tk_vodId" to vodId, "tk_userId" to UserSession.currentMe.id))
                }
                // A toast is shown only when the result has no action; state still updates either
                // way.
                if (result.action == null) Toasts.showResToast(activity, R.string.common_toast_add_favor)
            } else {
                if (result.action == null) Toasts.showResToast(activity, R.string.common_toast_remove_favor)
            }
            val viewModel = activity.viewModel
            val favored = result.data!!
            val state = viewModel.vodState.value
            // If vodState holds nothing yet, it is left empty, but the view and the event below
            // still update.
            if (state != null) {
                viewModel.vodState.set(state.copy(favored))
            }
            view.isActivated = result.data!!
            // The favourites list, if open below, reloads.
            EventBus.post("event_vod_update_favor")
        }
    }


}
