/*
 * Declares Retrofit endpoints for system messages, read marking and the unread count. Both
 * read-marking calls are POSTs that send their argument as the request body through the Retrofit
 * instance's converter, while the other two are plain GETs.
 */
package com.l1

import com.c.data.MsgCount
import com.c.data.MsgRead
import com.c.data.MsgReadType
import com.c.data.MsgSystemItem
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageService {
    @GET("message/list/system")
    fun getSystemMessages(
        @Query("next") next: String
    ): Call<XuSimplePage<MsgSystemItem>>

    @POST("message/read")
    fun markRead(
        @Body reads: MsgRead
    ): Call<XuSimpleNullResult<Boolean>>

    @POST("message/readAll")
    fun markAllRead(
        @Body type: MsgReadType
    ): Call<XuSimpleNullResult<Boolean>>

    @GET("message/unreadCount")
    fun getUnreadCount(
    ): Call<XuSimpleResult<MsgCount>>
}
