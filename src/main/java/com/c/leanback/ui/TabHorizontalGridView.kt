/*
 * A leanback HorizontalGridView that changes key handling for a tab row. Back jumps to a
 * remembered position. While the grid is idle, left and right moves that FocusFinder would not
 * send to the title view are blocked with a horizontal shake, and unhandled left or right keys at
 * either end also shake. Keys it does not use return false so that parents can handle them.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import com.tormedex.tvd1.R
import kotlin.jvm.JvmOverloads

class TabHorizontalGridView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : HorizontalGridView(context, attrs, defStyle) {
  var titleViewId = R.id.tab_main_title
  var focusShake: Animation? = null
  var edgeShake: Animation? = null
  /**
   * A negative value turns off the Back jump, and -1 is the default.
   */
  var restorePosition: Int = -1

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    // 返回键：回到记忆的位置
    if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
      val pos = restorePosition
      // Back is consumed only when a position is set and differs from the current one. Otherwise
      // it falls through to normal dispatch.
      if (pos >= 0 && selectedPosition != pos) {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
        setSelectedPositionSmooth(pos)
        return true
      }
    }
    if (super.dispatchKeyEvent(event)) return true
    if (event.action == KeyEvent.ACTION_DOWN) {
      when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_LEFT ->
          if (shakeIfAtEdge(View.FOCUS_LEFT)) return true
        KeyEvent.KEYCODE_DPAD_RIGHT ->
          if (shakeIfAtEdge(View.FOCUS_RIGHT)) return true
      }
    }
    return false
  }

  override fun focusSearch(focused: View, direction: Int): View {
    val nextFocus = FocusFinder.getInstance()
      .findNextFocus(this, focused, direction)

    // FocusFinder here searches only inside this grid. So while the grid is idle, any sideways
    // move whose target is missing, or is not the view with titleViewId, keeps focus where it is.
    // During a scroll the normal search runs instead.
    if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) &&
      (nextFocus == null || nextFocus.id != titleViewId) && scrollState == RecyclerView.SCROLL_STATE_IDLE
    ) {
      if (focusShake == null) {
        focusShake = AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_x)
      }
      focused.clearAnimation()
      focused.startAnimation(focusShake)
      return focused
    }
    return super.focusSearch(focused, direction)
  }

  fun shakeIfAtEdge(direction: Int): Boolean {
    var focused: View? = findFocus()
    // Focus on the grid itself, or on a view outside it, counts as no focused child. FocusFinder
    // then starts from the grid's edge and no view is shaken.
    if (focused === this) focused = null
    else if (focused != null) {
      var probe = focused.parent
      var isChild = false
      while (probe is ViewGroup) {
        if (probe === this) {
          isChild = true; break
        }
        probe = probe.parent
      }
      if (!isChild) {
        var p = focused.parent
        while (p is ViewGroup) p = p.parent
        focused = null
      }
    }

    val nextFocus = FocusFinder.getInstance()
      .findNextFocus(this, focused, direction)
    val atEdge = (nextFocus == null || nextFocus === focused) && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)

    // The result still reports the edge when no shake runs, so the caller consumes the key either
    // way.
    if (atEdge && focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
      if (edgeShake == null) {
        edgeShake = AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_x)
      }
      focused.clearAnimation()
      focused.startAnimation(edgeShake)
    }

    return atEdge
  }
}
