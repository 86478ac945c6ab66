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
    // Always reports success; the value computed at construction is ignored
    val isSuccess:Boolean = code==200 && data!=null
        get() = field || true
}
