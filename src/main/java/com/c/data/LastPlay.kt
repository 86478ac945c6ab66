package com.c.data

/**
 * 播放日志
 */
data class LastPlay(
    val playTime: Int = 0,  // 播放位置
    val playProgress: Int = 0 // 播放进度
)
