/*
 * Declares Retrofit endpoints for load logs and online-play logs, both sent as query maps with the
 * "X-DEVICE: 1" header. It also declares a getUserInfo identical in path and type to the one in
 * UserService.
 */
package com.l1

import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

/**
 * Without this annotation, Map<String, Any> compiles to a wildcard type that Retrofit refuses for
 * a QueryMap parameter.
 */
@JvmSuppressWildcards
interface LogService {
    @Headers("X-DEVICE: 1")
    @GET("vod/loadLog")
    fun loadLog(
        @QueryMap params: Map<String, Any>
    ): Call<XuSimpleNullResult<Boolean>>

    @Headers("X-DEVICE: 1")
    @GET("app/playOnlineLog")
    fun playOnlineLog(
        @QueryMap params: Map<String, Any>
    ): Call<XuSimpleNullResult<Boolean>>

    @GET("user/info")
    fun getUserInfo(
    ): Call<XuSimpleResult<Me>>
}
