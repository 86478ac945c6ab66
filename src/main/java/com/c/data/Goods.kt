/*
 * Pairs pay types with VIP items and gives each item a drawable chosen by its list position.
 */
package com.c.data

import com.tormedex.tvd1.R

data class Goods(
    val payTypes: List<PayType>,
    val items: List<VipItem> = listOf()
) {
    val goodsItem = items.mapIndexed { index, good ->
        good.copy(
            indexRes = when (index) {
                0 -> R.drawable.appd_selector_good_top
                // With a single item, index 0 matches first, so it gets the top drawable.
                items.size - 1 -> R.drawable.appd_selector_good_bottom
                else -> R.drawable.appd_selector_good_center
            }
        )
    }
}
