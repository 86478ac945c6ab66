/*
 * Declares the Retrofit endpoints for video content: home and channel pages, topics, timelines,
 * rankings, releases, search, details, episodes and play URLs, plus history, favourite and library
 * actions. Every .capi path carries the "X-CDN: 1" header, and no other path does. Most endpoints
 * return a Call for the caller to execute or enqueue. Detail, state, episodes, play URLs and one
 * stream-views variant are suspend functions that return the body directly and throw on HTTP
 * failure.
 */
package com.l1

import com.c.data.HomeChannel
import com.c.data.HomeNetflix
import com.c.data.HomePage
import com.c.data.PageSectionBlocks
import com.c.data.PlayUrlItem
import com.c.data.SearchHotKey
import com.c.data.TopicTabItem
import com.c.data.VodCommon
import com.c.data.VodCommonPage
import com.c.data.VodDetail
import com.c.data.VodEpisodeItem
import com.c.data.VodListPage
import com.c.data.VodState
import com.c.data.VodTopicPage
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VodService {
    @Headers("X-CDN: 1")
    @GET("vod/home.capi")
    fun getHomePage(): Call<XuSimpleResult<HomePage>>

    @Headers("X-CDN: 1")
    @GET("vod/detail.capi")
    suspend fun getVodDetail(
        @Query("vodId") vodId: String
    ): XuSimpleResult<VodDetail>

    @Headers("X-CDN: 1")
    @GET("vod/channelHome.capi")
    fun getChannelHome(
        @Query("channelId") channelId: String
    ): Call<XuSimpleResult<HomeChannel>>

    //获取专题分类tab接口
    @Headers("X-CDN: 1")
    @GET("vod/specialTopic/categoryTopics.capi")
    fun getTopicTabs(
        @Query("topicCategoryId") topicCategoryId: String,
        @Query("specialTopicId") specialTopicId: String,
    ): Call<XuSimpleResult<List<TopicTabItem>>>

    /**
     * Every filter is a required String. Retrofit drops a query parameter only when its value is
     * null, so an empty string is still sent as an empty parameter.
     */
    @Headers("X-CDN: 1")
    @GET("vod/channel/list.capi")
    fun getChannelVods(
        @Query("channelId") channelId: String,
        @Query("sort") sort: String,
        @Query("category") category: String,
        @Query("area") area: String,
        @Query("language") language: String,
        @Query("year") year: String,
        @Query("next") next: String,
    ): Call<XuSimpleResult<VodCommonPage>>

    @Headers("X-CDN: 1")
    @GET("vod/specialTopic/vods.capi")
    fun getTopicVods(
        @Query("specialTopicId") specialTopicId: String,
        @Query("next") next: String,
    ): Call<XuSimpleResult<VodTopicPage>>

    /**
     * This uses the same path and parameters as getStreamViewsSuspend; this one returns a Call,
     * while that one suspends.
     */
    @Headers("X-CDN: 1")
    @GET("vod/block/streamViews.capi")
    fun getStreamViews(
        @Query("blockId") blockId: String,
        @Query("vodId") vodId: String,
        @Query("channelId") channelId: String,
    ): Call<XuSimpleResult<PageSectionBlocks>>

    @Headers("X-CDN: 1")
    @GET("vod/timeline.capi")
    fun getTimelineVods(
        @Query("timelineId") timelineId: String,
        @Query("next") next: String,
    ): Call<XuSimpleResult<VodListPage>>

    @GET("vod/histories")
    fun getHistories(
        @Query("limit") limit: Int
    ): Call<XuSimpleResult<List<VodCommon>>>

    @GET("vod/search/query")
    fun searchVods(
        @Query("k") k: String,
        @Query("next") next: String
    ): Call<XuSimpleResult<VodCommonPage>>

    @GET("vod/search/hotWords")
    fun getHotSearchWords(
    ): Call<XuSimpleResult<SearchHotKey>>

    /**
     * Unlike getVodDetail for the same vodId, this path is not a .capi path and sends no X-CDN
     * header.
     */
    @GET("vod/vodState")
    suspend fun getVodState(
        @Query("vodId") vodId: String
    ): XuSimpleResult<VodState>

    @Headers("X-CDN: 1")
    @GET("vod/episodes.capi")
    suspend fun getEpisodes(
        @Query("vodId") vodId: String,
        @Query("siteId") siteId: String,
        @Query("episodeVodId") episodeVodId: String,
    ): XuSimpleResult<List<VodEpisodeItem>>

    /**
     * The Kotlin parameter episodeVodId is sent under the query name "episodeId", unlike
     * getEpisodes, which sends it as "episodeVodId".
     */
    @GET("vod/episodePlayUrl")
    suspend fun getEpisodePlayUrls(
        @Query("vodId") vodId: String,
        @Query("siteId") siteId: String,
        @Query("episodeId") episodeVodId: String,
    ): XuSimpleResult<List<PlayUrlItem>>

    @GET("vod/library")
    fun getLibrary(
    ): Call<XuSimpleResult<List<VodCommon>>>

    /**
     * vodIds goes as one form field string, and batchUnFavor sends the same shape to its own path.
     */
    @FormUrlEncoded
    @POST("vod/removeHistories")
    fun removeHistories(
        @Field("vodIds") vodIds: String
    ): Call<XuSimpleNullResult<Boolean>>

    @Headers("X-CDN: 1")
    @GET("vod/releaseVods.capi")
    fun getReleaseVods(
        @Query("year") year: String,
        @Query("next") next: String
    ): Call<XuSimpleResult<VodListPage>>

    @FormUrlEncoded
    @POST("vod/batchUnFavor")
    fun batchUnFavor(
        @Field("vodIds") vodIds: String
    ): Call<XuSimpleNullResult<Boolean>>

    /**
     * Retrofit ignores the order of annotations, so this method still carries the X-CDN header
     * like the other .capi paths.
     */
    @GET("vod/netflixHome.capi")
    @Headers("X-CDN: 1")
    fun getNetflixHome(
        @Query("type") type: String,
    ): Call<XuSimpleResult<HomeNetflix>>

    @Headers("X-CDN: 1")
    @GET("vod/block/streamViews.capi")
    suspend fun getStreamViewsSuspend(
        @Query("blockId") blockId: String,
        @Query("vodId") vodId: String,
        @Query("channelId") channelId: String,
    ): XuSimpleResult<PageSectionBlocks>

    /**
     * The parameter named year is sent as the query key "rankingId".
     */
    @GET("vod/rankingVods.capi")
    @Headers("X-CDN: 1")
    fun getRankingVods(
        @Query("rankingId") year: String,
        @Query("next") next: String
    ): Call<XuSimpleResult<VodCommonPage>>

    /**
     * Both ids travel as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("vod/favor")
    fun favorVod(
        @Field("vodId") vodId: String,
        @Field("vodChannelId") vodChannelId: String,
    ): Call<XuSimpleNullResult<Boolean>>
}
