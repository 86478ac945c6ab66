/*
 * Declares two Retrofit endpoints for article content, both on .capi paths with the "X-CDN: 1"
 * header. One fetches an ArticleDetail by articleId and extId, and the other lists ArticleCate
 * items for a cateId and a next value.
 */
package com.l1

import com.c.data.ArticleCate
import com.c.data.ArticleDetail
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ArticleService {
    @Headers("X-CDN: 1")
    @GET("article/detail.capi")
    fun getArticleDetail(
        @Query("articleId") articleId: String,
        @Query("extId") extId: String,
    ): Call<XuSimpleResult<ArticleDetail>>

    @Headers("X-CDN: 1")
    @GET("article/category.capi")
    fun getArticleCategories(
        @Query("cateId") cateId: String,
        @Query("next") next: String,
    ): Call<XuSimpleResult<List<ArticleCate>>>
}
