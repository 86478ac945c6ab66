/*
 * An AppCompatImageView subclass that adds no behaviour of its own, only a DEFAULT_STATE constant
 * of 0.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class XuLoadingView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet? = null,defStyleAttr:Int = 0):AppCompatImageView(context,attributeSet,defStyleAttr) {

    companion object{
        const val DEFAULT_STATE = 0
    }
}
