/*
 * Checks that AdParser looks up parsed ad places by their id, and that an active VIP is shown no
 * ads.
 */
package com.ads

import com.c.data.Me
import com.c.data.SectionHomeAd1
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.c.marketing.base.ItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdParserTest {
    @Test
    fun placesAreLookedUpById() {
        val splash = ItemInfo("vod/detail?vodId=1", "g1", "img/splash.png", "video")
        AdParser.parse(
            AppMarketingInfo(
                listOf(AdPlaceInfo("splash", listOf(splash), 5), AdPlaceInfo("home_ad1", emptyList()))
            )
        )
        assertEquals(splash, AdParser.getItem("splash"))
        // canShow is true for a section that names a parsed place with items.
        assertTrue(AdParser.canShow(SectionHomeAd1("SectionHomeAd1", "splash")))
        // A place without items, and an unknown place, show nothing.
        assertFalse(AdParser.isAdItem(SectionHomeAd1("SectionHomeAd1", "home_ad1")))
        // This place was never parsed, so the lookup gives null.
        assertNull(AdParser.getItem("vodStart"))
    }

    @Test
    fun adsAreHiddenFromActiveVip() {
        val now = System.currentTimeMillis()
        // A user with no vip is allowed ads.
        assertTrue(isAdAllowed(Me()))
        // A membership whose time lies 1 s in the past still allows ads, while one 60 s ahead
        // hides them.
        assertTrue(isAdAllowed(Me(vip = Me.Vip("月卡", now - 1000))))
        assertFalse(isAdAllowed(Me(vip = Me.Vip("月卡", now + 60_000))))
    }
}
