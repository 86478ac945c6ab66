package com.c.data

/**
 * 播放地址数据模型
 */
data class PlayUrlItem(
    val name: String = "",
    val url: String = "",
    val isSelected: Boolean = false
)

/** A copy marked as the selected line. */
fun PlayUrlItem.copy(selected: Boolean): PlayUrlItem = copy(isSelected = selected)
