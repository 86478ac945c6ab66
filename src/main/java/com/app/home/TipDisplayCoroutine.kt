package com.app.home

import com.ext.TextViews
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.c.player.component.XuTvVodTipView
import com.brirotia.player.listener.TipDismissRunnable
import kotlinx.coroutines.delay

/**
 * A zero or negative tipDelay shows the tip at once.
 */
suspend fun VodPlayFragment.showTipAfterDelay(tipDelay: Long) {
    if (tipDelay > 0) {
        delay(tipDelay)
    }
    val view: XuTvVodTipView = tipView
    TextViews.setText(view, "按【返回键】退出播放，按【下键】进行选集，线路，内核等设置")
    val params = view.layoutParams as FrameLayout.LayoutParams
    // Pins the tip to the bottom centre, with no vertical padding and only a bottom margin.
    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    val padding = view.horizontalMargin
    view.setPadding(padding, 0, padding, 0)
    params.setMargins(0, 0, 0, view.verticalMargin)
    view.layoutParams = params
    view.visibility = View.VISIBLE
    view.bringToFront()
    // TipDismissRunnable is scheduled 5000 ms after the tip becomes visible.
    view.postDelayed(TipDismissRunnable(view), 5000L)
}
