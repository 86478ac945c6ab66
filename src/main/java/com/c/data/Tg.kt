package com.c.data

data class Tg(
    val title: String, // 标题
    val desc: String, // 描述
    val webLink: String = "", // 网站链接
    val qrcodeLink: String = "", // 二维码链接
    val qrcodeTip: String = "", // 二维码提示
    val logoPath: String = "", // logo
    val logoGroup: String = "", // logo
    val imageList: List<TgImgItem> = listOf(), // 图片
    val videoUrl: String = "", // 视频链接
){
    /**
     * Built once from logoPath and logoGroup; it is not part of equals or toString.
     */
    val logoStatic: StaticImage = StaticImage("", "", logoPath,logoGroup, )
}
