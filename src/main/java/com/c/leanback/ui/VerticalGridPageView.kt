/*
 * Vertical leanback grid for a page that reports edge events to a listener. It reports up on the
 * first row, down on the second row, back on the first row, and a down press that finds no further
 * focus. It also records in two public flags whether the latest key-down was up or down. Back on a
 * later row scrolls to row 0 instead. Keys the base grid leaves unused go to moveFocus, which
 * searches for focus inside this grid, may advance an enclosing grid, and shakes the focused view
 * when blocked.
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

class VerticalGridPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr),IVerticalGridViewAction  {

    private var shakeYAnimation: Animation? = null
    private var shakeXAnimation: Animation? = null

    private var gridListener: GridListener? = null

    /**
     * Both flags are cleared on every key-down and set only for up or down, so they describe the
     * most recent key-down alone.
     */
    var upPressed : Boolean = false
    var downPressed : Boolean = false

    interface GridListener {
        fun onScrollToTop() //点击键盘返回键使用
        fun onUpAtTop() //点击方向上键，到顶部无法继续向上，给Activity提供回调权限
        fun onDownAtSecond()
        fun onBackAtTop() //当前焦点位于第一位时，点击返回键
        fun onFocusEnd() //触发焦点到达当前列表底部并无法再继续向下移动
    }

    /**
     * Handles back. On row 0 only onBackAtTop fires. On any other row the listener hears
     * onScrollToTop first, and then the grid jumps to row 0.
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
        // Edge checks run before the base grid sees the key, so a consumed key never moves the
        // selection.
        if(event.action == KeyEvent.ACTION_DOWN){
            downPressed = false
            upPressed = false
            when (event.keyCode){
                KeyEvent.KEYCODE_DPAD_UP -> {
                    upPressed = true
                    // Up on row 0 is consumed; the listener decides where focus goes next.
                    if(selectedPosition == 0){
                        gridListener?.onUpAtTop()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    downPressed = true
                    // Only a notice: the down press is not consumed and still reaches the base
                    // grid.
                    if(selectedPosition == 1){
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

        // The fallback covers only key-down of left, right and down that the base grid did not
        // use. Everything else returns false to the framework.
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
        // Focus on this view itself, or outside its subtree, becomes null so the search starts
        // fresh inside this grid.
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
        // This grid is the search root, so only its descendants can be found.
        var foundFocus = FocusFinder.getInstance().findNextFocus(this, focused, focusDirection)
        // On a blocked down from a child of a horizontal row, the nearest VerticalGridView
        // ancestor selects its next row. For example, selection 2 of 3 items stays at 2, and
        // selection 1 becomes 2.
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
        // When another view can take focus, false leaves the move to the framework's focus
        // handling.
        if (foundFocus != null && foundFocus != focused) {
            return false
        } else {
            if (focusDirection == FOCUS_RIGHT || focusDirection == FOCUS_LEFT) {
                // The shake is skipped while scrolling or with no focused view, but the key is
                // still consumed.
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
                if (focused != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shakeYAnimation == null) {
                        shakeYAnimation =
                            AnimationUtils.loadAnimation(context, R.anim.lb_host_shake_y)
                    }
                    focused.clearAnimation()
                    focused.startAnimation(shakeYAnimation)
                }
                // Fires on every blocked down, even when no shake played.
                gridListener?.onFocusEnd()
                return true
            }else{
                return false
            }
        }
    }

    fun setGridListListener(listener : GridListener) {
        this.gridListener = listener
    }

    /**
     * Pass straight through to the base grid's selection-listener list.
     */
    fun addItemSelectedListener(listener: androidx.leanback.widget.OnChildViewHolderSelectedListener) =
        addOnChildViewHolderSelectedListener(listener)

    fun removeItemSelectedListener(listener: androidx.leanback.widget.OnChildViewHolderSelectedListener) =
        removeOnChildViewHolderSelectedListener(listener)

    /**
     * Property access to the same listener field. The JvmName keeps its JVM setter from clashing
     * with setGridListListener, which has the same signature.
     */
    var gridListListener: GridListener?
        get() = gridListener
        @JvmName("assignGridListListener")
        set(value) {
            gridListener = value
        }
}
