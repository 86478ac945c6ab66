/*
 * Describes one VIP purchase option, pairing float prices with display texts, plus duration,
 * privileges and selection state.
 */
package com.c.data

/**
 * Price floats default to 0f, yet every text field must be passed explicitly.
 */
data class VipItem(
    val id: Int,
    val sku: String,

    val title: String,
    val discountTag: String,
    val descriptionText: String,

    //    首充金额
    val firstPrice: Float = 0f,
    //    SVIP金额
    val price: Float = 0f,

    val priceText: String,
    val currencyText: String,
    //  原始金额
    val originalPrice: Float = 0f,
    val originalPriceText: String,
    val vipTime: Int,

    //    权限，赋默认值true
    val open: Boolean = true,


    //    特权
    val vipPrivileges: List<String> = listOf(),

//    是否选中
    val selected: Boolean = false,

    val indexRes:Int=0
)
