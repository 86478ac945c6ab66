/*
 * A focusable, clickable layout that lets callers take over D-pad Up and Down. On key down, a set
 * listener for that key runs and consumes the event. Otherwise the event, and every other key,
 * goes through normal dispatch.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

class KeyEventConstraintLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	var keyUpListener: (() -> Unit)? = null
	var keyDownListener: (() -> Unit)? = null
	
	init {
		// 设置可获取焦点
		isFocusable = true
		isClickable = true
		// 设置可触摸模式下获取焦点
		isFocusableInTouchMode = true
		// 设置子控件可超出父控件之外
		clipChildren = false
		// 子控件可绘制到padding区域
		clipToPadding = false
	}
	
	/**
	 * Key-up events and keys with no listener set always reach super.
	 */
	override fun dispatchKeyEvent(event: KeyEvent): Boolean {
		if (event.action == KeyEvent.ACTION_DOWN) {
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
		return super.dispatchKeyEvent(event)
	}
	
	/**
	 * Passing null restores normal Down handling.
	 */
	fun setKeyEventDownListener(block: (() -> Unit)?) {
		keyDownListener = block
	}
	
	fun setKeyEventUpListener(block: (() -> Unit)?) {
		keyUpListener = block
	}
	
	/** The same, for a listener that returns a value: the value is dropped. */
	@JvmName("setKeyEventDownAction")
	fun setKeyEventDownListener(block: Function0<*>?) {
		// Both Function0 overloads erase to the same JVM signature, so JvmName keeps them apart.
		// Wrapping the action in a Unit function lets it share the listener field.
		keyDownListener = block?.let { action -> fun() { action.invoke() } }
	}
	
	@JvmName("setKeyEventUpAction")
	fun setKeyEventUpListener(block: Function0<*>?) {
		// Null clears the listener, so Up goes back through normal dispatch.
		keyUpListener = block?.let { action -> fun() { action.invoke() } }
	}
}
