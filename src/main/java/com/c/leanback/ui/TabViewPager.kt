/*
 * A ViewPager whose left and right keys move focus between views by their horizontal position
 * rather than by paging. executeKeyEvent sends DPAD left and right to arrowScroll, which finds the
 * next view in the pager and compares left edges measured through getRectInParent. It requests
 * focus when the target really lies in that direction, and shakes the focused view when there is
 * no target. Every consumed move plays the matching focus sound.
 */
package com.c.leanback.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.tormedex.tvd1.R
import kotlin.jvm.JvmOverloads

class TabViewPager @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
  val tempRect = Rect()
  var focusShake: Animation? = null

  /**
   * Adds each ancestor's edges, up to this pager, to the view's own edges; only the left edge is
   * read by arrowScroll. A null view yields an empty rect.
   */
  private fun getRectInParent(outRect: Rect?, descendant: View?): Rect {
    val rect = outRect ?: Rect()
    if (descendant == null) {
      rect.set(0, 0, 0, 0); return rect
    }
    rect.left = descendant.left
    rect.right = descendant.right
    rect.top = descendant.top
    rect.bottom = descendant.bottom
    var ancestor = descendant.parent
    while (ancestor is ViewGroup && ancestor !== this) {
      rect.left += ancestor.left
      rect.right += ancestor.right
      rect.top += ancestor.top
      rect.bottom += ancestor.bottom
      ancestor = ancestor.parent
    }
    return rect
  }

  override fun arrowScroll(direction: Int): Boolean {
    var srcFocus: View? = findFocus()
    // Focus on the pager itself, or on a view outside it, is treated as none. This leaves srcFocus
    // null, so no view is shaken.
    if (srcFocus === this) srcFocus = null
    else if (srcFocus != null) {
      var probe = srcFocus.parent
      var isChild = false
      while (probe is ViewGroup) {
        if (probe === this) {
          isChild = true; break
        }
        probe = probe.parent
      }
      if (!isChild) {
        var p: ViewParent? = srcFocus.parent
        while (p is ViewGroup) p = p.parent
        srcFocus = null
      }
    }
    val nextFocus = FocusFinder.getInstance().findNextFocus(this, srcFocus, direction)

    var isConsumed = false
    if (nextFocus != null && nextFocus !== srcFocus) {
      when (direction) {
        View.FOCUS_LEFT -> {
          // Both calls share tempRect, so each left edge is copied before the next call overwrites
          // it. A target whose left edge is not smaller, such as 600 against a current 500, does
          // not lie to the left. In that case the key is reported as consumed without moving
          // focus, but only when an earlier page exists.
          val nextLeft = getRectInParent(tempRect, nextFocus).left
          val curLeft = getRectInParent(tempRect, srcFocus).left
          if (srcFocus != null && nextLeft >= curLeft) {
            if (currentItem > 0) isConsumed = true
          } else isConsumed = nextFocus.requestFocus()
        }

        View.FOCUS_RIGHT -> {
          val nextLeft = getRectInParent(tempRect, nextFocus).left
          val curLeft = getRectInParent(tempRect, srcFocus).left
          // This mirrors the left case. A target that is not further right is reported as consumed
          // without a focus change, but only when the adapter has a later page.
          if (srcFocus != null && nextLeft <= curLeft) {
            if (adapter != null && currentItem < adapter!!.count - 1) isConsumed = true
          } else isConsumed = nextFocus.requestFocus()
        }
      }
    } else if (direction == View.FOCUS_LEFT) {
      // With no distinct target, left and right are always consumed, even when there is no focused
      // view to shake.
      shakeView(srcFocus); isConsumed = true
    } else if (direction == View.FOCUS_RIGHT) {
      shakeView(srcFocus); isConsumed = true
    }

    if (isConsumed) playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction))
    return isConsumed
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    return super.dispatchKeyEvent(event) || executeKeyEvent(event)
  }

  /**
   * Only key-downs of DPAD left and right are handled here; every other key returns false.
   */
  override fun executeKeyEvent(event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
      val keyCode = event.keyCode
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) return arrowScroll(View.FOCUS_LEFT)
      if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) return arrowScroll(View.FOCUS_RIGHT)
    }
    return false
  }

  fun shakeView(view: View?) {
    if (view == null) return
    if (focusShake == null) {
      focusShake = AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_x)
    }
    view.clearAnimation()
    view.startAnimation(focusShake)
  }
}
