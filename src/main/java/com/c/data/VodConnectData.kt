package com.c.data

/**
 * Only vodId is required. episodeIndex defaults to 1, while times and progress default to 0.
 */
data class VodConnectData(
    val vodId: String,
    val vodChannelId: String = "",  // 频道ID
    val vodUrl: String = "",  // 视频URL
    val siteId:String="",  // 站点ID
    val episodeId:String="",  // 剧集ID
    val episodeIndex: Int = 1,  // 剧集编号
    val episodeTitle: String = "",  // 剧集标题
    val lastPlayTime: Int = 0,  // 上次播放时间
    val playProgress: Int = 0  // 播放进度
) {
}
