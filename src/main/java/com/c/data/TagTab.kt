package com.c.data

/**
 * isSelected can change and is part of equals, so changing it changes hashCode.
 */
data class TagTab(
    val id:String,
    val name:String,
    var isSelected:Boolean=false,
)

/** A copy marked as the selected tab. */
fun TagTab.copy(selected: Boolean): TagTab = copy(isSelected = selected)
