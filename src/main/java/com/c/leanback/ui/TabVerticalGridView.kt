/*
 * A leanback VerticalGridView for tab content that reports its edges to a TabGridListener. Back
 * resets to the first row through onTabReset, and Up on row 0 reports onTopReached. A Down with no
 * target below moves the nearest enclosing VerticalGridView to its next row and shakes the focused
 * view. On touch, releasing after a drag past the touch slop steps the selection by one row.
 */
package com.c.leanback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.widget.IVerticalGridViewAction
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class TabVerticalGridView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : VerticalGridView(context, attrs, defStyle), IVerticalGridViewAction {
  var focusShake: Animation? = null

  var tabListener: TabGridListener? = null
  /**
   * Both flags describe only the latest key-down: each down clears them, then DPAD up or down sets
   * one.
   */
  var downPressed = false
  var upPressed = false

  /**
   * Touch state: the y of the last ACTION_DOWN, whether the drag has passed the slop, and the slop
   * in pixels taken from ViewConfiguration.
   */
  var mY = 0f
  var mIs = false
  var mTo = 0

  init {
    mTo = ViewConfiguration.get(context).scaledTouchSlop
  }

  interface TabGridListener {
    fun onTopReached()
    fun onReset()
  }

  override fun onTabReset() {
    tabListener?.onReset()
    scrollToPosition(0)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
      downPressed = false
      upPressed = false
      when (event.keyCode) {
        KeyEvent.KEYCODE_BACK -> {
          onTabReset(); return true
        }

        // Up on row 0 is consumed even when no listener is set, so this dispatch never moves focus
        // upward out of the grid from there.
        KeyEvent.KEYCODE_DPAD_UP -> {
          upPressed = true
          if (selectedPosition == 0) {
            tabListener?.onTopReached(); return true
          }
        }

        KeyEvent.KEYCODE_DPAD_DOWN -> downPressed = true
      }
    }

    if (super.dispatchKeyEvent(event)) return true

    if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
      var focused: View? = findFocus()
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
        .findNextFocus(this, focused, View.FOCUS_DOWN)

      // When the focused view sits directly in a HorizontalGridView row and has no target below,
      // the nearest VerticalGridView ancestor moves down one row unless it is already on its last
      // row; that ancestor may be this grid. For example, position 2 of 5 becomes 3, while
      // position 4 stays.
      if (nextFocus == null && focused != null) {
        val itemView = focused.parent as ViewGroup
        if (itemView is HorizontalGridView) {
          var outerParent: ViewParent? = focused.parent
          var outerGridView: VerticalGridView? = null
          while (outerParent is ViewGroup) {
            if (outerParent is VerticalGridView) {
              outerGridView = outerParent; break
            }
            outerParent = outerParent.parent
          }
          if (outerGridView != null) {
            val pos = outerGridView.selectedPosition
            val count = outerGridView.adapter?.itemCount ?: 0
            if (pos < count - 1) outerGridView.selectedPosition = pos + 1
          }
        }
      }

      // Down is consumed whenever no other target exists, so the key never leaves the grid
      // downward. The shake still runs after a row change made above.
      if (nextFocus == null || nextFocus === focused) {
        if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          if (focusShake == null) {
            focusShake = AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_y)
          }
          focused.clearAnimation()
          focused.startAnimation(focusShake)
        }
        return true
      }
    }
    return false
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          mY = event.y; mIs = false
        }

        MotionEvent.ACTION_MOVE -> {
          val deltaY = event.y - mY
          if (!mIs && abs(deltaY) > mTo) mIs = true
          return super.onTouchEvent(event)
        }

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          // A press exactly at y 0 leaves mY at 0 and is not treated as a swipe. With a slop of
          // 16, a press at 400 released at 350 gives -50, so the next row is selected. A drag that
          // returns within the slop before release changes nothing.
          if (mIs && mY > 0) {
            val deltaY = event.y - mY
            LogUtil.logError("touchList deltaY $deltaY | mIs=$mIs", null, null, Log.ERROR)
            val pos = selectedPosition
            if (abs(deltaY) > mTo) {
              // 滑动距离超过阈值时切换到相邻项
              if (deltaY < 0 && pos < count - 1) setSelectedPosition(pos + 1)
              else if (deltaY > 0 && pos > 0) setSelectedPosition(pos - 1)
            }
          }
          mIs = false
          mY = 0f
        }
      }
    }
    // Each event also reaches the RecyclerView's own handling, including a release that has just
    // changed the selection.
    return super.onTouchEvent(event)
  }

  fun setTabGridListener(listener: TabGridListener) {
    tabListener = listener
  }
}
