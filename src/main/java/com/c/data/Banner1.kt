/*
 * Holds one entry's three image address fields and a summary, with id, url and title assigned
 * after construction.
 */
package com.c.data

/**
 * 轮播推荐
 * 图片地址字段：image / imagePath / imageGroup（组图）
 */
data class Banner1(
    val image: String = "",// 图片地址1
    val imagePath: String = "",// 图片地址2
    val imageGroup: String = "",// 组图地址
    val summary: String = "",// 简介
) : VodListItem,VodLinkItem{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore id, url and title.
     */
    override var id: String=""
    override var url: String=""
    override var title: String=""
    /**
     * Built once from id's initial value; later assignments to id leave it unchanged.
     */
    val imageStatic = StaticImage(id, image,imagePath,imageGroup)
}
