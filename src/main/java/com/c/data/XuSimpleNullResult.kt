package com.c.data

/**
 * Both data and action may be null; defaults give code 200 and an empty message.
 */
data class XuSimpleNullResult<T>(
    val code:Int = 200,
    val message:String = "",
    val data:T?=null,
    val action:TipAction?=null
){
    // Reports success only when code is 200 and data is present
    val isSuccess:Boolean = code==200 && data!=null
}
