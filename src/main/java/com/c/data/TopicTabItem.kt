package com.c.data

/**
 * A tab on the topic page; the subtitle is shown only while the tab is selected.
 */
data class TopicTabItem(
    val specialTopicId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val isSelected: Boolean = false
)
