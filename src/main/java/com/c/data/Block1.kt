/*
 * Holds one recommended item: a channel id, three image address fields, three label texts and a
 * big-item flag, with id, url and title set after construction.
 */
package com.c.data

/**
 * 推荐项
 * 图片地址字段：image / imagePath / imageGroup（组图）
 */
data class Block1(
    val channelId: Int = 0,
    val image: String = "",// 图片地址1
    val imagePath: String = "",// 图片地址2
    val imageGroup: String = "",// 组图地址
    val topRightLabel: String = "",// 标签1
    val topLeftLabel: String = "",// 标签2
    val bottomLabel: String = "",// 标签3
    val isBigItem: Boolean = false,
) : VodListItem,VodLinkItem {
    /**
     * Body properties are not part of copy() or equality, so copies drop any assigned id, url or
     * title.
     */
    override var id: String=""
    override var url: String=""
    override var title: String=""
    /**
     * Reads id during construction, before any later assignment can reach it.
     */
    val imageStatic = StaticImage(id,image, imagePath, imageGroup)
}
