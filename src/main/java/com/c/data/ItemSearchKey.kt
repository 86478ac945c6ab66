/*
 * Adapts a search keyword to VodLinkItem; title copies text, id and url start empty.
 */
package com.c.data

data class ItemSearchKey(
    val text: String,
    val sort: Int = 1,
    val isHot: Boolean = false, // 是否火爆
) : VodLinkItem {

    override var id: String = ""
    override var title: String = text
    override var url: String = ""
}
