/*
 * A grid whose Up and Down keys can be handed to caller-set listeners, and whose Left/Right edges
 * shake the focused child instead of letting focus leave. dispatchKeyEvent runs the listeners
 * first, then the grid's own handling, and finally moveFocusHorizontally for Left/Right that the
 * grid declined. focusSearch covers edges reached during focus searches. Both shake animations are
 * loaded lazily and then cached.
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
import com.tormedex.tvd1.R

class KeyEventHorizontalGridView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {
	
	/**
	 * Cached animation used by moveFocusHorizontally.
	 */
	private var shakeAnimMove: Animation? = null
	/**
	 * Cached animation used by focusSearch.
	 */
	private var shakeAnimSearch: Animation? = null
	
	/**
	 * When non-null, Up on key down runs this and is consumed; when null, Up goes to the grid.
	 */
	var keyUpListener: (() -> Unit)? = null
	var keyDownListener: (() -> Unit)? = null
	
	/**
	 * 按键拦截
	 */
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		// Only key-down events can trigger the listeners.
		if (event.action == KeyEvent.ACTION_DOWN){
			when (event.keyCode) {
				KeyEvent.KEYCODE_DPAD_UP -> {
					keyUpListener?.let {
						it.invoke()
						return true
					}
				}
				KeyEvent.KEYCODE_DPAD_DOWN -> {
					keyDownListener?.let {
						it.invoke()
						return true
					}
				}
			}
		}

		// Left/Right reach moveFocusHorizontally only when the grid's own dispatch returned false,
		// and its result decides the return value.
		if (!super.dispatchKeyEvent(event)) {
			val handled = when {event.action == KeyEvent.ACTION_DOWN -> when (event.keyCode) {
				KeyEvent.KEYCODE_DPAD_LEFT -> moveFocusHorizontally(View.FOCUS_LEFT)
				KeyEvent.KEYCODE_DPAD_RIGHT -> moveFocusHorizontally(View.FOCUS_RIGHT)
				else ->  false
			}
				else ->  false
			}
			
			if (!handled) {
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
		return if (direction == View.FOCUS_LEFT
			|| direction == View.FOCUS_RIGHT) {
			// Unlike a plain edge, any found neighbour, or a grid that is still scrolling, lets
			// super decide. Only an idle grid with no neighbour keeps focus and shakes.
			if (result != null || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
				super.focusSearch(focused, direction)
            } else {
				if (shakeAnimSearch == null) {
					shakeAnimSearch = AnimationUtils.loadAnimation(getContext(), R.anim.lb_host_shake_x)
				}
				focused.clearAnimation()
				focused.startAnimation(shakeAnimSearch)
				focused
			}
        } else {
			super.focusSearch(focused, direction)
		}
	}
	
	/**
	 * 水平方向边界
	 */
	fun moveFocusHorizontally(direction: Int): Boolean {
		var focusedView: View? = findFocus()
		// Focus on the grid itself becomes null, so FocusFinder then searches from the grid's
		// edge.
		if (focusedView !== this) {
			if (focusedView != null) {
				var parest: ViewParent? = focusedView.getParent()
				var onGrid = false
				loop@ while (parest is ViewGroup) {
					if (parest === this) {
						onGrid = true
						break@loop
					}
					parest = parest.getParent()
				}
				// A focus outside this grid is also replaced with null, so the search below starts
				// from the edge.
				if (!onGrid) {
					parest = focusedView.getParent()
					while (parest is ViewGroup) {
						focusedView = parest
						parest = focusedView.getParent()
					}
					focusedView = null
				}
			}
		} else {
			focusedView = null
		}
		val result = FocusFinder.getInstance().findNextFocus(this, focusedView, direction)
		// The move is consumed when there is no next view, or when the search returns the focused
		// view itself.
		val isConsume = ((result == null || result === focusedView)
			&& (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT))
		
		if (isConsume) {
			// The shake needs a real focused view and an idle grid, but true is returned either
			// way, so focus never leaves sideways.
			if (focusedView != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
				if (shakeAnimMove == null) {
					shakeAnimMove = AnimationUtils.loadAnimation(getContext(), R.anim.lb_host_shake_x)
				}
				focusedView.clearAnimation()
				focusedView.startAnimation(shakeAnimMove)
			}
			return true
		}
		
		return false
	}
	
	fun setKeyEventDownListener(block: (() -> Unit)?) {
		keyDownListener = block
	}
	
	fun setKeyEventUpListener(block: (() -> Unit)?) {
		keyUpListener = block
	}
	
	/** The same, for a listener that returns a value: the value is dropped. */
	@JvmName("setKeyEventDownAction")
	fun setKeyEventDownListener(block: Function0<*>?) {
		// Both Function0 overloads erase to the same JVM signature, which is why each has its own
		// JvmName. The wrapper drops the returned value.
		keyDownListener = block?.let { action -> fun() { action.invoke() } }
	}
	
	@JvmName("setKeyEventUpAction")
	fun setKeyEventUpListener(block: Function0<*>?) {
		keyUpListener = block?.let { action -> fun() { action.invoke() } }
	}
}
