/*
 * Vertical leanback grid that gives the back key and unhandled directional keys its own behaviour.
 * Back on any row except the first notifies the listener and jumps to row 0. Back on the first row
 * only reports it. Left, right and down presses the base grid leaves unused go to moveFocus.
 * moveFocus looks for a new focus inside this grid, may advance an enclosing vertical grid, and
 * shakes the focused view when the move is blocked. Until setGridListListener is called the
 * listener is null, and only the scrolling and shaking happen.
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
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.tormedex.tvd1.R
import com.widget.IVerticalGridViewAction

class VerticalGridDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr),IVerticalGridViewAction  {

    /**
     * Loaded from resources on the first blocked move and reused after that; the Y shake is for
     * down, the X shake for left and right.
     */
    private var shakeYAnimation: Animation? = null
    private var shakeXAnimation: Animation? = null

    /**
     * Stays null until setGridListListener is called; every callback is skipped while it is null.
     */
    private var gridListener: GridListener? = null

    interface GridListener {
        fun onScrollToTop()
        fun onBackAtTop()
    }

    /**
     * The listener is told before the jump, so it still sees the old selection.
     */
    override fun onScrollToTop() {
        gridListener?.onScrollToTop()
        scrollToPosition(0)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key-down of back is consumed here; the matching key-up goes to the base grid.
        if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK){
            val position = selectedPosition
            if(position == 0){
                gridListener?.onBackAtTop()
            }else{
                onScrollToTop()
            }
            return true
        }

        // This fallback runs only for key-down events the base grid did not use. A false result
        // leaves the key to the framework.
        return if (!super.dispatchKeyEvent(event)) {
            val result = if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> moveFocus(View.FOCUS_LEFT)
                    KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocus(View.FOCUS_RIGHT)
                    KeyEvent.KEYCODE_DPAD_DOWN -> moveFocus(View.FOCUS_DOWN)
                    else -> false
                }
            } else false

            if (!result) return false
            return true
        } else {
            true
        }
    }

    fun moveFocus(focusDirection: Int): Boolean {
        // A focused view that is not a descendant of this grid is replaced by null, so the search
        // below starts fresh inside this grid.
        var focused = findFocus()
        // Treat focus on this view itself or outside of it as no focus
        if (focused == this) {
            focused = null
        } else if (focused != null) {
            var found = false
            var p = focused.parent
            while (p is ViewGroup) {
                if (p === this) {
                    found = true
                    break
                }
                p = p.parent
            }
            if (!found) {
                var parent = focused.parent
                while (parent is ViewGroup) {
                    if (parent is VerticalGridView) {
                        if (parent !is HorizontalGridView) {
                            break
                        }
                    }
                    parent = parent.parent
                }
                focused = null
            }
        }
        // This grid is the search root, so only its own descendants can be returned.
        var foundFocus = FocusFinder.getInstance().findNextFocus(this, focused, focusDirection)
        // On a blocked down from a child of a horizontal row, the nearest VerticalGridView
        // ancestor moves its selection one row on. For example, with itemCount 5, selection 3
        // becomes 4, but selection 4 stays. A missing adapter gives a limit of -1, so the
        // selection never moves.
        if (foundFocus == null && focusDirection == FOCUS_DOWN && focused != null) {
            if (focused.parent is HorizontalGridView) {
                var horizontalGridView = focused.parent
                var matchView: VerticalGridView? = null
                while (horizontalGridView is ViewGroup) {
                    if (horizontalGridView is VerticalGridView) {
                        matchView = horizontalGridView
                        break
                    }
                    horizontalGridView = horizontalGridView.parent
                }
                if (matchView != null) {
                    matchView.selectedPosition
                    val selectItem = matchView.getSelectedPosition()
                    if (selectItem < (matchView.adapter?.itemCount ?: 0) - 1) {
                        matchView.setSelectedPosition(selectItem + 1)
                    }
                }
            }
        }
        // When another view can take focus, false lets the framework's normal focus move happen.
        // Otherwise the move is blocked here.
        if (foundFocus != null && foundFocus != focused) {
            return false
        } else {
            if (focusDirection == FOCUS_RIGHT || focusDirection == FOCUS_LEFT) {
                // No shake when nothing inside is focused or while the grid is still scrolling,
                // but the key is consumed either way.
                if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shakeXAnimation == null) {
                        shakeXAnimation =
                            AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_x)
                    }
                    focused.clearAnimation()
                    focused.startAnimation(shakeXAnimation)
                }
                return true
            } else if (focusDirection == FOCUS_DOWN) {
                if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shakeYAnimation == null) {
                        shakeYAnimation =
                            AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_y)
                    }
                    focused.clearAnimation()
                    focused.startAnimation(shakeYAnimation)
                }
                return true
            } else {
                return false
            }
        }
    }

    fun setGridListListener(listener : GridListener) {
        this.gridListener = listener
    }

}
