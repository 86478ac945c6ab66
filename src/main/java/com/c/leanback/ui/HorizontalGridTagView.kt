/*
 * A grid that decides where the D-pad moves focus. On key down, Up and Down go first to the
 * caller-set upFocusView and downFocusView. Left and Right go to the grid's own handling, and only
 * if that declines are they passed to moveFocusHorizontally. Left/right focus searches that hit an
 * edge while the grid is idle keep focus where it is and shake the focused view. Both shake
 * animations are loaded lazily on first use and then reused.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import com.daldalin.Logger
import com.tormedex.tvd1.R

class HorizontalGridTagView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
		defStyle: Int = 0) : HorizontalGridView(context, attrs, defStyle) {
	
	/**
	 * Separate cached animation for edge hits found by moveFocusHorizontally.
	 */
	private var shakeAnimMove: Animation? = null
	/**
	 * Cached animation for edge hits found by focusSearch.
	 */
	private var shakeAnimSearch: Animation? = null

	/**
	 * When set, Up or Down jumps straight to this view; when null, the key falls through to the
	 * grid.
	 */
	var upFocusView:View?=null
	var downFocusView:View?=null
	
	/**
	 * Left/right searches let focus move on freely only to a view with this id.
	 */
	var mainTabId:Int = R.id.tab_main_title

	/**
	 * 按键拦截
	 */
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		var handle: Boolean

		when {
			// Only key-down events are intercepted; key-up events always go on to super.
			event.action == KeyEvent.ACTION_DOWN -> handle = when (event.keyCode) {
				KeyEvent.KEYCODE_DPAD_UP -> moveFocusVertically(View.FOCUS_UP)
				KeyEvent.KEYCODE_DPAD_DOWN -> moveFocusVertically(View.FOCUS_DOWN)
				else -> false
			}
			else ->
				handle = false
		}
		if (handle) {
			return true
		}

		// Left/Right are tried only after the grid's own dispatch declines the event, and the
		// event counts as handled if either one takes it.
		if (!super.dispatchKeyEvent(event)) {
			when {
				event.action == KeyEvent.ACTION_DOWN -> handle = when (event.keyCode) {
					KeyEvent.KEYCODE_DPAD_LEFT -> moveFocusHorizontally(View.FOCUS_LEFT)
					KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocusHorizontally(View.FOCUS_RIGHT)
					else ->  false
				}
				else ->  handle = false
			}
			if (!handle) {
				return false
			}

		}

		return true
	}

	/**
	 * 搜索抖动效果
	 */
	override fun focusSearch(focused: View, direction: Int): View {
		val result = FocusFinder.getInstance().findNextFocus(this, focused, direction)
		if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
			Logger.debug("next $result")
			// When idle, a missing neighbour or one whose id is not mainTabId keeps focus in
			// place; while scrolling, the search is left to super.
			if ((result == null || result.id!=mainTabId) && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
				if (shakeAnimSearch == null) {
					shakeAnimSearch = AnimationUtils.loadAnimation(getContext(), R.anim.lb_host_shake_x)
				}
				focused.clearAnimation()
				focused.startAnimation(shakeAnimSearch)
				return focused
			}
		}
		return super.focusSearch(focused, direction)
	}

	/**
	 * 垂直方向跳出布局
	 */
	fun moveFocusVertically(direction: Int): Boolean {
		// Returns true as soon as a target is set, even if requestFocus on it fails.
		if (direction==View.FOCUS_UP && upFocusView!=null){
			upFocusView?.requestFocus()
			return true
		}
		if (direction==View.FOCUS_DOWN && downFocusView!=null){
			downFocusView?.requestFocus()
			return true
		}
		return false
	}

	/**
	 * 水平方向边界
	 */
	fun moveFocusHorizontally(direction: Int): Boolean {
		// Focus on the grid itself, or outside its subtree, is replaced with null, so FocusFinder
		// searches from the grid's edge instead.
		var focusedView: View? = findFocus()
		if (focusedView !== this) {
			if (focusedView != null) {
				var parest: ViewParent? = focusedView.parent
				var onGrid = false
				mLoop@while (parest is ViewGroup) {
					if (parest === this) {
						onGrid = true
						break@mLoop
					}
					parest = parest.parent
				}
				if (!onGrid) {
					parest = focusedView.parent
					while (parest is ViewGroup) {
						focusedView = parest
						parest = focusedView.parent
					}
					focusedView = null
				}
			}
		} else {
			focusedView = null
		}
		val result = FocusFinder.getInstance().findNextFocus(this, focusedView, direction)
		// An edge is reached when no next view exists or the search returns the same view.
		val isConsume = (result == null || result === focusedView)
				&& (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)

		if (isConsume) {
			// The shake runs only with a real focused child and an idle grid, but the key is
			// consumed either way.
			if (focusedView != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
				if (shakeAnimMove == null) {
					shakeAnimMove = AnimationUtils.loadAnimation(getContext(), R.anim.lb_host_shake_x)
				}
				focusedView!!.clearAnimation()
				focusedView!!.startAnimation(shakeAnimMove)
			}
			return true
		}
		return false
	}
}
