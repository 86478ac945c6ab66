/*
 * Wraps a SimplePage payload with status code, message and action.
 */
package com.c.data

data class XuSimplePage<T>(
    val code:Int = 200,
    val message:String = "",
    val action:TipAction? = null,
    val data:SimplePage<T>
){
    /**
     * Success depends on the code alone.
     */
    fun isSuccess():Boolean{
        return code==200
    }
}
