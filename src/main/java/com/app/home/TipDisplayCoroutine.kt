/*
 * Provides the block that the player page launches to show its key-hint tip. The block reads the
 * delay from the shared LongRef only when it runs, so a value set after the block is built still
 * applies. It waits that long, pins the tip to the bottom centre, shows it and schedules it to
 * hide after five seconds.
 */
package com.app.home

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.c.player.component.XuTvVodTipView
import com.player.TipTimeoutRunnable
import com.ext.TextViews
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The tip's job as the player page launches it, with the delay that it has worked out. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TipDisplayCoroutine(
    tipDelay: Ref.LongRef,
    fragment: VodPlayFragment,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { fragment.showTipAfterDelay(tipDelay.element) }

suspend fun VodPlayFragment.showTipAfterDelay(tipDelay: Long) {
    // A delay of zero or less shows the tip at once, with no suspension.
    if (tipDelay > 0) {
        delay(tipDelay)
    }
    val view: XuTvVodTipView = tipView
    TextViews.setText(view, "按【返回键】退出播放，按【下键】进行选集，线路，内核等设置")
    val params = view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    val padding = view.horizontalPadding
    view.setPadding(padding, 0, padding, 0)
    params.setMargins(0, 0, 0, view.bottomMargin)
    view.layoutParams = params
    view.visibility = View.VISIBLE
    view.bringToFront()
    // Removes any hide that is still pending before a new one is posted, so an earlier timer can't
    // cut this tip short. The new runnable is kept in pendingHide so the next call can cancel it.
    view.removeCallbacks(view.pendingHide)
    view.pendingHide = TipTimeoutRunnable(view).also { view.postDelayed(it, 5000L) }
}
