/*
 * A focusable ConstraintLayout that listens to its own focus changes. Each change goes first to a
 * SelectionState built in init, using a level read from the styled attributes with a default of 6,
 * and then to an optional Boolean callback. Clipping is turned off, so children may draw outside
 * this layout's bounds and padding.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalderen.limit.StyleableIds
import com.selection.SelectionState
import kotlin.jvm.JvmOverloads

/** 焦点缩放布局 */
class ScaleConstraintLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

  var scaleHelper: SelectionState? = null
  var focusChangeCallback: ((Boolean) -> Unit)? = null

  init {
    isFocusable = true
    isClickable = true
    isFocusableInTouchMode = true
    clipChildren = false
    clipToPadding = false
    // Registering itself as the single focus listener means an outside setOnFocusChangeListener
    // call would replace it, and then neither scaleHelper nor the callback would run.
    onFocusChangeListener = this

    val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.groupFourAttrIds)
    val scaleLevel = typedArray.getInteger(0, 6)
    typedArray.recycle()

    // Field initializers run before init, so a helper is created here at construction. It can
    // later be replaced or cleared through the public property.
    if (scaleHelper == null) {
      scaleHelper = SelectionState(scaleLevel, false)
    }
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
      val keyCode = event.keyCode
      if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
      }
    }
    return super.dispatchKeyEvent(event)
  }

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    scaleHelper?.onFocusChanged(view, hasFocus)
    focusChangeCallback?.invoke(hasFocus)
  }

  fun setOnFocusChange(callback: (Boolean) -> Unit) {
    this.focusChangeCallback = callback
  }
}
