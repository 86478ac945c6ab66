package com.ext

import android.widget.TextView
import androidx.core.text.HtmlCompat

object TextViews {
    /** Shows the text; null shows nothing. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text ?: ""
    }

    /** Shows html markup (font colours, line breaks) as styled text. */
    @JvmStatic
    fun setHtml(view: TextView, html: String?) {
        view.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
