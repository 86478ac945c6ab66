/*
 * A LinearLayout that passes every setActivated call on to one optional listener. The view is
 * updated first, and then the new value goes to activatedListener, which the setter or direct
 * field access can replace or clear.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class XuLinearLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    open interface OnActivatedStateChangedListener {

        open fun onActivatedChanged(newState: Boolean)
    }

    @JvmField
    var activatedListener: XuLinearLayout.OnActivatedStateChangedListener? = null

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Runs after super, so the listener sees the view already in its new state; with a null
        // listener nothing is reported.
        activatedListener?.onActivatedChanged(activated)
    }

    fun setOnActivatedStateChangedListener(listener: XuLinearLayout.OnActivatedStateChangedListener?) {
        activatedListener = listener
    }
}
