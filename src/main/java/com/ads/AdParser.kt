package com.ads

import com.c.data.Me
import com.c.data.MkSectionItem
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.c.marketing.base.ItemInfo

/**
 * The ad places of the last marketing info (config/units), looked up by place id such as
 * "splash", "vodStart" or "userCenter". Empty until the main screen has loaded them.
 */
object AdParser {

    @JvmField
    val instance: AdParser = this

    @JvmStatic
    var adList: List<AdPlaceInfo> = emptyList()
        private set

    @JvmStatic
    fun parse(info: AppMarketingInfo) {
        adList = info.data
    }

    @JvmStatic
    fun placeInfo(place: String): AdPlaceInfo? = adList.find { it.id == place }

    /**
     * The ad shown for a place: its first item, or null when the place is unknown or has none.
     */
    @JvmStatic
    fun getItem(place: String): ItemInfo? = placeInfo(place)?.items?.firstOrNull()

    @JvmStatic
    fun parse(place: String): ItemInfo? = getItem(place)

    @JvmStatic
    fun findItem(place: String): ItemInfo? = getItem(place)

    @JvmStatic
    fun isEnabled(place: String): Boolean = getItem(place) != null

    @JvmStatic
    fun canShow(item: MkSectionItem): Boolean = isEnabled(item.placeId)

    @JvmStatic
    fun isAdItem(item: MkSectionItem): Boolean = canShow(item)
}

/**
 * Ads are shown to a user without an active VIP membership.
 */
fun isAdAllowed(me: Me): Boolean = me.vip.endTime <= System.currentTimeMillis()
