/*
 * A focusable AppCompatTextView that passes each of its own focus changes to a SelectionState
 * created with a fixed level of 6, and then to an optional Boolean callback set through
 * setOnFocusChange. Because it registers itself as the focus listener, an outside
 * setOnFocusChangeListener call would bypass both.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selection.SelectionState
import kotlin.jvm.JvmOverloads

class ScaleTextView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnFocusChangeListener {

  var scaleHelper: SelectionState? = null
  var focusChangeCallback: ((Boolean) -> Unit)? = null

  init {
    isFocusable = true
    isClickable = true
    isFocusableInTouchMode = true
    if (scaleHelper == null) {
      scaleHelper = SelectionState(6, false)
    }
    onFocusChangeListener = this
  }

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    scaleHelper?.onFocusChanged(view, hasFocus)
    focusChangeCallback?.invoke(hasFocus)
  }

  fun setOnFocusChange(callback: (Boolean) -> Unit) {
    this.focusChangeCallback = callback
  }
}
