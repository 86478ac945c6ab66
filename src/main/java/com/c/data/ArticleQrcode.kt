package com.c.data

/**
 * 二维码项
 * url：二维码指向链接
 * desc：二维码描述文字
 */
data class ArticleQrcode(
    val url: String,                   // 链接
    val desc: String = ""              // 描述
)
