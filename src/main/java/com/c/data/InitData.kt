/*
 * Holds the startup configuration bundle as one immutable value. Every field has a default, so an
 * instance built with no arguments still carries two local tabs and the year and ranking tag lists
 * from AppConfig.
 */
package com.c.data

import com.dralafen.AppConfig
import com.tormedex.tvd1.R
import com.util.StringResources

/**
 * When vodTabs is omitted, its tab labels are looked up through StringResources at construction
 * time, so that lookup must already work then; the home tab starts selected.
 */
data class InitData(
    val config: Map<String, Any> = emptyMap(),
    val urls: DomainSets = DomainSets(),
    val vodTabs: List<Tab> = listOf(
        Tab("mine", StringResources.getAppString(R.string.common_tab_mine), 1, "mine", 0, 0),
        Tab("home", StringResources.getAppString(R.string.common_tab_home), 2, "home", 0, 0, isSelected = true)
    ),
    val groups: List<StaticGroup> = emptyList(),
    val blackUrls: Set<String> = emptySet(),
    val forever: List<Forever> = emptyList(),
    val userCenterUrls: Map<String, Any> = emptyMap(),
    val officialGroups: List<OfficialGroup> = emptyList(),
    val channelListQuery: List<ChannelItem> = emptyList(),
    val releaseVodsQuery: List<TagItem> = AppConfig.yearTagItems,
    val rankingVodsQuery: List<TagItem> = AppConfig.rankingTagItems,
    val aroundUrls: List<String> = emptyList()
)
