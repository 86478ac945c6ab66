package com.c.data

/**
 * When T is nullable, a null data makes isSuccess false even with code 200.
 */
data class XuSimpleResult<T>(
    val code: Int = 200,
    val message: String = "",
    var data: T,
    val action: TipAction? = null
) {
    // Evaluated once at construction; later changes to data do not affect it
    val isSuccess: Boolean = code == 200 && data != null

    @JvmName("isSuccessResult")
    fun isSuccess() = isSuccess
}
