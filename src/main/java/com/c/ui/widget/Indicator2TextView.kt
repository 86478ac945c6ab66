/*
 * A plain AppCompatTextView subclass that adds no behavior beyond its two constructors.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class Indicator2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
