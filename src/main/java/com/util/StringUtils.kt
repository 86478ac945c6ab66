package com.util

object StringUtils {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}
