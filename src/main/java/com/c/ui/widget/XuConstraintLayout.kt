/*
 * A ConstraintLayout that passes each setActivated call to an optional Kotlin callback after the
 * framework has applied the state. The callback fires on every call, not only when the value
 * changes, and passing null removes it.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class XuConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var activatedListener: ((isActivated: Boolean) -> Unit)? = null

    fun setOnActivatedStateChangedListener(listener: ((isActivated: Boolean) -> Unit)?) {
        activatedListener = listener
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        activatedListener?.invoke(activated)
    }
}
