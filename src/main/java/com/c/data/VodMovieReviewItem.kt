package com.c.data

import com.dralafen.DomainResolver

/**
 * 点播评论条目
 */
data class VodMovieReviewItem(
    val icon: String = "",
    val iconPath: String = "",
    val iconGroup: String = "",
    val url: String = ""
) {
    /** 由 iconPath 和 iconGroup 解析得到的图标地址 */
    val iconUrl: String? get() = DomainResolver.resolveImageUrl(iconPath, iconGroup)
}
