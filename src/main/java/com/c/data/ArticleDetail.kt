package com.c.data

/**
 * 文章详情
 * qrcodeList 为二维码列表
 */
data class ArticleDetail(
    val title: String = "",                       // 标题
    val content: String = "",                     // 详情内容
    val qrcodeList: List<ArticleQrcode> = emptyList()
)
