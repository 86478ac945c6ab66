/*
 * Article category entry; only id and isSelected have no defaults and must be passed.
 */
package com.c.data

data class ArticleCate(
    val id: String,
    val extId: String = "",
    val title: String = "",
    val isSelected: Boolean
)
