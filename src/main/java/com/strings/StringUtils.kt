/*
 * A null-safe blank check: null, empty or whitespace-only text counts as blank.
 */
package com.strings

object StringUtils {
    fun isBlank(text: CharSequence?) = text.isNullOrBlank()
}
