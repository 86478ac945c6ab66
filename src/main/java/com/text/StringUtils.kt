package com.text

/** Null-safe checks on a piece of text, and the replace form the link matchers call. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** defaults is the mask of the arguments left out: bit 4 takes ignoreCase = false. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean, defaults: Int): String =
        text.replace(oldValue, newValue, ignoreCase && defaults and 4 == 0)
}
