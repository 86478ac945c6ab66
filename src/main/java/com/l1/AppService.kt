/*
 * Declares the Retrofit endpoints for app install, update, download, announcements, marketing and
 * init config, TV connect and tg lookups. Every .capi path here carries the "X-CDN: 1" header.
 * Methods returning Call must be run with execute or enqueue. checkUpdate is a suspend function
 * that returns the body directly.
 */
package com.l1

import com.c.data.Announcement
import com.c.data.AppDownload
import com.c.data.AppInstall
import com.c.data.InitData
import com.c.data.Tg
import com.c.data.TvConnect
import com.c.data.XuSimpleResult
import com.c.marketing.base.AppMarketingInfo
import com.c.update.UpdateInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AppService {
    /**
     * The Kotlin parameter pkg is sent under the query name "package", which is a Kotlin keyword.
     */
    @Headers("X-CDN: 1")
    @GET("app/install.capi")
    fun getAppInstall(
        @Query("appChannel") appChannel: String,
        @Query("appOs") appOs: String,
        @Query("package") pkg: String,
        @Query("version") version: String,
    ): Call<XuSimpleResult<AppInstall>>

    @GET("app/update")
    suspend fun checkUpdate(
        @Query("package") pkg: String,
        @Query("version") version: String,
        @Query("channel") channel: String,
    ): XuSimpleResult<UpdateInfo>

    @GET("app/download")
    fun getAppDownload(
        @Query("appChannel") appChannel: String,
        @Query("appOs") appOs: String,
        @Query("package") pkg: String,
        @Query("version") version: String,
    ): Call<XuSimpleResult<AppDownload>>

    @GET("app/announcements")
    fun getAnnouncements(): Call<XuSimpleResult<List<Announcement>>>

    /**
     * Unlike the rest of this interface, this method and getInitData return the bare body type
     * rather than an XuSimpleResult wrapper.
     */
    @Headers("X-CDN: 1")
    @GET("config/units.capi")
    fun getMarketingInfo(
    ): Call<AppMarketingInfo>

    @Headers("X-CDN: 1")
    @GET("config/appInit.capi")
    fun getInitData(): Call<InitData>

    @GET("app/connectPlay")
    fun getTvConnect(): Call<XuSimpleResult<TvConnect>>

    @Headers("X-CDN: 1")
    @GET("app/tg.capi")
    fun getTg(
        @Query("tgId") tgId: String
    ): Call<XuSimpleResult<Tg>>
}
