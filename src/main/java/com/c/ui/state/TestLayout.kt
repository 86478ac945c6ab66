/*
 * An empty FrameLayout subclass with no behaviour beyond its parent.
 */
package com.c.ui.state

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TestLayout @JvmOverloads constructor(
    context: Context,
    attr :AttributeSet? =null,
) : FrameLayout(context,attr) {
}
