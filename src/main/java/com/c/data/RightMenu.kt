/*
 * Menu entry pairing a name and drawable resource with a link URL and a login-required flag.
 */
package com.c.data

import androidx.annotation.DrawableRes

data class RightMenu(
    val name: String,
    @DrawableRes val resId: Int,
    override var url: String = "",
    val needLogin: Boolean = false
) : LinkItem
