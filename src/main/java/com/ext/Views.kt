/*
 * Forwards clicks to ClickUtils.onClick, with an interval of 500 by default, and HTML to
 * TextViews.setHtml.
 */
package com.ext

import android.view.View
import android.widget.TextView
import com.click.ClickUtils

fun View.onClick(interval: Long = 500L, action: (View) -> Any?) = ClickUtils.onClick(this, interval, action)

fun TextView.setHtmlText(html: String?) = TextViews.setHtml(this, html)
