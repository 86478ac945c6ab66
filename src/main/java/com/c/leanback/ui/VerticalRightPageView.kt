/*
 * Vertical leanback grid that hands up presses near the top to a listener, where upLimit sets how
 * near. It also reports down on the second row, back on the first row, and down presses that
 * cannot move further. Back on a later row scrolls to row 0. Right and down presses the base grid
 * leaves unused go to moveFocus. moveFocus searches for focus inside this grid, may advance an
 * enclosing grid, and shakes the focused view when blocked. Left is never handled by the fallback,
 * so a left the base grid ignores is returned unconsumed.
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

class VerticalRightPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr),IVerticalGridViewAction  {

    private var shakeYAnimation: Animation? = null
    private var shakeXAnimation: Animation? = null

    private var gridListener: GridListener? = null

    /**
     * The highest selected row on which up goes to the listener. With 0 only the first row
     * qualifies; with 2, rows 0 to 2 do. A negative value turns this hand-off off.
     */
    var upLimit = 0

    interface GridListener {
        fun onScrollToTop() //点击键盘返回键使用
        fun onUpAtTop() //点击方向上键，到顶部无法继续向上，给Activity提供回调权限
        fun onDownAtSecond()
        fun onBackAtTop() //当前焦点位于第一位时，点击返回键
        fun onFocusEnd() //触发焦点到达当前列表底部并无法再继续向下移动
    }

    /**
     * Back on row 0 only reports onBackAtTop; on any other row the listener is told first and then
     * the grid jumps to row 0.
     */
    override fun onScrollToTop() {
        val position = selectedPosition
        if(position == 0){
            gridListener?.onBackAtTop()
        }else{
            gridListener?.onScrollToTop()
            scrollToPosition(0)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if(event.action == KeyEvent.ACTION_DOWN){
            when (event.keyCode){
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // This check also needs a listener, so with none set, up falls through to the
                    // base grid even at the top.
                    if(upLimit >= 0 && gridListener != null && selectedPosition <= upLimit){
                        gridListener?.onUpAtTop()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val position = selectedPosition
                    // Only a notice: the down press is not consumed.
                    if(position == 1){
                        gridListener?.onDownAtSecond()
                    }
                }
                KeyEvent.KEYCODE_BACK -> {
                    // The key-down of back is consumed on every row.
                    onScrollToTop()
                    return true
                }
            }
        }

        // Any key the base grid used returns true. Otherwise only key-down of right or down can
        // still be consumed, through moveFocus.
        if (!super.dispatchKeyEvent(event)) {
            val result = if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocus(View.FOCUS_RIGHT)
                    KeyEvent.KEYCODE_DPAD_DOWN -> moveFocus(View.FOCUS_DOWN)
                    else -> false
                }
            } else false

            if (!result) return false
        }
        return true
    }

    fun moveFocus(focusDirection: Int): Boolean {
        // Focus on this view or outside its subtree becomes null, so the finder picks a start
        // inside this grid.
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
        // This grid is the search root, so only its descendants can be returned.
        var foundFocus = FocusFinder.getInstance().findNextFocus(this, focused, focusDirection)
        // On a blocked down from a child of a horizontal row, the nearest VerticalGridView
        // ancestor selects its next row unless it is already on the last row. A missing adapter
        // gives a limit of -1, so nothing moves.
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
        // When another view can take focus, false lets the framework perform the move.
        if (foundFocus != null && foundFocus != focused) {
            return false
        } else {
            if (focusDirection == FOCUS_RIGHT || focusDirection == FOCUS_LEFT) {
                if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shakeXAnimation == null) {
                        shakeXAnimation =
                            AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_x)
                    }
                    focused.clearAnimation()
                    focused.startAnimation(shakeXAnimation)
                }
                return true
            } else if(focusDirection == FOCUS_DOWN){
                // The shake is skipped while scrolling or when nothing is focused, but the key is
                // still consumed.
                if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shakeYAnimation == null) {
                        shakeYAnimation =
                            AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_y)
                    }
                    focused.clearAnimation()
                    focused.startAnimation(shakeYAnimation)
                }
                // Called on every blocked down press, whether or not the shake played.
                gridListener?.onFocusEnd()
                return true
            }else{
                return false
            }
        }
    }

    fun setGridListListener(listener : GridListener){
        this.gridListener = listener
    }

}
